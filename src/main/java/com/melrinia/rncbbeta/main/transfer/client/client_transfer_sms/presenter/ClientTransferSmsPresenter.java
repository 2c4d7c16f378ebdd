/*
 * Drives the SMS confirmation step of a client transfer: it loads the saved transfer response,
 * shows a countdown before a new code may be requested, sends request-code and confirm-code calls,
 * and turns the request manager's event-bus results into view updates. Requests start in
 * redirectSmsCode and confirmCode and end in onEvent, matched by action code and the view's unique
 * id. mTimerValue survives recreation through saveInstanceState and restoreInstanceState, while
 * the transfer response is read from StateManager under "client_transfer_response". onCreate must
 * run with the view attached, since initView calls the view at once.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.IClientTransferSmsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class ClientTransferSmsPresenter extends BaseEventBusPresenter<IClientTransferSmsContract.View> implements IClientTransferSmsContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Dialog ids passed to errorProgressDialog with this presenter as callback; onOkButtonClick
     * gets them back to tell an expired token from a locked one.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;
    /**
     * Compared case-insensitively with the first confirmation type in confirmCode; only on a match
     * are both buttons disabled before sending.
     */
    private static final String SMS_CONFIRM_TYPE = "SMS";

    /**
     * Bundle keys; the transfer response is not stored in the Bundle but is read again from
     * StateManager.
     */
    private static final String SAVE_SMS_CODE = "ClientTransferSmsPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "ClientTransferSmsPresenter.SAVE_TIMER";

    /**
     * Handle of the latest send or confirm request; both requests share it, so starting one
     * replaces the other's handle, and onEvent disposes it on success or failure.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Seconds elapsed in the current countdown as last stored by updateTime; that method never
     * stores TIMER_VALUE itself, so the highest value kept is TIMER_VALUE - 1.
     */
    private long mTimerValue;
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    private Observable<Boolean> mCodeObservable;
    private String mSmsCode;
    /**
     * Source of the confirmation type list and the document id; confirmCode and redirectSmsCode
     * need it non-null, and detachView clears it.
     */
    private SaveClientTransferDocumentResponse mSaveClientTransferDocumentResponse;

    @Inject
    public ClientTransferSmsPresenter() {
    }

    /**
     * Formats the phone with the mask, then cuts the last four characters and appends a bullet
     * placeholder, hiding the last three digits: a formatted "+7 (123) 456 78 90" becomes "+7
     * (123) 456 7• ••". phone must be non-null, and a formatted text shorter than four characters
     * would make substring throw.
     */
    private String formatPhoneNumber(String phone){
        Mask mask;
        mask = new Mask("+7 ([000]) [000] [00] [00]");
        CaretString caretString = new CaretString(phone, phone.length());
        String text = mask.apply(caretString, true).getFormattedText().getString();
        String expiredText = text.substring(0, text.length() - 4);
        return expiredText + "• ••";
    }

    /**
     * Builds the request-again label: a TouchableSpan and an UnderlineSpan both cover the full
     * string, so a tap anywhere on it calls the view's redirectSmsCode.
     */
    private SpannableString getRequestText(){
        SpannableString spannable = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));
        int activeColorText = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int pressedTextColor = FieldConverter.getColor(R.color.turquoiseBlueTwoPressed);
        int whiteColorText = FieldConverter.getColor(R.color.white);

        TouchableSpan touchableSpan = new TouchableSpan(activeColorText, whiteColorText, pressedTextColor, FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        };
        spannable.setSpan(touchableSpan, 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        spannable.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        return spannable;
    }

    /**
     * Fills the timer string resource with the remaining seconds as text; it is shown while the
     * request button is disabled.
     */
    private SpannableString getTimerText(long timer){
        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(timer)));
    }

    /**
     * Resolves the transfer response (field first, then StateManager), shows it with the masked
     * phone and resumes the countdown from mTimerValue. With no response the view only gets the
     * universal error and no timer starts; a missing profile leaves the phone empty.
     */
    private void initView(){
        if (mSaveClientTransferDocumentResponse == null) {
            mSaveClientTransferDocumentResponse = StateManager.getInstance().getData("client_transfer_response", SaveClientTransferDocumentResponse.class);
        }
        if (mSaveClientTransferDocumentResponse != null) {
            String mobilePhone = "";
            if (getDataManager().getUserProfile() != null)
                mobilePhone = formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile());
            getMvpView().initView(mSaveClientTransferDocumentResponse, mobilePhone);
            // Seconds left: the full TIMER_VALUE on a fresh screen, or TIMER_VALUE - 20 after
            // restoring a state saved 20 seconds in.
            startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
        } else {
            getMvpView().customErrorLoading(FieldConverter.getString(R.string.message_universal_error));
        }

    }

    /**
     * Replaces any running countdown with one of maxValue ticks, one per second, after first
     * showing the disabled request button with maxValue seconds. Each tick is shifted so that
     * updateTime receives elapsed seconds on the full TIMER_VALUE scale: if TIMER_VALUE were 60
     * and maxValue 40, ticks 0..39 arrive as 21..60, and the last one equals TIMER_VALUE.
     */
    private void startTimer(int maxValue) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, getTimerText(maxValue));
        // Results are observed on the main thread because updateTime calls the view.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take((long) maxValue)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTime(aLong + 1 + Constants.TIMER_VALUE - maxValue));
        // Registered with the base presenter as well as held in mTimerDisposable, which updateTime
        // disposes when the countdown ends.
        addDisposable(mTimerDisposable);
    }

    /**
     * aLong is seconds elapsed; at 120 the countdown ends and the request link is enabled. The 120
     * is fixed here, so startTimer callers pass the seconds left out of 120.
     */
    private void updateTime(long aLong) {
        // Below TIMER_VALUE the tick is stored for saving and the view gets the seconds left; at
        // TIMER_VALUE the timer is disposed and the request link replaces the timer text.
        if (aLong != Constants.TIMER_VALUE) {
            mTimerValue = aLong;
            getMvpView().updateTime(Constants.TIMER_VALUE - aLong, (int) (Constants.TIMER_VALUE - aLong));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    /**
     * Sends the entered code for the transfer document with the first confirmation type and
     * "intrabank_transfer"; the result comes back in onEvent as CONFIRM_CLIENT_TRANSFER_ACTION for
     * this view's unique id. Requires a loaded response with a non-empty confirmation type list.
     */
    @Override
    public void confirmCode(String smsCode) {
        // For a non-SMS type both buttons stay as they are while the request runs.
        if (mSaveClientTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingSmsButton(false);
            getMvpView().updateEnablingButton(false);
        }
        // Kept so that saveInstanceState can store it.
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().confirmPaymentSms(mSaveClientTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType(),
                "intrabank_transfer",
                String.valueOf(mSaveClientTransferDocumentResponse.getDocument().getId()),
                new PaymentSmsCode(mSmsCode),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CONFIRM_CLIENT_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Drops every per-view reference before the base detach; mTimerValue is kept, and the next
     * initView reads the response again from StateManager.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSaveClientTransferDocumentResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    /**
     * Stores the given code for saving and shows it in the view's input.
     */
    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On restore the code and last elapsed value come back and the timer resumes from there.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            // Fresh screen: zero seconds elapsed means initView starts a full TIMER_VALUE
            // countdown.
            mTimerValue = 0;
        }
        initView();
    }

    /**
     * Reacts only to events carrying this view's unique id, so results of requests started by
     * other screens on the event bus are ignored; other event types and action codes do nothing.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // A new code was sent: restart the full countdown so the request link is
                        // locked again.
                        case Action.SEND_SMS_CLIENT_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // Code accepted: close the progress dialog and let the view handle
                        // success.
                        case Action.CONFIRM_CLIENT_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    // Send and confirm failures share one mapping from error kind to dialog; error
                    // kinds not listed here make no view call.
                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_CLIENT_TRANSFER_ACTION:
                        case Action.CONFIRM_CLIENT_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                // Locked and expired tokens show a dialog whose OK button calls
                                // onOkButtonClick with LOCKED_DIALOG or EXPIRED_DIALOG.
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, eventFailRequestData.getErrorData().getErrorMessage());
                                    break;

                                // Session errors close the progress dialog before handing over to
                                // the view's unAuthorized or logout flow.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                    }
                    break;
                // Arrives after either request, success or failure, and re-enables only the
                // request-code button; the confirm button is left to the validation observable.
                case FINISH_REQUEST:
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
        }
    }

    /**
     * Routes the OK tap of the token dialogs to the matching view method; other ids are ignored.
     */
    @Override
    public void onOkButtonClick(int id) {
        switch (id) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }

    /**
     * Asks for a new code for the same document; on success onEvent restarts the countdown, and
     * FINISH_REQUEST re-enables the request button. Requires a loaded response.
     */
    @Override
    public void redirectSmsCode() {

        getMvpView().updateEnablingSmsButton(false); // блокируем кнопку запроса кода
        getMvpView().updateEnablingButton(false); // блокируем кнопку подтверждения

        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("intrabank_transfer",
                String.valueOf(mSaveClientTransferDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.SEND_SMS_CLIENT_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * The response comes from StateManager rather than the Bundle; a missing SAVE_TIMER key gives
     * 0, which means a full countdown.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSaveClientTransferDocumentResponse = StateManager.getInstance().getData("client_transfer_response",
                SaveClientTransferDocumentResponse.class);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
    }

    /**
     * Stores the entered code and the last elapsed second; if the countdown had already ended,
     * that value is TIMER_VALUE - 1, so a restore runs a one-second countdown before the link
     * comes back.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    /**
     * Each emission of the validation observable enables or disables the confirm button; a null
     * observable is ignored, and any earlier subscription stays in place.
     */
    @Override
    public void setValidationFields(Observable<Boolean> fieldsBooleanObservable) {
        if (fieldsBooleanObservable != null) {
            mCodeObservable = fieldsBooleanObservable;
            mValidationDisposable = mCodeObservable.subscribe(aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }
}
