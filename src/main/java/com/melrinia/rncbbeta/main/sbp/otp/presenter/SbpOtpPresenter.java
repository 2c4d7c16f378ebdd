/*
 * Drives the SBP one-time-code screen: a 120-second countdown, confirming the entered code, and
 * asking for a new code once the countdown ends. Requests go out through the request manager with
 * a controller tagged with an action code and the view's unique id. Their results come back as
 * events to onEvent, which routes them by action. Asking for a new code is a chain: a save
 * request, then either an immediate confirm or an SMS request that restarts the countdown. One
 * disposable field tracks whichever request is in flight, and the request content survives
 * recreation through StateManager.
 */
package com.melrinia.rncbbeta.main.sbp.otp.presenter;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.otp.ISbpOtpContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SbpSaveResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class SbpOtpPresenter extends BaseEventBusPresenter<ISbpOtpContract.View> implements ISbpOtpContract.Presenter {

    /**
     * Keys are prefixed with the class name so they stay apart from other entries in the same
     * Bundle or in the shared StateManager.
     */
    private static final String SAVE_SBP_REQUEST_CONTENT = "SbpOtpPresenter.SAVE_SBP_REQUEST_CONTENT";
    private static final String SAVE_SMS_CODE = "SbpOtpPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "SbpOtpPresenter.SAVE_TIMER";

    /**
     * Request being confirmed; set by setArguments or restored from StateManager, sent again by
     * the save request and handed to the success screen.
     */
    private SbpRequestContent sbpRequestContent;

    @Inject
    public SbpOtpPresenter(){}

    /**
     * Shared by the save, SMS and confirm requests: each new request overwrites it, and the event
     * for that request disposes whatever it then holds.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable validationDisposable = Disposables.empty();
    private Disposable timerDisposable = Disposables.empty();

    private Observable<Boolean> codeObservable;
    private String mSmsCode;
    /**
     * Last elapsed second reported by the countdown, from 1 to 119; saved with the instance state.
     */
    private long mTimerValue;
    /**
     * Id used by the SMS and confirm requests; it comes from setArguments or from the confirmation
     * id of an SMS-type save response.
     */
    private String documentId;

    /**
     * Builds the label shown when the request button is enabled, with one touchable span over the
     * whole string; tapping it calls the view's redirectSmsCode. Normal and pressed colors are the
     * same, so pressing does not change its look.
     */
    private SpannableString getRequestText() {
        SpannableString requestText = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));

        int normalColor = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int pressedColor = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int normalBackgroundColor = FieldConverter.getColor(R.color.white);
        int pressedBackgroundColor = FieldConverter.getColor(R.color.white);

        TouchableSpan clickableSpan = new TouchableSpan(normalColor, normalBackgroundColor, pressedColor, pressedBackgroundColor) {
            @Override
            public void onClick(View textView) {
                getMvpView().redirectSmsCode();
            }
        };

        requestText.setSpan(clickableSpan, 0,
                FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);

        return requestText;
    }

    /**
     * The countdown starts from the full 120 seconds here, not from a restored mTimerValue.
     */
    private void initView() {
        getMvpView().initView(sbpRequestContent, 2 * 60);
        startTimer(2 * 60);
    }

    /**
     * Asks for a code for documentId; success restarts the countdown and failure shows a generic
     * error, both handled in onEvent.
     */
    private void smsRequest() {
        disposable = getDataManager()
                .getRequestManager()
                .sbpSms(documentId,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SBP_SMS_ACTION, getMvpView().getClassUniqueDeviceId()));

        addDisposable(disposable);
    }

    /**
     * Disposes any running countdown first so two never run together, disables the request button
     * and shows the full time. Then it emits once per second, timerTime times, on the main thread.
     * Only updateTime re-enables the button, when it reaches 120.
     */
    private void startTimer(int timerTime) {
        undisposable(timerDisposable);

        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(timerTime), timerTime);

        // interval emits 0, 1, 2 and so on; adding 1 turns these into elapsed seconds, so after 1
        // s updateTime(1) shows 119 and after 120 s updateTime(120) ends the countdown.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(timerTime)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> updateTime(value + 1));
        addDisposable(timerDisposable);
    }

    /**
     * Takes elapsed seconds and shows the remaining ones against a fixed 120. Example: 45 elapsed
     * shows "75" and passes 75. At exactly 120 it stops the timer and enables the request button
     * with its touchable label instead of showing 0.
     */
    private void updateTime(long timerValue) {
        final int totalTimerTime = 2 * 60;
        if (timerValue != totalTimerTime) {
            mTimerValue = timerValue;
            getMvpView().updateTime(String.valueOf(totalTimerTime - timerValue), (int) (totalTimerTime - timerValue));
        } else {
            undisposable(timerDisposable);

            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    /**
     * Sends the code for documentId with the type "SMS". onEvent also calls this with the
     * confirmation id as the code when the save response needs no SMS. The progress dialog opened
     * here is closed, or turned into an error, in onEvent.
     */
    @Override
    public void confirmCode(String otp) {
        getMvpView().startProgressDialog();

        PaymentSmsCode paymentSmsCode = new PaymentSmsCode(otp);

        disposable = getDataManager()
                .getRequestManager()
                .sbpConfirm("SMS", documentId, paymentSmsCode,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(), getEventBusController(),
                                Action.SBP_OTP_ACTION, getMvpView().getClassUniqueDeviceId()));

        addDisposable(disposable);
    }

    /**
     * Removes the request content that saveInstanceState parked in StateManager, so it doesn't
     * outlive the presenter.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SBP_REQUEST_CONTENT);
    }

    /**
     * Drops the references held here, including the code stream from setValidationFields, before
     * the base class detaches the view. The subscriptions themselves were passed to addDisposable.
     */
    @Override
    public void detachView() {
        disposable = null;
        validationDisposable = null;
        timerDisposable = null;
        codeObservable = null;
        sbpRequestContent = null;

        super.detachView();
    }

    /**
     * Keeps the code so it is saved with the instance state, then passes it to the view.
     */
    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * Restores state before initView so the view gets the restored request content; the countdown
     * restarts at 120 either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        initView();
    }

    @Override
    public void onEvent(Event event) {
        // Each request is tagged with this view's unique id, so events carrying another id are
        // ignored.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData sucData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    // save request
                    case Action.SBP_SAVE_ACTION:
                        // The save request is over, so its disposable is released before a
                        // follow-up request reuses the field.
                        undisposable(disposable);

                        SbpSaveResponse response = (SbpSaveResponse) sucData.getData().getValue();

                        // A missing body or confirmation is treated as an error.
                        if (response == null || response.getConfirmation() == null) {
                            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                        } else {
                            // Only the first confirmation type is examined. "NONE" confirms at
                            // once using the confirmation id as the code; "SMS" stores that id and
                            // sends a new code. Any other type, or an empty list, does nothing.
                            if (!response.getConfirmation().getConfirmationTypesList().isEmpty() && response.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                confirmCode(String.valueOf(response.getConfirmation().getId()));
                            } else if (!response.getConfirmation().getConfirmationTypesList().isEmpty() && response.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("SMS")) {
                                // This id replaces the one from setArguments and is used by the
                                // SMS request and any later confirm.
                                documentId = String.valueOf(response.getConfirmation().getId());
                                smsRequest();
                            }
                        }
                        break;
                    // sms request
                    case Action.SBP_SMS_ACTION:
                        undisposable(disposable);

                        // The new code was sent: close the progress dialog and restart the full
                        // countdown, which disables the request button again.
                        getMvpView().completeProgressDialog();

                        startTimer(2 * 60);
                        break;
                    // confirm request
                    case Action.SBP_OTP_ACTION:
                        undisposable(disposable);

                        getMvpView().completeProgressDialog();
                        getMvpView().showSuccessScreen(sbpRequestContent);
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData failData = (EventFailRequestData) event;
                // Save and SMS request failures show a generic error; the confirm request has
                // detailed failure handling.
                switch (event.getActionCode()) {
                    // save request
                    case Action.SBP_SAVE_ACTION:
                    // sms request
                    case Action.SBP_SMS_ACTION:
                        undisposable(disposable);

                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                        break;
                    // confirm request
                    case Action.SBP_OTP_ACTION:
                        undisposable(disposable);

                        // Locked and expired SMS token errors leave the progress dialog as it is
                        // and pass isOtp = true. The other listed kinds close it, then pass false
                        // or hand off to unAuthorized or logout.
                        switch (failData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().showSbpError(failData.getErrorData().getErrorMessage(), false);
                                break;
                            case REQUEST_ERROR:
                                getMvpView().completeProgressDialog();
                                // REQUEST_ERROR is shown from the throwable's message rather than
                                // from error data.
                                getMvpView().showSbpError(failData.getThrowable().getMessage(), false);
                                break;
                            case ATTEMPT_COUNT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().showSbpError(failData.getErrorData().getErrorMessage(), false);
                                break;
                            case LOCKED_SMS_TOKEN_ERROR:
                                getMvpView().showSbpError(failData.getErrorData().getErrorMessage(), true);
                                break;
                            case EXPIRED_SMS_TOKEN_ERROR:
                                getMvpView().showSbpError(failData.getErrorData().getErrorMessage(), true);
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            // Any other kind turns the progress dialog itself into a generic
                            // error.
                            default:
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the new-code chain with a save request for the current content, first argument
     * "false". onEvent then chooses confirm or SMS from the first confirmation type in the
     * response.
     */
    @Override
    public void redirectSmsCode() {
        disposable = getDataManager()
                .getRequestManager()
                .sbpSave("false", sbpRequestContent,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.SBP_SAVE_ACTION, getMvpView().getClassUniqueDeviceId()));

        addDisposable(disposable);
    }

    /**
     * Reads back what saveInstanceState wrote; the request content comes from StateManager rather
     * than the Bundle, and documentId is not restored.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);

        sbpRequestContent = StateManager.getInstance().getData(SAVE_SBP_REQUEST_CONTENT, SbpRequestContent.class);
    }

    /**
     * The code and the elapsed seconds go into the Bundle. The request content is kept in
     * StateManager under its key until destroyObject deletes it.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);

        StateManager.getInstance().setData(SAVE_SBP_REQUEST_CONTENT, sbpRequestContent);
    }

    /**
     * Expects the request content at index 0 and the document id at index 1. A null array leaves
     * both unchanged, and other types fail the casts.
     */
    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            sbpRequestContent = (SbpRequestContent) arguments[0];
            documentId = (String) arguments[1];
        }
    }

    /**
     * Each boolean from the code stream enables or disables the button through
     * updateEnablingButton; a null stream is ignored. No scheduler is set, so updates arrive on
     * whatever thread the stream emits on.
     */
    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        if (codeObservable != null) {
            this.codeObservable = codeObservable;
            validationDisposable = this.codeObservable
                    .subscribe(value -> getMvpView().updateEnablingButton(value));
            addDisposable(validationDisposable);
        }
    }
}
