/*
 * Drives SMS confirmation of an open-debit document. It runs a per-second countdown that gates the
 * resend link, sends resend and confirm requests, and turns request events into view updates.
 * Requests go through the request manager with a controller tagged by an action code and the
 * view's unique id. Results arrive later in onEvent, filtered by that id. The document response
 * comes from StateManager under a fixed key, and confirmCode and redirectSmsCode both need it. A
 * first create shows the document and starts a full countdown. A recreate resumes from the saved
 * tick and takes the code and flag back from the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter;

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
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.IOpenDebitSmsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveOpenDebitDocumentResponse;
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
public class OpenDebitSmsPresenter extends BaseEventBusPresenter<IOpenDebitSmsContract.View> implements IOpenDebitSmsContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Handle of the request in flight, either resend or confirm. It is disposed when that
     * request's success or failure event arrives.
     */
    private Disposable mDisposable;
    private Disposable mTimerDisposable;
    private Disposable mValidationDisposable;
    private Observable<Boolean> mCodeObservable;

    /**
     * Elapsed seconds at the last countdown tick, written by updateTime and saved in the Bundle.
     * The final tick, which equals the limit, is not stored, so the highest saved value is the
     * limit minus one.
     */
    private long mTimerValue;
    private String mSmsCode;

    private SaveOpenDebitDocumentResponse mSaveOpenDebitDocumentResponse;
    /**
     * Set from the first argument in setArguments, handed to the view on init and on success, and
     * kept across recreation in the Bundle.
     */
    private boolean isOpenDebit;

    private static final String SAVE_SMS_CODE = "OpenDebitSmsPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "OpenDebitSmsPresenter.SAVE_TIMER";
    private static final String SAVE_IS_OPEN_DEBIT = "OpenDebitSmsPresenter.SAVE_IS_OPEN_DEBIT";

    /**
     * Dialog ids passed, with this presenter as callback, to errorProgressDialog and matched again
     * in onOkButtonClick.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;
    private final static String SMS_CONFIRM_TYPE = "SMS";

    @Inject
    public OpenDebitSmsPresenter() {
        // These start as empty disposables, so the fields are non-null before the first request,
        // timer or validation subscription replaces them.
        mDisposable = Disposables.empty();
        mTimerDisposable = Disposables.empty();
        mValidationDisposable = Disposables.empty();
    }

    /**
     * Builds the resend link. The whole resend string gets an underline and an orange touchable
     * span, and a click on the span calls the view's redirectSmsCode.
     */
    private SpannableString getRequestText() {
        SpannableString spanText = new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));
        int hlColor = FieldConverter.getColor(R.color.dustyOrange);
        int bgColor = FieldConverter.getColor(R.color.dirtyOrange);
        int pressedTextColor = FieldConverter.getColor(R.color.white);
        int textColor = FieldConverter.getColor(R.color.white);
        TouchableSpan span = new TouchableSpan(hlColor, pressedTextColor, bgColor, textColor) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        };
        spanText.setSpan(span, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        spanText.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        return spanText;
    }

    // Continues a countdown that had already run for the given number of seconds
    private void resumeTimer(long elapsed) {
        // Shows the remaining seconds at once, then emits ticks numbered elapsed+1 up to the
        // limit. For example, with a 60-second limit and 45 elapsed, the text shows 15, ticks
        // 46..60 follow, and 60 re-enables the link. After a countdown that had already ended, the
        // saved 59 shows 1 and the link returns after one tick.
        getMvpView().updateRequestSmsButton(false, getTimerText(Constants.TIMER_VALUE - elapsed));
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(Constants.TIMER_VALUE - elapsed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerValue -> updateTime(elapsed + timerValue + 1));
        addDisposable(mTimerDisposable);
    }

    private SpannableString getTimerText(long timerValue) {
        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(timerValue)));
    }

    private void initView() {
        // Falls back to the copy kept in StateManager under the same key that restoreInstanceState
        // reads.
        if (mSaveOpenDebitDocumentResponse == null) {
            mSaveOpenDebitDocumentResponse = StateManager.getInstance().getData("copen_debit_response", SaveOpenDebitDocumentResponse.class);
        }
        if (mSaveOpenDebitDocumentResponse != null) {
            getMvpView().initView(isOpenDebit, mSaveOpenDebitDocumentResponse);
            startTimer(Constants.TIMER_VALUE);
        } else {
            // Without a response, no countdown starts and the view gets only the universal error
            // message.
            getMvpView().customErrorLoading(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    // Counts down the given number of seconds before a new SMS may be requested
    private void startTimer(int value) {
        // Any running countdown is disposed first, so a resend success restarts from the full
        // value instead of running two timers. Interval ticks 0..value-1 become 1..value, and they
        // are delivered on the main thread.
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, getTimerText(value));
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(value)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerValue -> updateTime(timerValue + 1));
        addDisposable(mTimerDisposable);
    }

    private void updateTime(long timerValue) {
        // Ticks below the limit are stored and shown as remaining seconds; for example, tick 20 of
        // a 60-second limit shows 40. The tick equal to the limit stops the timer and replaces the
        // countdown with the resend link.
        if (timerValue != Constants.TIMER_VALUE) {
            mTimerValue = timerValue;
            getMvpView().updateTime(getTimerText(Constants.TIMER_VALUE - timerValue));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        // Requires a loaded response that lists at least one confirmation type. Both buttons are
        // disabled here only when the first type is SMS.
        if (mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingSmsButton(false);
            getMvpView().updateEnablingButton(false);
        }
        mSmsCode = smsCode;

        // The outcome arrives in onEvent under CONFIRM_OPEN_DEBIT_ACTION. The request carries the
        // first confirmation type, the order tag, the document id as text and the code.
        getMvpView().startProgressDialog();
        mDisposable = getDataManager()
                .getRequestManager().confirmPaymentSms(
                        mSaveOpenDebitDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType(),
                        "open_account_order",
                        String.valueOf(mSaveOpenDebitDocumentResponse.getDocument().getId()),
                        new PaymentSmsCode(mSmsCode),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.CONFIRM_OPEN_DEBIT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // Fields are cleared before the base detach, so a later onCreate must reload the response
        // through initView or restoreInstanceState.
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSaveOpenDebitDocumentResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Stores the code so that saveInstanceState keeps it, then echoes it to the view.
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void onCreate(Bundle state) {
        // On restore fields are read back and the countdown resumes from the saved value;
        // initView is not called here.
        if (state != null) {
            restoreInstanceState(state);
            if (mSaveOpenDebitDocumentResponse != null) {
                resumeTimer(mTimerValue);
            }
        } else {
            initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled; events for other screens are
        // ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData eventData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_OPEN_DEBIT_ACTION: {
                            // A new SMS was sent: the request handle is dropped and the countdown
                            // restarts from the full value.
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        }
                        case Action.CONFIRM_OPEN_DEBIT_ACTION: {
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess(isOpenDebit);
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    switch (event.getActionCode()) {
                        // Both actions share failure handling: the request handle is disposed,
                        // then the error kind picks the dialog.
                        case Action.SEND_SMS_OPEN_DEBIT_ACTION:
                        case Action.CONFIRM_OPEN_DEBIT_ACTION: {
                            undisposable(mDisposable);
                            EventFailRequestData dataEvent = (EventFailRequestData) event;
                            switch (dataEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(dataEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(dataEvent.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR: {
                                    getMvpView().errorProgressDialog(dataEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case LOCKED_SMS_TOKEN_ERROR: {
                                    // Locked and expired token errors pass a dialog id and this
                                    // presenter, so pressing OK reaches onOkButtonClick.
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, dataEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case EXPIRED_SMS_TOKEN_ERROR: {
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, dataEvent.getErrorData().getErrorMessage());
                                    break;
                                }
                                case UNAUTHORIZED_ERROR: {
                                    // Session errors close the progress dialog before calling the
                                    // view's unAuthorized or logout.
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                }
                                case LOGOUT_ERROR: {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case FINISH_REQUEST: {
                    // Any finished request re-enables the SMS button, whatever its action code.
                    // Only the validation stream turns the other button back on.
                    getMvpView().updateEnablingSmsButton(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onOkButtonClick(int dialogID) {
        switch (dialogID) {
            case EXPIRED_DIALOG: {
                getMvpView().smsTokenExpired();
                break;
            }
            case LOCKED_DIALOG: {
                getMvpView().lockedSmsToken();
                break;
            }
        }
    }

    @Override
    public void redirectSmsCode() {
        // Needs a loaded response for the document id. A success restarts the countdown, and
        // FINISH_REQUEST re-enables the SMS button.
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                "open_account_order",
                String.valueOf(mSaveOpenDebitDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SEND_SMS_OPEN_DEBIT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
        // The response is not stored in the Bundle, only in StateManager; the timer value is
        // restored and onCreate uses it to resume the countdown.
        mSaveOpenDebitDocumentResponse = StateManager.getInstance().getData("copen_debit_response", SaveOpenDebitDocumentResponse.class);
        // Missing keys give the Bundle defaults: a null code, zero elapsed seconds and false.
        mSmsCode = state.getString(SAVE_SMS_CODE);
        mTimerValue = state.getLong(SAVE_TIMER);
        isOpenDebit = state.getBoolean(SAVE_IS_OPEN_DEBIT);
    }

    @Override
    public void saveInstanceState(Bundle state) {
        state.putString(SAVE_SMS_CODE, mSmsCode);
        state.putLong(SAVE_TIMER, mTimerValue);
        state.putBoolean(SAVE_IS_OPEN_DEBIT, isOpenDebit);
    }

    @Override
    public void setArguments(Object... arg) {
        // A null array is ignored; otherwise the first argument must be a Boolean and is unboxed
        // into the flag.
        if (arg != null) {
            isOpenDebit = (boolean) arg[0];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> observable) {
        // A null stream is ignored. Each flag the stream emits enables or disables the confirm
        // button directly.
        if (observable != null) {
            mCodeObservable = observable;
            mValidationDisposable = mCodeObservable.subscribe(flag -> getMvpView().updateEnablingButton(flag));
            addDisposable(mValidationDisposable);
        }
    }
}
