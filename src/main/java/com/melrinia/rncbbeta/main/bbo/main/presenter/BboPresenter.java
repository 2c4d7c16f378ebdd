/*
 * Requests the operations list for the filter's date range, gets the result or failure back as an
 * event-bus event, and hands it to the view. onCreate either reuses a restored list or calls
 * loadBboList. The request carries an action code and the view's unique id, and onEvent accepts
 * only events with that id. setBboFilterData reloads at once, and opening a row builds its detail
 * link from the cached list. The list and filter outlive recreation through StateManager keys, not
 * the Bundle.
 */
package com.melrinia.rncbbeta.main.bbo.main.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.bbo.BboDocs;
import com.melrinia.rncbbeta.dataclasses.bbo.BboFilterData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bbo.main.IBboContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.BboListResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

@ConfigPersistent
public class BboPresenter extends BaseEventBusPresenter<IBboContract.View> implements IBboContract.Presenter {
    /**
     * Keys in StateManager; the Bundle only signals that the screen is being recreated.
     */
    private static final String SAVE_BBO_FILTER_DATA = "BboPresenter.SAVE_BBO_FILTER_DATA";
    private static final String SAVE_BBO_LIST_DATA = "BboPresenter.SAVE_BBO_LIST_DATA";


    /**
     * Handle of the list request in flight; it starts as an empty disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();

    private BboFilterData mBboFilterData;
    private ArrayList<BboDocs> mBboDocsList;

    /**
     * Filled lazily from App.mInstance and cleared on detach.
     */
    private Context mContext;

    @Inject
    public BboPresenter() {
        // The same default filter is rebuilt in loadBboList and openBboFilterScreen whenever the
        // field is null.
        mBboFilterData = new BboFilterData(2);
    }

    /**
     * Falls back to the application instance, so it still returns a context after detachView has
     * cleared the field.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }

        return mContext;
    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void detachView() {
        // Drops the request handle and context before the base class detaches the view; getContext
        // refills the context on next use.
        mDisposable = null;
        mContext = null;

        super.detachView();
    }

    @Override
    public void loadBboList() {
        // The filter can be null after a restore that found nothing stored, or after
        // setBboFilterData(null).
        if (mBboFilterData == null) {
            mBboFilterData = new BboFilterData(2);
        }

        // A period filter without an end date runs up to now
        if (mBboFilterData.getFilterKind() == 4
                && mBboFilterData.getEndDate() == null) {
            // The end date is written into the filter itself, so it is saved and reused on later
            // loads rather than moved forward to the current time.
            mBboFilterData.setEndDate(Calendar.getInstance().getTime());
        }

        // With no user profile, no request is sent and the view is told it is unauthorized.
        if (getDataManager().getUserProfile() != null) {
            getMvpView().startLoading();

            // Both bounds are sent as a four-digit year, month and day joined by hyphens. The
            // controller tags the result with GET_BBO_LIST_ACTION and the view's unique id, which
            // onEvent checks.
            mDisposable = getDataManager().getRequestManager().getBboList(RequestParams.getBboListParams(
                    DateTimeUtils.formatWithPattern(mBboFilterData.getStartDate(), "yyyy-MM-dd"),
                    DateTimeUtils.formatWithPattern(mBboFilterData.getEndDate(), "yyyy-MM-dd")),
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.GET_BBO_LIST_ACTION,
                            getMvpView().getClassUniqueDeviceId())
            );

            // Registered with the base presenter as well as kept in mDisposable.
            addDisposable(mDisposable);
        } else {
            getMvpView().unAuthorized();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring first lets the check below see the cached list.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        // A cached list is reused only on recreation and only if it is non-empty; a first start or
        // an empty or null cache triggers a fresh load.
        if (savedInstanceState != null && mBboDocsList != null && !mBboDocsList.isEmpty()) {
            getMvpView().initBboList(mBboDocsList);
        } else {
            loadBboList();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events for other ids are ignored; getMvpView is called first, so a view must be
        // attached.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:

                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_BBO_LIST_ACTION: {
                            // The request has finished, so its handle is released.
                            undisposable(mDisposable);

                            BboListResponse bboListResponse = (BboListResponse) eventSuccessRequestData.getData().getValue();

                            // A missing docs object or list yields a null list, which is still
                            // passed on to the view.
                            if (bboListResponse.getBboDocsObject() != null && bboListResponse.getBboDocsObject().getBboDocsList() != null) {
                                // Copied into a new ArrayList, so the presenter keeps its own list
                                // separate from the response's.
                                mBboDocsList = new ArrayList<>(bboListResponse.getBboDocsObject().getBboDocsList());
                            } else {
                                mBboDocsList = null;
                            }

                            getMvpView().initBboList(mBboDocsList);
                            getMvpView().completeLoading();

                            break;
                        }
                    }

                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.GET_BBO_LIST_ACTION: {
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case SUPPORT_UNAUTHORIZED_ERROR:

                                    String apiKey = AppStorage.getStringValue(
                                            "api_key",
                                            getContext());

                                    // A stored non-empty api_key leads to the logout dialog;
                                    // otherwise the view shows the localized unauthorized message.
                                    if (apiKey != null && !apiKey.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }

                                    break;
                                case DEFAULT_ERROR:
                                    // A default error shows the server's message, while a request
                                    // error hands the view the throwable.
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                            }

                            break;
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void openBboDetailScreen(int itemPosition) {
        // The position indexes the cached list; a null or empty list is ignored.
        if (mBboDocsList != null && mBboDocsList.size() != 0) {
            BboDocs bboDocs = mBboDocsList.get(itemPosition);

            if (bboDocs != null) {
                // The link is built by placing the operation guid into the URL template.
                getMvpView().showBboDetailScreen(String.format("https://www.bank.example/bbo?guid=%s", bboDocs.getOperGuid()));
            }
        }
    }

    @Override
    public void openBboFilterScreen() {
        if (mBboFilterData == null) {
            mBboFilterData = new BboFilterData(2);
        }

        // Passes the presenter's current filter instance to the view.
        getMvpView().showBboFilterScreen(mBboFilterData);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The TypeToken carries the full generic list type, which a plain class literal cannot
        // express.
        mBboDocsList = StateManager.getInstance().getDataList(SAVE_BBO_LIST_DATA, new TypeToken<ArrayList<BboDocs>>() {
        }.getType());

        mBboFilterData = StateManager.getInstance().getData(SAVE_BBO_FILTER_DATA, BboFilterData.class);

        // restoreDate is applied only when a filter was found in StateManager.
        if (mBboFilterData != null) {
            mBboFilterData.restoreDate();
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // outState is not written; both values go to StateManager under the keys above.
        StateManager.getInstance().setDataList(SAVE_BBO_LIST_DATA, mBboDocsList);
        StateManager.getInstance().setData(SAVE_BBO_FILTER_DATA, mBboFilterData);
    }

    @Override
    public void setBboFilterData(BboFilterData bboFilterData) {
        // Replacing the filter reloads the list with it at once.
        mBboFilterData = bboFilterData;
        loadBboList();
    }
}
