/*
 * Drives the screen that confirms a ruble transfer with an SMS code: it shows the masked profile
 * phone, runs a resend countdown, sends the confirm and resend requests, and reacts to their
 * results. setArguments must supply the transfer document before onCreate, which restores the
 * saved code and tick and then starts the countdown. Results arrive through onEvent rather than
 * the request subscriptions; there they toggle buttons, restart the countdown, hand the document
 * on as confirmed, or open error dialogs whose OK clicks return through onOkButtonClick.
 * mTimerValue ties the countdown to save and restore.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter;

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
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.IRurTransferSmsContact;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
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
public class RurTransferSmsPresenter extends BaseEventBusPresenter<IRurTransferSmsContact.View> implements IRurTransferSmsContact.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Compared case-insensitively with the first confirmation type; only a match shows the
     * progress dialog in confirmCode.
     */
    private static final String SMS_CONFIRM_TYPE = "SMS";
    /**
     * Dialog ids passed to errorProgressDialog and matched again in onOkButtonClick to choose the
     * follow-up view action.
     */
    private static final int LOCKED_DIALOG = 102;
    private static final int EXPIRED_DIALOG = 101;

    private static final String SAVE_TRANSFER_DOCUMENT = "TransferOwnAccountSmsPresenter.SAVE_TRANSFER_DOCUMENT";
    private static final String SAVE_SMS_CODE = "TransferOwnAccountSmsPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "TransferOwnAccountSmsPresenter.SAVE_TIMER";

    /**
     * Last elapsed countdown second, 0 on a fresh start; it is saved and restored so the countdown
     * resumes rather than restarts.
     */
    private long mTimerValue;
    private String mSmsCode;

    /**
     * Set by setArguments; initView, confirmCode and redirectSmsCode all dereference it, so it
     * must be set before any of them run.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    /**
     * Passed through unchanged to confirmationSuccess.
     */
    private boolean isCharge;

    /**
     * Holds whichever request ran last, confirm or resend; onEvent disposes it once that request
     * succeeds or fails.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mCodeObservable;

    @Inject
    public RurTransferSmsPresenter() {

    }

    /**
     * Formats the number with the +7 mask, then swaps the last four characters of the result for
     * "• ••". A result ending "345 67 89" becomes "345 6• ••", which hides the last three digits.
     * The number must be non-null, and a result shorter than four characters makes substring
     * throw.
     */
    private String formatPhoneNumber(String phoneNumber) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");

        Mask.Result result;
        result = mask.apply(new CaretString(phoneNumber, phoneNumber.length()), true);
        String output = result.getFormattedText().getString();
        return output.substring(0, output.length() - 4) + "• ••";
    }

    /**
     * Builds the resend link: a TouchableSpan whose click calls the view's redirectSmsCode, plus
     * an underline. Both spans cover the full length of the string, which is read again from the
     * resource.
     */
    private SpannableString getRequestText() {
        SpannableString spannableString = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));
        spannableString.setSpan(new TouchableSpan(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getColor(R.color.turquoiseBlueTwoPressed),
                        FieldConverter.getColor(R.color.white)) {
                    @Override
                    public void onClick(View view) {

                        getMvpView().redirectSmsCode();

                    }
                },
                0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);

        spannableString.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        return spannableString;
    }

    /**
     * Fills the timer string resource with the seconds as text, so the first label shows the full
     * timeout.
     */
    private SpannableString getTimerText(long timeoutInSec) {

        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(timeoutInSec)));
    }

    /**
     * Shows the profile phone, or an empty string when there is no profile, then starts the
     * 120-second resend countdown, or what is left of it after a restore.
     */
    private void initView() {
        String mPhone = "";
        if (getDataManager().getUserProfile() != null)
            mPhone = formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile());
        getMvpView().initView(mSaveRurTransferDocumentResponse, mPhone);
        // For example, with a TIMER_VALUE of 120 and a restored tick of 30, the timer gets 90
        // ticks that report seconds 31 to 120.
        startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
    }

    private void startTimer(int timeout) {

        // Disposing the previous countdown first keeps only one timer updating the view.
        undisposable(mTimerDisposable);
        // The link starts disabled and shows the timer text for the whole timeout.
        getMvpView().updateRequestSmsButton(false, getTimerText(timeout));
        // interval emits 0,1,2,... one second apart, take(timeout) stops after timeout ticks, and
        // the +1 and the offset turn ticks into elapsed seconds that end at 120. Results are
        // delivered on the main thread because they touch the view.
        mTimerDisposable = Observable
                .interval(1, TimeUnit
                        .SECONDS)
                .take(timeout)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTime(aLong + 1 + Constants.TIMER_VALUE - timeout));
        // Also kept in mTimerDisposable so startTimer and updateTime can stop this countdown on
        // its own.
        addDisposable(mTimerDisposable);
    }

    /**
     * updateTime compares against the literal 120, not the timeout argument. startTimer offsets
     * shorter timeouts, so tick 120 is always the final one and re-enables the request link.
     */
    private void updateTime(long updateTime) {

        // Each non-final tick is stored in mTimerValue, and the view gets the seconds left: tick
        // 31 of 120 shows 89. The final tick is not stored, so after the countdown mTimerValue
        // holds one less than TIMER_VALUE, and a later restore runs a single one-second tick
        // before the link returns.
        if (updateTime != Constants.TIMER_VALUE) {
            mTimerValue = updateTime;
            getMvpView().updateTime(Constants.TIMER_VALUE - updateTime, (int) (Constants.TIMER_VALUE - updateTime));

        } else {
            // take has already emitted its last item here, so this disposal only cleans up before
            // the link becomes a touchable, underlined resend request.
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void confirmCode(String code) {

        // Kept so saveInstanceState can store it.
        mSmsCode = code;

        // get(0) requires at least one confirmation type. Only an SMS type disables the button and
        // shows progress, but the request below is sent for any type.
        if (mSaveRurTransferDocumentResponse
                .getConfirmation()
                .getConfirmationTypesList()
                .get(0)
                .getType()
                .equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingButton(false);
            getMvpView().startProgressDialog();
        }

        // action code 152: confirm payment SMS code
        mDisposable = getDataManager().getRequestManager().confirmPaymentSms(
                mSaveRurTransferDocumentResponse
                        .getConfirmation()
                        .getConfirmationTypesList()
                        .get(0)
                        .getType(),
                "int_fund_transfer",
                String.valueOf(mSaveRurTransferDocumentResponse.getDocument().getId()),
                new PaymentSmsCode(mSmsCode),
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.CONFIRM_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        // The result is not read from this subscription; it arrives in onEvent, tagged with
        // CONFIRM_TRANSFER_ACTION and this view's unique id as carried by the request controller.
        addDisposable(mDisposable);
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Stores the code so it survives saveInstanceState, then shows it in the view.
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * On restore, the SMS code and last tick come back, and initView resumes the timer from that
     * tick. The document response must already be set through setArguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        initView();
    }

    @Override
    public void onEvent(Event event) {

        // Other screens share the bus, so only events whose class unique id matches this view's id
        // are handled.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId())
            return;

        // action codes: 151 - send payment SMS, 152 - confirm payment SMS code
        switch (event.getEventType()) {
            // Start and finish events disable and then re-enable the control of the running
            // request, either the resend link or the confirm button.
            case START_REQUEST:
                switch (event.getActionCode()) {
                    case Action.SEND_SMS_TRANSFER_ACTION:
                        getMvpView().updateEnablingSmsButton(false);
                        break;
                    case Action.CONFIRM_TRANSFER_ACTION:
                        getMvpView().updateEnablingButton(false);
                        break;
                }
                break;
            case FINISH_REQUEST:
                switch (event.getActionCode()) {
                    case Action.CONFIRM_TRANSFER_ACTION:
                        getMvpView().updateEnablingButton(true);
                        break;
                    case Action.SEND_SMS_TRANSFER_ACTION:
                        getMvpView().updateEnablingSmsButton(true);
                        break;
                }
                break;
            case SUCCESS_REQUEST:
                EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;

                switch (event.getActionCode()) {

                    case Action.SEND_SMS_TRANSFER_ACTION:

                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();

                        // A delivered SMS restarts the full countdown from its first second, so
                        // the resend link stays disabled until it ends.
                        startTimer(Constants.TIMER_VALUE);
                        break;

                    case Action.CONFIRM_TRANSFER_ACTION:

                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        // The document is put into StateManager under "rur_transfer_response"
                        // before the view is told of success.
                        StateManager.getInstance().setData("rur_transfer_response",mSaveRurTransferDocumentResponse);
                        getMvpView().confirmationSuccess(mSaveRurTransferDocumentResponse, isCharge);

                        break;


                }
                break;
            case FAIL_REQUEST:

                switch (event.getActionCode()) {

                    case Action.SEND_SMS_TRANSFER_ACTION:
                    // Both requests share one failure path, so a failed resend shows the same
                    // dialogs as a failed confirmation.
                    case Action.CONFIRM_TRANSFER_ACTION:

                        undisposable(mDisposable);
                        EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                        switch (eventFailRequestData.getErrorKind()) {

                            case UNAUTHORIZED_ERROR:
                                // Session errors close the progress dialog before leaving the
                                // screen; the other listed kinds turn it into an error dialog
                                // instead.
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            case ATTEMPT_COUNT_ERROR:
                                getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            case LOCKED_SMS_TOKEN_ERROR:
                                // Passing this as the callback together with a dialog id routes
                                // the OK click back to onOkButtonClick.
                                getMvpView().errorProgressDialog(LOCKED_DIALOG, this, eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            case EXPIRED_SMS_TOKEN_ERROR:
                                getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, eventFailRequestData.getErrorData().getErrorMessage());
                                break;
                            // An unlisted error kind only disposes the request and leaves the
                            // progress dialog as it is.
                            default:
                                break;
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onOkButtonClick(int aDialogId) {
        // Other dialog ids are ignored.
        switch (aDialogId) {
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
        }
    }

    @Override
    public void redirectSmsCode() {
        // onEvent closes this progress dialog on success and also restarts the countdown; on
        // failure it turns the dialog into an error dialog.
        getMvpView().startProgressDialog();
        // action code 151: send payment SMS
        mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                "int_fund_transfer",
                String.valueOf(mSaveRurTransferDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SEND_SMS_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Only the code and the last tick are restored; the document response is not in the bundle
        // and must come from setArguments again.
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects args[0] to be the document response and args[1] a Boolean. Null args leaves both
        // fields unchanged, and a null args[1] fails on unboxing.
        if (args != null) {
            mSaveRurTransferDocumentResponse = (SaveRurTransferDocumentResponse) args[0];
            isCharge = (boolean) (Boolean) args[1];
        }

    }

    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        // Each emitted flag enables or disables the confirm button directly; a null observable is
        // ignored.
        if (codeObservable != null) {
            mCodeObservable = codeObservable;

            mValidationDisposable = mCodeObservable
                    .subscribe(ob -> {
                        getMvpView().updateEnablingButton(ob);
                    });
            addDisposable(mValidationDisposable);
        }
    }
}
