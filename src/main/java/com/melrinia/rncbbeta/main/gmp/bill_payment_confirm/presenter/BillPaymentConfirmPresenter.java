/*
 * Drives the screen where the user enters an SMS code to confirm a bill payment document.
 * setArguments supplies the saved transfer document plus an optional GMP subscription and state
 * charge, and onCreate then restores saved state, sends an OTP analytics event and starts a
 * countdown after which a tappable request-SMS link appears. confirmCode and redirectSmsCode fire
 * requests whose results come back asynchronously through onEvent, matched by action code and the
 * view's unique id. A validation Observable from the view toggles the confirm button, while
 * mSmsCode and mTimerValue survive recreation through the Bundle.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter;

import android.os.Bundle;
import android.text.SpannableString;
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
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.IBillPaymentConfirmContract;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also serves as the progress dialog's OK-button callback, mapping dialog codes to view actions.
 */
@ConfigPersistent
public class BillPaymentConfirmPresenter extends BaseEventBusPresenter<IBillPaymentConfirmContract.View>
        implements IBillPaymentConfirmContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Bundle keys are prefixed with the class name so they do not clash with other entries in the
     * same Bundle.
     */
    private static final String SAVE_SMS_CODE = "BillPaymentConfirmPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "BillPaymentConfirmPresenter.SAVE_TIMER";

    /**
     * Dialog codes handled by onOkButtonClick; any other code is ignored there.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;

    /**
     * Holds the latest network request; confirmCode and redirectSmsCode each overwrite it, and
     * onEvent releases it when a result arrives.
     */
    private Disposable mDisposable;
    private Disposable mTimerDisposable;
    private Disposable mValidationDisposable;
    /**
     * Set by setArguments; every request reads its document id, and confirmCode also reads its
     * first confirmation type, so it must be set before either request is sent.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private GmpSubscription gmpSubscription;
    private Observable<Boolean> mCodeObservable;
    private String mSmsCode;
    private StateCharge stateCharge;
    /**
     * Last elapsed-seconds count from the countdown, saved to and restored from the Bundle.
     */
    private long mTimerValue;

    @Inject
    public BillPaymentConfirmPresenter() {
        // Start with empty disposables so the fields are non-null before the first timer or
        // request replaces them.
        mDisposable = Disposables.empty();
        mTimerDisposable = Disposables.empty();
        mValidationDisposable = Disposables.empty();
    }


    private String formatPhoneNumber(String phoneNumber) {
        String buf = Utils.formatPhoneNumber(phoneNumber);
        // Keeps a prefix of the formatted text whose length is the raw input length minus four,
        // then appends a masked tail; for example, a 12-character raw number keeps the first 8
        // formatted characters. A raw number shorter than four characters makes substring throw.
        return buf.substring(0, phoneNumber.length() - 4) + "• ••";
    }

    private SpannableString getRequestText() {
        // The span covers the whole string, so tapping any part of it asks the view to redirect
        // the SMS code; pressed and normal colors are identical, so pressing shows no visual
        // change.
        SpannableString spannableString = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));
        int textColor = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int pressedTextColor = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int backgroundColor = FieldConverter.getColor(R.color.white);
        int pressedBackgroundColor = FieldConverter.getColor(R.color.white);
        TouchableSpan span = new TouchableSpan(textColor, backgroundColor, pressedTextColor, pressedBackgroundColor) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        };
        spannableString.setSpan(span, 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        return spannableString;
    }

    private void initView() {
        // The masked phone is shown only when a user profile is loaded, but the countdown starts
        // either way.
        if (getDataManager().getUserProfile() != null) {
            getMvpView().initView(formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile()), Constants.TIMER_VALUE);
        }
        startTimer(Constants.TIMER_VALUE);
    }

    private void startTimer(long duration) {
        // Any running countdown is released first so a resend never leaves two timers updating the
        // view.
        undisposable(mTimerDisposable);
        // The request link is hidden and the full duration is shown at once, before the first tick
        // arrives one second later.
        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(duration), (int) duration);
        // interval emits 0, 1, 2 and so on, and take(duration) stops after duration ticks; adding
        // one turns each tick into seconds elapsed, so the last tick passes duration itself. Ticks
        // are delivered on the main thread, where the view is touched.
        mTimerDisposable =
                Observable.interval(1L, TimeUnit.SECONDS)
                        .take(duration)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(elapsed -> updateTime(elapsed + 1));
        addDisposable(mTimerDisposable);

    }

    private void updateTime(long duration) {
        // Remaining time is TIMER_VALUE minus elapsed; were TIMER_VALUE 60, elapsed 1 shows 59 and
        // elapsed 59 shows 1. When elapsed reaches TIMER_VALUE the timer is released and the
        // request-SMS link replaces the countdown, which relies on startTimer being called with
        // TIMER_VALUE.
        if (duration != Constants.TIMER_VALUE) {
            mTimerValue = duration;
            long buf = Constants.TIMER_VALUE - duration;
            getMvpView().updateTime(String.valueOf(buf), (int) buf);
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }

    }


    @Override
    public void confirmCode(String smsCode) {
        mSmsCode = smsCode;
        // The button lock and progress dialog are applied only when the first confirmation type is
        // SMS, ignoring case, but the request below is sent whatever the type. Assumes
        // setArguments has run and the confirmation type list is non-empty.
        if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("SMS")) {
            getMvpView().updateEnablingButton(false);
            getMvpView().startProgressDialog();
        }
        // The controller tags the result with CONFIRM_TRANSFER_ACTION and the view's unique id,
        // which is how onEvent later picks it out.
        mDisposable = getDataManager().getRequestManager().confirmPaymentSms(mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType(),
                "rur_ext_fund_transfer", String.valueOf(mSaveRurTransferDocumentResponse.getDocument().getId()),
                new PaymentSmsCode(mSmsCode), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CONFIRM_TRANSFER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // References are dropped before the base class detaches the view.
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void onCreate(Bundle outState) {
        // A non-null Bundle means the screen is being recreated, so the saved code and timer value
        // are restored first.
        if (outState != null) {
            restoreInstanceState(outState);
        }
        // Both analytics events fire if both a subscription and a state charge were supplied;
        // setArguments must run before onCreate for either to fire.
        if (gmpSubscription != null) {
            AnalyticEvents.getInstance().sendBillPaymentOtpEvent(gmpSubscription.getIdentifier().getType());
        }
        if (stateCharge != null) {
            AnalyticEvents.getInstance().sendBillPaymentOtpEvent("uin");
        }
        initView();

    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void onEvent(final Event event) {
        // Events for other screens share the bus, so only events tagged with this view's unique id
        // are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    final EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // sms resend request
                        case Action.SEND_SMS_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // A successful resend restarts the full countdown, which hides the
                            // request link again.
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // payment confirmation request
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            // The analytics type is the subscription's identifier type, else "uin"
                            // when a state charge exists, else empty, in which case no success
                            // event is sent.
                            String type = "uin";
                            if (gmpSubscription != null) {
                                type = gmpSubscription.getIdentifier().getType();
                            } else if (stateCharge == null) {
                                type = "";
                            }
                            if (!ObjectUtils.isEmpty(type)) {
                                AnalyticEvents.getInstance().sendBillPaymentConfirmEvent(type, "success");
                            }
                            getMvpView().completeProgressDialog();
                            // The subscription and state charge are passed on as supplied, so
                            // either may be null.
                            getMvpView().confirmationSuccess(gmpSubscription, stateCharge);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    final EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.SEND_SMS_TRANSFER_ACTION:
                            undisposable(mDisposable);

                            // Resend failures only report the error; unauthorized and logout close
                            // the progress dialog first and hand over to the view, and an unlisted
                            // error kind does nothing further.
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
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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

                            break;
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            String type = "uin";
                            if (gmpSubscription != null) {
                                type = gmpSubscription.getIdentifier().getType();
                            } else if (stateCharge == null) {
                                type = "";
                            }
                            // Only default, request and locked-token errors send an analytics
                            // result, tagged error_valid, error_client and error_block; unlike the
                            // success path, the type is sent even when it is empty.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    AnalyticEvents.getInstance().sendBillPaymentConfirmEvent(type, "error_valid");
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    AnalyticEvents.getInstance().sendBillPaymentConfirmEvent(type, "error_client");
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    AnalyticEvents.getInstance().sendBillPaymentConfirmEvent(type, "error_block");
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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
                            break;
                    }
                    break;
            }
        }

    }

    @Override
    public void onOkButtonClick(int dialogCode) {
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
    public void redirectSmsCode() {
        // Locks the confirm button and shows progress, then requests a new SMS for the same
        // document; the outcome returns through onEvent as SEND_SMS_TRANSFER_ACTION.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("rur_ext_fund_transfer",
                String.valueOf(mSaveRurTransferDocumentResponse.getDocument().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SEND_SMS_TRANSFER_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle outState) {
        mSmsCode = outState.getString(SAVE_SMS_CODE);
        // getLong returns 0 when the key is absent.
        mTimerValue = outState.getLong(SAVE_TIMER);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }


    @Override
    public void setArguments(Object... object) {
        // Expects positional arguments: the saved transfer response, then the subscription, then
        // the state charge, where the last two may be null. Fewer than three elements or a wrong
        // type throws, while a null array leaves all three unset.
        if (object != null){
            mSaveRurTransferDocumentResponse = (SaveRurTransferDocumentResponse) object[0];
            gmpSubscription = (GmpSubscription) object[1];
            stateCharge = (StateCharge) object[2];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        // A null stream is ignored; each emitted value directly enables or disables the confirm
        // button.
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable.subscribe(isValid -> getMvpView().updateEnablingButton(isValid));
            addDisposable(mValidationDisposable);
        }
    }
}
