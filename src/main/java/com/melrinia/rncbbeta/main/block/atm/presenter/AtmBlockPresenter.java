/*
 * Finds and shows the nearest ATM for one screen block. The presenter asks the view for a location
 * and sends it with the nearest-ATM request. The result comes back as bus events, kept only when
 * they carry the view's unique id. Across calls it shares the block, the nearest ATM found, a
 * count of failed location attempts and a flag for a lookup in progress; SavedState and
 * StateManager keep these through configuration changes. setArguments has to run before
 * initBlockData, because startLoading reads the block type. initBlockData resets the attempt
 * count, then shows a nearest ATM the data source manager already holds or starts a location
 * lookup.
 */
package com.melrinia.rncbbeta.main.block.atm.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.block.atm.IAtmBlockContract;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class AtmBlockPresenter extends BaseEventBusPresenter<IAtmBlockContract.View> implements IAtmBlockContract.Presenter {

    /**
     * True while a location lookup is running; onGpsStatusChange reads it so it does not start a
     * second lookup, and detectLocationFinish clears it.
     */
    private boolean isStartDetectGpsLocation;
    //Реализация паттерна Memento для сохранения состояния при изменении конфигурации
    private Block mBlock;

    /**
     * Consecutive lookups that returned no location since the last initBlockData, compared against
     * LOCATION_ATTEMPT_COUNT.
     */
    private int mLocationReceivedAttempt;

    /**
     * Key for keeping the nearest ATM in StateManager; it is not written into the parcel.
     */
    private static final String SAVE_NEAREST_ATM = "AtmBlockPresenter.SAVE_NEAREST_ATM";

    private Atm mNearestAtm;

    /**
     * With 5, the first four misses each trigger another lookup and the fifth shows the
     * no-location view.
     */
    private static final int LOCATION_ATTEMPT_COUNT = 5;

    /**
     * detachView clears this field, so getContext reads the application instance again when it is
     * next needed.
     */
    private Context mContext = App.mInstance;

    @Inject
    public AtmBlockPresenter() {

    }

    private Disposable mDisposable = Disposables.empty();

    private Context getContext() {
        if (mContext == null)
            mContext = App.mInstance;
        return mContext;
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mBlock = null;
        mNearestAtm = null;
        mContext = null;
        super.detachView();
    }

    @Override
    public void detectLocationFinish() {
        isStartDetectGpsLocation = false;
    }

    @Override
    public void initBlockData(boolean isDetectLocation) {
        initBlockData(isDetectLocation, true);
    }

    @Override
    public void locationReceived(Location location) {
        // Nothing is returned here: the outcome arrives as FAIL, SUCCESS and FINISH events tagged
        // with GET_NEAREST_ATM_ACTION and this view's id, and onEvent handles them.
        mDisposable = getDataManager().getRequestManager().getNearestAtm(RequestParams
                .getNearestAtmParams(location, 1, -1, -1,true),
                new BaseSupportApiRequestDataController(getEventBusController(), Action.GET_NEAREST_ATM_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void noLocationReceived() {
        // Example: the counter starts at 0, and misses 1 to 4 each call tryGetLocation again. Miss
        // 5 reaches 5, which is not below 5, so loading ends and the placeholder appears.
        mLocationReceivedAttempt = mLocationReceivedAttempt + 1;
        if (mLocationReceivedAttempt < LOCATION_ATTEMPT_COUNT)
            getMvpView().tryGetLocation();
        else {
            detectLocationFinish();
            getMvpView().completeLoading();
            getMvpView().showLocationNoDetectView();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        getMvpView().initView(mBlock);
    }

    @Override
    public void onEvent(Event event) {
        // Other blocks share the event bus; their events carry a different id and are ignored.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;
        switch (event.getEventType()) {
            case FAIL_REQUEST: {
                if (event.getActionCode() == Action.GET_NEAREST_ATM_ACTION) {
                    // The request is over either way, so its subscription is released before the
                    // view is updated.
                    undisposable(mDisposable);
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    // A REQUEST_ERROR passes the throwable and a DEFAULT_ERROR passes the error
                    // message from the response. Any other error kind leaves the view as it is.
                    switch (eventFailRequestData.getErrorKind()) {
                        case REQUEST_ERROR:
                            getMvpView().errorLoading(eventFailRequestData.getThrowable());
                            break;
                        case DEFAULT_ERROR:
                            getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                            break;
                    }
                }
                break;
            }

            case SUCCESS_REQUEST: {
                if (event.getActionCode() == Action.GET_NEAREST_ATM_ACTION) {
                    undisposable(mDisposable);
                    // Keeping the result also makes onGpsStatusChange skip later lookups. A JSON
                    // copy goes to AppStorage.
                    mNearestAtm = (Atm) ((EventSuccessRequestData) event).getData().getValue();
                    AppStorage.setStringValue("latest_known_location", new Gson().toJson(mNearestAtm),
                            getContext());
                    getMvpView().completeLoading();
                    getMvpView().initNearestAtm(mNearestAtm);
                }
                break;
            }

            case FINISH_REQUEST: {
                // Clearing the flag here lets a later GPS status change start a new lookup.
                if (event.getActionCode() == Action.GET_NEAREST_ATM_ACTION)
                    detectLocationFinish();
                break;
            }

        }
    }

    @Override
    public void onGpsStatusChange() {
        // Example: after five misses the flag is false and no ATM is held, so turning GPS on
        // restarts detection with loading shown.
        if (mNearestAtm == null && !isStartDetectGpsLocation)
            initBlockData(true);
    }

    @Override
    public void onRestoreInstanceState(AtmBlockView.SavedState savedState) {
        mBlock = savedState.blockStateValue;
        mNearestAtm = StateManager.getInstance().getData(SAVE_NEAREST_ATM, Atm.class);
        mLocationReceivedAttempt = savedState.locationAttempt;
        isStartDetectGpsLocation = savedState.isStartDetectGpsLocation;
    }

    @Override
    public void onSaveInstanceState(AtmBlockView.SavedState savedState) {
        savedState.blockStateValue = mBlock;
        StateManager.getInstance().setData(SAVE_NEAREST_ATM, mNearestAtm);
        savedState.locationAttempt = mLocationReceivedAttempt;
        savedState.isStartDetectGpsLocation = isStartDetectGpsLocation;
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read, and it is cast to Block.
        if (args != null)
            mBlock = (Block) args[0];
    }

    @Override
    public void showAtmScreen() {
    }

    @Override
    public void initBlockData(boolean isDetectLocation, boolean isShowLoading) {
        // Every new load starts with a full retry budget.
        mLocationReceivedAttempt = 0;
        if (isShowLoading)
            getMvpView().startLoading(mBlock.getBlockType());
        if (isDetectLocation) {
            if (!isStartDetectGpsLocation)
                isStartDetectGpsLocation = true;
            getMvpView().tryGetLocation();
        } else {
            // Without forced detection, an ATM already held by the data source manager is shown at
            // once with no request. A location lookup starts only when none is held.
            if (getDataManager().getDataSourceManager().getNearestAtm() != null) {
                getMvpView().completeLoading();
                getMvpView().initNearestAtm(getDataManager().getDataSourceManager().getNearestAtm());
            } else {
                if (!isStartDetectGpsLocation)
                    isStartDetectGpsLocation = true;
                getMvpView().tryGetLocation();
            }
        }
    }
}
