/*
 * Presenter for sending a message to bank support. sendMessage disables the send button, starts a
 * progress dialog and issues the request. The result arrives later as event-bus events, which
 * onEvent matches to this screen by the view's unique id and the action code; it then completes or
 * fails the progress dialog and re-enables the button on finish. setValidationFields combines two
 * boolean streams so the button is enabled only while both are true. The view must be attached
 * before these methods run, since each one calls getMvpView.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.IBankSupportContract;
import com.melrinia.rncbbeta.rest.RequestParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class BankSupportPresenter extends BaseEventBusPresenter<IBankSupportContract.View> implements IBankSupportContract.Presenter {

    /**
     * Handle of the pending send request, replaced on each sendMessage.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    /**
     * Validity streams for the subject and the message text, taken from setValidationFields.
     */
    private Observable<Boolean> mThemeObservable;
    private Observable<Boolean> mMessageObservable;

    @Inject
    public BankSupportPresenter() {
    }

    @Override
    public void detachView() {
        // Fields are cleared before the base detach so the presenter keeps no references to the
        // detached view's streams.
        mDisposable = null;
        mValidationDisposable = null;
        mThemeObservable = null;
        mMessageObservable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getMvpView().initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the screen that issued the request, and events from other screens
        // sharing the bus are ignored.
        int crcDeviceId = getMvpView().getClassUniqueDeviceId();
        if (event.getClassUniqueId() == crcDeviceId) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData srd = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // send bank message request
                        case Action.SEND_BANK_MESSAGE_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().sendMessageSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData frd = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SEND_BANK_MESSAGE_ACTION:
                            undisposable(mDisposable);
                            // DEFAULT_ERROR shows the message from the error data and
                            // REQUEST_ERROR shows the thrown exception. Any other kind leaves the
                            // progress dialog as it is.
                            switch (frd.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(frd.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(frd.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    // Re-enables the button for any action code.
                    getMvpView().updateEnablingButton(true);
                    break;
            }
        }
    }

    @Override
    public void sendMessage(String subj, String message) {
        // Disabling the button first blocks a second tap while the request is running.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        // The controller carries the action code and this screen's id, so the result events pass
        // the filter in onEvent.
        BaseSupportApiRequestDataController adc = new BaseSupportApiRequestDataController(getEventBusController(),
                Action.SEND_BANK_MESSAGE_ACTION, getMvpView().getClassUniqueDeviceId());
        mDisposable = getDataManager().getRequestManager().sendBankMessage(RequestParams.getBankMessageParams(subj, message), adc);
        addDisposable(mDisposable);
    }

    @Override
    public void setValidationFields(Observable<Boolean>[] fields) {
        // Expects at least two streams, subject first and message second. A null array leaves
        // validation unset.
        if (fields != null) {
            mThemeObservable = fields[0];
            mMessageObservable = fields[1];
            // combineLatest emits only after both streams have emitted once, then on every change.
            // For example, subject true and message false gives false, which disables the button.
            Observable<Boolean> validationObservable = Observable.combineLatest(
                    mThemeObservable, mMessageObservable, (theme, message) -> theme & message);
            mValidationDisposable = validationObservable.subscribe((bool) -> getMvpView().updateEnablingButton(bool));
            addDisposable(mValidationDisposable);
        }
    }
}
