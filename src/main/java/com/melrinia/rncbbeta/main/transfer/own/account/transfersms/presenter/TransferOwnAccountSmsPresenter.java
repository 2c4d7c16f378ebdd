/*
 * Drives the SMS confirmation step of an own-account transfer: it loads the stored transfer
 * document, shows a masked phone number, runs a resend countdown, and sends resend and confirm
 * requests. Requests give no direct result; their outcomes arrive later as event bus events, which
 * onEvent matches by the view's unique id and action code. Each tick writes the elapsed count to
 * mTimerValue, which is saved into the bundle and restored on recreation so that initView can
 * resume the countdown. Both requests read the document's id, so the document must be loaded
 * before either is sent.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter;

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
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.ITransferOwnAccountSmsContact;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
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
public class TransferOwnAccountSmsPresenter extends BaseEventBusPresenter<ITransferOwnAccountSmsContact.View>
        implements ITransferOwnAccountSmsContact.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Compared, ignoring case, with the document's first confirmation type to decide whether the
     * buttons are locked during confirmation.
     */
    private static final String SMS_CONFIRM_TYPE = "SMS";
    private static final String SAVE_SMS_CODE = "TransferOwnAccountSmsPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "TransferOwnAccountSmsPresenter.SAVE_TIMER";
    /**
     * Passed with this presenter as the dialog callback, so onOkButtonClick can tell which error
     * dialog was acknowledged.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;

    /**
     * Holds the latest resend or confirm request; onEvent releases it when that request succeeds
     * or fails.
     */
    private Disposable mDisposable;
    private Disposable mTimerDisposable;
    private Disposable mValidationDisposable;
    private Observable<Boolean> mCodeObservable;
    private String mSmsCode;
    private SaveTransferDocumentResponse mSaveTransferDocumentResponse;
    /**
     * Ticks elapsed in the current countdown; zero before any tick, otherwise from 1 up to one
     * below Constants.TIMER_VALUE, because updateTime does not store the final tick.
     */
    private long mTimerValue;

    @Inject
    public TransferOwnAccountSmsPresenter() {
        // Fields start as empty disposables rather than null, so the first undisposable call in
        // startTimer receives an object.
        mDisposable = Disposables.empty();
        mTimerDisposable = Disposables.empty();
        mValidationDisposable = Disposables.empty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state no time has elapsed, so initView runs a countdown of the full
        // Constants.TIMER_VALUE seconds.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            mTimerValue = 0;
        }
        initView();
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Kept so that saveInstanceState can write it into the bundle.
        this.mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void redirectSmsCode() {
        // Both buttons stay disabled while the resend runs. FINISH_REQUEST in onEvent re-enables
        // only the SMS button, and a successful send restarts the full countdown.
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        // Requires mSaveTransferDocumentResponse to be set, since the document id is read from it.
        mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                "int_fund_transfer", String.valueOf(mSaveTransferDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.SEND_SMS_TRANSFER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void confirmCode(String code) {
        // Reads the first confirmation type without a check, so the document must carry at least
        // one; for other types the buttons stay enabled.
        if (mSaveTransferDocumentResponse.getConfirmation().getConfirmationTypesList()
                .get(0).getType()
                .equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingSmsButton(false);
            getMvpView().updateEnablingButton(false);
        }
        this.mSmsCode = code;
        getMvpView().startProgressDialog();
        // The same first confirmation type is sent as the request type, together with the document
        // id and the entered code.
        mDisposable = getDataManager().getRequestManager().confirmPaymentSms(
                mSaveTransferDocumentResponse.getConfirmation().getConfirmationTypesList()
                        .get(0).getType(),
                "int_fund_transfer",
                String.valueOf(mSaveTransferDocumentResponse.getDocument().getId()), new PaymentSmsCode(mSmsCode),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CONFIRM_TRANSFER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    @Override
    public void onOkButtonClick(int dialogCode) {
        // Any other dialog code is ignored.
        switch (dialogCode) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events raised for other screens carry a different unique id and are skipped.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // A successful resend restarts the countdown at full length;
                            // startTimer first disposes any timer that is still running.
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_TRANSFER_ACTION:
                        // Both actions share this error handling; the error kind decides how the
                        // progress dialog ends and whether navigation follows.
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                                            .getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    // The locked and expired cases register this presenter as the
                                    // OK callback, so acknowledging the dialog reaches
                                    // onOkButtonClick with the matching code.
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this,
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this,
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                    }
                    break;
                case FINISH_REQUEST:
                    // Only the SMS button is re-enabled here; the validation stream controls the
                    // confirm button.
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The document is read from StateManager rather than the bundle; the bundle holds only the
        // code and the tick count.
        mSaveTransferDocumentResponse = StateManager.getInstance()
                .getData("transfer_response", SaveTransferDocumentResponse.class);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        // The saved tick count is restored; initView resumes the countdown from the seconds left.
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);

    }

    @Override
    public void detachView() {
        // Fields are cleared before the base class detaches, so the next onCreate loads the
        // document again through restoreInstanceState or initView.
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSaveTransferDocumentResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void setValidationFields(Observable<Boolean> smsCodeValidationObservable) {
        // A null stream is ignored and the confirm button keeps its state; otherwise each emitted
        // value enables or disables the confirm button.
        if (smsCodeValidationObservable != null) {
            this.mCodeObservable = smsCodeValidationObservable;
            this.mValidationDisposable = this.mCodeObservable.subscribe(isEnabled -> {
                getMvpView().updateEnablingButton(isEnabled);
            });
            addDisposable(mValidationDisposable);
        }
    }

    /**
     * Formats the raw number with the mask, then hides its end. A complete number formats to 18
     * characters; cutting 4 keeps the first 14, which drops the last three digits and the space
     * before the final pair, and the appended bullets restore the same shape.
     */
    private String formatPhoneNumber(String phoneNumber) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");
        String formattedPhoneNumber = mask.apply(new CaretString(phoneNumber, phoneNumber.length()), true).getFormattedText().getString();
        // hide the last digits of the number
        formattedPhoneNumber = formattedPhoneNumber.substring(0, formattedPhoneNumber.length() - 4);
        formattedPhoneNumber = formattedPhoneNumber.concat("\u2022 \u2022\u2022");
        return formattedPhoneNumber;
    }

    private void initView() {
        // Restored state may already have set the document; otherwise it is read from
        // StateManager.
        if (mSaveTransferDocumentResponse == null) {
            mSaveTransferDocumentResponse = StateManager.getInstance()
                    .getData("transfer_response", SaveTransferDocumentResponse.class);
        }
        if (mSaveTransferDocumentResponse != null) {
            // Without a user profile the phone text is left empty.
            String userPhone = getDataManager().getUserProfile() != null
                    ? formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile())
                    : "";
            getMvpView().initView(mSaveTransferDocumentResponse, userPhone);
            // A fresh start counts the full 120 seconds, a restored screen the seconds left.
            startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
        } else {
            // Without a stored document nothing can be confirmed, so only an error is shown and no
            // countdown starts.
            getMvpView().customErrorLoading(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    private void startTimer(int timeSec) {
        // Any running countdown is disposed first, so two timers never update the view at once.
        undisposable(mTimerDisposable);
        // Shows the full remaining time at once, because interval emits its first tick only after
        // one second.
        getMvpView().updateRequestSmsButton(false, getTimerText(timeSec));
        // Emits exactly timeSec ticks, one per second, numbered from 0, and delivers them on the
        // main thread where the view is updated.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(timeSec)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(now -> {
                    // Ticks are shifted by one so the first emission counts as one second elapsed.
                    // For example, tick 0 becomes 1 and shows 119 seconds left. Shorter timers are
                    // offset so that their last tick still reaches 120.
                    long newTimerValue = now + 1 + (Constants.TIMER_VALUE - timeSec);
                    updateTime(newTimerValue);

                });
        addDisposable(mTimerDisposable);
    }

    /**
     * Takes the elapsed tick count. Before the end it records the count and shows the seconds
     * left; at the end it stops the timer and turns the label into the resend link.
     */
    private void updateTime(long now) {
        // The value 120 is hard-coded; startTimer offsets shorter timers so that they end here
        // too and the resend link appears.
        if (now != Constants.TIMER_VALUE) {
            // Because the final tick is never stored, a restored screen always resumes with at
            // least one second, and finishing again shows the resend link once more.
            mTimerValue = now;
            // For example, after 10 elapsed ticks the view shows Constants.TIMER_VALUE minus 10
            // seconds.
            getMvpView().updateTime(Constants.TIMER_VALUE - now, (int) (Constants.TIMER_VALUE - now));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    /**
     * Builds the resend link. The whole resend string is made clickable and underlined, and a
     * click calls the view's redirectSmsCode.
     */
    private SpannableString getRequestText() {
        SpannableString getRequestText = new SpannableString(FieldConverter.getString(
                R.string.attach_device_sms_resend));
        int textColor = FieldConverter.getColor(R.color.dustyOrange);
        int backgroundPressedColor = FieldConverter.getColor(R.color.dirtyOrange);
        int linkTextPressed = FieldConverter.getColor(R.color.white);
        getRequestText.setSpan(new TouchableSpan(textColor, linkTextPressed, backgroundPressedColor,
                FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View view) {
                getMvpView().redirectSmsCode();
            }
        }, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        getRequestText.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(
                R.string.attach_device_sms_resend).length(), 0);
        return getRequestText;
    }

    /**
     * Fills the placeholder in the timer string with the seconds as text.
     */
    private SpannableString getTimerText(long time) {
        return new SpannableString(String.format(
                FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(time)));
    }
}
