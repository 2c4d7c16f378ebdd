/*
 * Loads and shows the content of the signed-in main screen. On a fresh start it requests an
 * informational banner, and the answer, success or failure, arrives as a bus event in onEvent.
 * Either answer then starts the block list load from the local database, so on a fresh load the
 * banner is settled before blocks are drawn. After the blocks are added, checks run in a fixed
 * order: deep link, onboarding, update prompt, then public notification, and a later step runs
 * only if the earlier ones did not open anything. The block list is parked in StateManager between
 * save and restore and replayed on restore.
 */
package com.melrinia.rncbbeta.main.main.authorized.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.informationalbanner.InformationalBanner;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.block.offers.event.OfferVisibleEvent;
import com.melrinia.rncbbeta.main.main.authorized.IAuthorizedContract;
import com.melrinia.rncbbeta.main.maincreen.event.SupportUnAuthorizedEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ConfigPersistent
public class AuthorizedPresenter extends BaseEventBusPresenter<IAuthorizedContract.View>
        implements IAuthorizedContract.Presenter {

    /**
     * Key for the block list in StateManager; written by saveInstanceState, read on restore,
     * deleted by destroyObject.
     */
    private static final String SAVE_BLOCK_LIST = "AuthorizedPresenter.SAVE_BLOCK_LIST";

    /**
     * Holds the subscription of the latest request and is overwritten by each load. It starts as
     * an empty Disposable so it is non-null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Banner from the last successful request, set to null after a failed one, and read each time
     * blocks are drawn.
     */
    private InformationalBanner informationalBanner;

    /**
     * Last list drawn. It stays null until the first load and is reset by detachView.
     */
    private ArrayList<Block> mBlockList;

    /**
     * Application context used for AppStorage writes; detachView clears it and checkOnboard
     * fetches it again.
     */
    private Context mContext = App.mInstance;

    @Inject
    public AuthorizedPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh start with a full load. Otherwise the saved list is
        // replayed, and a request is made only if that list is empty.
        if (savedInstanceState == null) {
            initView();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    private void initView() {
        getMvpView().initView();
        loadInformationalBanner();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The list goes to the StateManager singleton, not into outState, so the Bundle itself is
        // left untouched.
        StateManager.getInstance().setDataList(SAVE_BLOCK_LIST, mBlockList);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The TypeToken carries the generic type ArrayList<Block> so StateManager can rebuild a
        // typed list.
        Type listType = new TypeToken<ArrayList<Block>>() {}.getType();
        mBlockList = StateManager.getInstance().getDataList(SAVE_BLOCK_LIST, listType);
        restoreData();
    }

    @Override
    public void loadBlockData() {
        // The query runs on an io thread and its result is delivered on the main thread, because
        // both callbacks touch the view.
        mDisposable = getDataManager().getDatabaseManager().getAuthorizedBlockList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        blockList -> loadBlocksListSuccess(blockList),
                        throwable -> errorLoadBlockList(throwable)
                );

        addDisposable(mDisposable);
    }


    /**
     * Adds each block at its index and inserts the banner right after the block at index 1, but
     * only if the banner has both an image and a URL. Example: for blocks A, B, C the view gets A
     * at 0, B at 1, the banner, then C at 2. With a single block the banner is never added.
     * Restore also replays a saved list through this method.
     */
    private void loadBlocksListSuccess(List<Block> blockList) {
        undisposable(mDisposable);
        this.mBlockList = (ArrayList<Block>) blockList;
        if(!ObjectUtils.isEmpty(mBlockList)){
            for (int i = 0; i < mBlockList.size(); i++) {
                getMvpView().addBlock(mBlockList.get(i), i);
                if (i == 1 && informationalBanner != null) {
                    if (!ObjectUtils.isEmpty(informationalBanner.getImage()) && !ObjectUtils.isEmpty(informationalBanner.getUrl()))
                        getMvpView().addInformationalBanner(informationalBanner);
                }
            }
        }

        // Loading is closed even when the list is empty, before the deep link chain starts.
        getMvpView().completeLoading();

        checkDeepLink();

    }

    /**
     * On a database error only the universal error message is shown; the deep link, onboarding and
     * update checks are not started.
     */
    private void errorLoadBlockList(Throwable throwable) {
        undisposable(mDisposable);
        getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
    }

    /**
     * Обработка параметров диплинка
     */
    private void checkDeepLink() {
        // A missing or empty parameter map, or an action key mapped to null, leads on to the
        // onboarding check. "payment" opens payment with no provider, product or transfer type,
        // and "offers" opens offers.
        if (getDataManager().getDeepLinkParams() != null && getDataManager().getDeepLinkParams().size() > 0) {
            Map<String,String> params = getDataManager().getDeepLinkParams();
            if (params.containsKey("action")) {
                // The null check is required because switching on a null String throws
                // NullPointerException.
                if (params.get("action") != null) {
                    switch (params.get("action")) {
                        case "payment":
                            getMvpView().openPayment(null, null, 0);
                            break;
                        case "offers":
                            getMvpView().openOffers();
                            break;
                    }
                } else {
                    checkOnboard();
                }
            }
        } else {
            checkOnboard();
        }
    }

    @Override
    public void checkOnboard() {
        // Onboarding is shown once: after opening it, 61 is stored under last_onboarded_version
        // and the items are cleared, so a later call goes straight to the update check.
        if (!ObjectUtils.isEmpty(getDataManager().getOnBoardItems())) {
            getMvpView().openOnBoarding(getDataManager().getOnBoardItems());
            // After detachView the context is null, so the Application instance is read again
            // before writing storage.
            if (mContext == null) {
                mContext = App.mInstance;
            }
            AppStorage.setIntValue("last_onboarded_version", 61, mContext);
            getDataManager().setOnBoardItems(null);
        } else {
            checkUpdate();
        }
    }

    private void restoreData() {
        // The container is emptied first so the replayed blocks are not stacked on views that are
        // still present.
        getMvpView().deleteAllViews();
        // With nothing saved to replay, the full sequence starts again from the banner request.
        if(ObjectUtils.isEmpty(mBlockList)){
            loadInformationalBanner();
        } else {
            loadBlocksListSuccess(mBlockList);
        }
    }

    @Override
    public void loadInformationalBanner() {
        // This startLoading covers both requests; it is ended by completeLoading or errorLoading
        // in the block list callbacks.
        getMvpView().startLoading();
        // The controller is tagged with the view's unique id and GET_INFORMATIONAL_BANNER, which
        // are the two values onEvent matches on.
        mDisposable = getDataManager().getRequestManager().getInformationalBanner(new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_INFORMATIONAL_BANNER, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void gpsEvent() {
        getMvpView().getLocation();
    }

    @Override
    public void onEvent(Event event) {

        // Request results are handled only when the event carries this view's id. From other
        // sources, only SupportUnAuthorizedEvent is acted on, by showing the logout dialog.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {

                        case Action.GET_INFORMATIONAL_BANNER:

                            // Both the success and failure branches go on to loadBlockData, so a
                            // failed banner request still shows the blocks, just without the
                            // banner.
                            undisposable(mDisposable);
                            informationalBanner = (InformationalBanner) eventSuccess.getData().getValue();
                            loadBlockData();
                        break;
                    }

                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) event;

                    switch (event.getActionCode()) {

                        case Action.GET_INFORMATIONAL_BANNER:

                            undisposable(mDisposable);
                            // Cleared so that a banner from an earlier success is not inserted
                            // again.
                            informationalBanner = null;
                            loadBlockData();
                            break;
                    }

                    break;
            }
        } else if (event.getEventType() == EventType.CUSTOM_EVENT){
            if (event instanceof SupportUnAuthorizedEvent){
                getMvpView().showLogoutDialog();
            }
        }
    }

    @Override
    public void checkUpdate() {
        // The dialog shows when app info exists, its Android version is non-zero and greater than
        // 61, and the shown flag is not yet set. Example: a version of 63 opens the dialog and
        // sets the flag; a version of 61 moves on to the notification check.
        if (getDataManager().getAppInfo()!= null && getDataManager().getAppInfo().getAppVersionAndroid() != 0 && 61 < getDataManager().getAppInfo().getAppVersionAndroid() && !getDataManager().isUpdateDialogShown())  {
            getMvpView().showUpdateDialog(getDataManager().getAppInfo().getAppDownload());
            getDataManager().setUpdateDialogShown(true);
        } else {
            checkPubNotification();
        }
    }

    @Override
    public void checkPubNotification() {
        // An id of 0 counts as no notification. Clearing it after display means it is shown at
        // most once.
        if (getDataManager().getPubNotification()!= null && getDataManager().getPubNotification().getId() != 0) {
            getMvpView().showPubNotification(getDataManager().getPubNotification());
            getDataManager().clearPubNotification();
        }
    }


    @Override
    public void setCrmFeedback(String rate, PublicNotification notification) {
        // Sends nothing unless there is an access token, a notification and a CRM id. The reply
        // comes back as SET_CRM_FEEDBACK_ACTION, which onEvent has no case for.
        if(isAuthorized() && notification!= null && notification.getCrmId()!= null) {
            mDisposable = getDataManager().getRequestManager()
                    .setCrmFeedback(RequestParams.getSetCrmFeedbackParams(notification.getCrmId(), rate), new BaseSupportApiRequestDataController(getEventBusController(), Action.SET_CRM_FEEDBACK_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void sendShowOfferEvent() {
        // Broadcasts OfferVisibleEvent on the shared bus for any other listeners.
        getEventBusController().notifyEvent(new OfferVisibleEvent());
    }


    @Override
    public void destroyObject() {
       StateManager.getInstance().deleteState(SAVE_BLOCK_LIST);

    }

    @Override
    public void detachView() {
        // References are dropped before the base detach; after this, a restore relies only on the
        // copy in StateManager.
        mContext = null;
        mBlockList = null;
        mDisposable = null;
        super.detachView();
    }

    private boolean isAuthorized() {
        return getDataManager().getAccessToken() != null;
    }


}
