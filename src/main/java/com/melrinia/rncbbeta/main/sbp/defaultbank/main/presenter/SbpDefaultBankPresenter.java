/*
 * Presenter for the default-bank screen. setArguments stores the current flag and onCreate passes
 * it to the view. onButtonClick either closes the screen or starts the set-default-bank request
 * under a progress dialog. The request reports back on the event bus, and onEvent keeps only this
 * view's success or failure for that action. On such an event it releases the disposable and shows
 * the confirm screen or an error. Save, restore and destroy are empty, so the flag lasts only as
 * long as this presenter instance.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.ISbpDefaultBankContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * When this bank is already the default one the button only closes the screen; otherwise it asks
 * the server to send an SMS code and opens the confirm screen.
 */
@ConfigPersistent
public class SbpDefaultBankPresenter extends BaseEventBusPresenter<ISbpDefaultBankContract.View>
        implements ISbpDefaultBankContract.Presenter {

    /**
     * Starts as an empty disposable, so it is never null. Each click replaces it, so only the
     * latest request is tracked.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Defaults to false, so without arguments the button sends the request instead of closing.
     */
    private Boolean isDefaultBank = false;

    @Inject
    public SbpDefaultBankPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().initView(isDefaultBank);
    }

    @Override
    public void onButtonClick() {
        if (isDefaultBank) {
            getMvpView().closeScreen();
            return;
        }
        getMvpView().startProgressDialog();
        BaseMelriniaRequestDataController controller =
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SBP_SET_DEFAULT_BANK_ACTION,
                        getMvpView().getClassUniqueDeviceId());
        // The request result arrives later through onEvent, not from this call.
        disposable = getDataManager().getRequestManager().sbpSetDefaultBank(controller);
        addDisposable(disposable);
    }

    @Override
    public void onEvent(Event event) {
        // Other screens and actions post on the same bus, so events with another view id or action
        // code are dropped.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()
                || event.getActionCode() != Action.SBP_SET_DEFAULT_BANK_ACTION) {
            return;
        }
        // Only the result ends the request: its start and finish come on the same bus.
        if (event.getEventType() != EventType.SUCCESS_REQUEST && event.getEventType() != EventType.FAIL_REQUEST) {
            return;
        }
        // The request is released before the view is updated, and only for a final result.
        undisposable(disposable);
        getMvpView().completeProgressDialog();
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                getMvpView().showConfirmScreen();
                break;
            case FAIL_REQUEST:
                showError((EventFailRequestData) event);
                break;
        }
    }

    /**
     * The unauthorized and logout kinds go to the view's session handling. A request error shows
     * the throwable's message, and every other kind shows the server's error text.
     */
    private void showError(EventFailRequestData event) {
        switch (event.getErrorKind()) {
            case UNAUTHORIZED_ERROR:
                getMvpView().unAuthorized();
                break;
            case LOGOUT_ERROR:
                getMvpView().logout();
                break;
            case REQUEST_ERROR:
                getMvpView().showSbpError(event.getThrowable().getMessage());
                break;
            default:
                getMvpView().showSbpError(event.getErrorData().getErrorMessage());
                break;
        }
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public void setArguments(Object... arguments) {
        // Only a non-null first argument replaces the flag, so a null or missing argument keeps
        // the previous value. The cast throws ClassCastException if the value is not a Boolean.
        if (arguments != null && arguments.length > 0 && arguments[0] != null) {
            isDefaultBank = (Boolean) arguments[0];
        }
    }
}
