/*
 * Starts the bank-list request when the view is created, shows progress, and waits for the
 * matching result event on the bus. On success the returned list replaces the stored banks and is
 * shown. On failure the error kind picks unauthorized, logout or an error message. onBankClick
 * indexes the stored list, so view positions must come from the last list shown.
 */
package com.melrinia.rncbbeta.main.sbp.banklist.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.banklist.ISbpBankListContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the SBP member banks (p/sbp/banks) and hands the chosen one back to the view.
 */
@ConfigPersistent
public class SbpBankListPresenter extends BaseEventBusPresenter<ISbpBankListContract.View>
        implements ISbpBankListContract.Presenter {

    /**
     * The request in flight, which the result handler disposes; it starts as an empty disposable
     * rather than null.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Replaced, not appended, on each successful load; onBankClick positions index into it.
     */
    private List<SbpBankObject> banks = new ArrayList<>();

    @Inject
    public SbpBankListPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().startProgressDialog();
        disposable = getDataManager().getRequestManager().sbpBanks(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SBP_BANKS_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void onBankClick(int position) {
        // The position comes from the list view, which shows banks in this list's order; tapping
        // the third row returns banks.get(2).
        getMvpView().returnBank(banks.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        // Other screens and other actions share the bus, so both this view's id and the bank
        // action must match.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()
                || event.getActionCode() != Action.SBP_BANKS_ACTION) {
            return;
        }
        // Only the result ends the request: its start and finish come on the same bus.
        if (event.getEventType() != EventType.SUCCESS_REQUEST && event.getEventType() != EventType.FAIL_REQUEST) {
            return;
        }
        undisposable(disposable);
        getMvpView().completeProgressDialog();
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                List<SbpBankObject> list = (List<SbpBankObject>) ((EventSuccessRequestData) event).getData().getValue();
                // A null payload becomes an empty list, so showBanks and onBankClick work on a
                // list rather than on null.
                banks = list != null ? list : new ArrayList<SbpBankObject>();
                getMvpView().showBanks(banks);
                break;
            case FAIL_REQUEST:
                EventFailRequestData fail = (EventFailRequestData) event;
                switch (fail.getErrorKind()) {
                    case UNAUTHORIZED_ERROR:
                        getMvpView().unAuthorized();
                        break;
                    case LOGOUT_ERROR:
                        getMvpView().logout();
                        break;
                    case REQUEST_ERROR:
                        // Request errors carry a throwable, and its message is shown.
                        getMvpView().showSbpError(fail.getThrowable().getMessage());
                        break;
                    default:
                        // The remaining kinds carry server error data, and its message is shown.
                        getMvpView().showSbpError(fail.getErrorData().getErrorMessage());
                        break;
                }
                break;
        }
    }
}
