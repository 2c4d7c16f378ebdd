/*
 * Runs the sign-up SMS-code step: it confirms the entered code, requests a new one, and counts
 * down until a resend is allowed. Requests start from confirmCode or redirectSmsCode with a
 * controller tagged by action code and the view's unique id. Their results arrive in onEvent,
 * which matches that id and action to update the dialog, the session and the buttons. The
 * countdown is an Rx interval whose progress is kept in mTimerValue and saved with the sessions
 * and code. restoreInstanceState must run before initView so that the countdown resumes from the
 * saved tick instead of starting over.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter;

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
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.ISignUpSmsCodeContract;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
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
public class SignUpSmsCodePresenter extends BaseEventBusPresenter<ISignUpSmsCodeContract.View> implements ISignUpSmsCodeContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * This holds the one request in flight; confirm and resend share it, so starting one replaces
     * the reference to the other.
     */
    private Disposable mDisposable = Disposables.empty();

    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    /**
     * This stores the last tick shown, from 1 to TIMER_VALUE - 1; updateTime never stores
     * TIMER_VALUE itself, so a restored countdown always has at least one second left.
     */
    private long mTimerValue;

    private Observable<Boolean> mCodeObservable;

    private String mSession;
    private String mSmsSession;
    private String mSmsCode;

    /**
     * The keys carry the class name so they stay apart from other entries in the same Bundle.
     */
    private final static String SAVE_SESSION = "SignUpSmsCodePresenter.SAVE_SESSION";
    private final static String SAVE_SMS_SESSION = "SignUpSmsCodePresenter.SAVE_SMS_SESSION";
    private final static String SAVE_SMS_CODE = "SignUpSmsCodePresenter.SAVE_SMS_CODE";
    private final static String SAVE_TIMER = "SignUpSmsCodePresenter.SAVE_TIMER";

    /**
     * The two ids let the single onOkButtonClick callback tell which error dialog was confirmed.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;

    @Inject
    public SignUpSmsCodePresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A restore brings back the fields first; the view and the timer start either way, the
        // timer from the restored tick.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSession = savedInstanceState.getString(SAVE_SESSION);
        mSmsSession = savedInstanceState.getString(SAVE_SMS_SESSION);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        // The tick is restored here; initView restarts the countdown from it.
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
        getMvpView().initSmsSession(mSmsSession);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SESSION, mSession);
        outState.putString(SAVE_SMS_SESSION, mSmsSession);
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // The first argument is the session and the second the SMS session, both cast to
            // String; a null array leaves both fields unchanged.
            mSession = (String) args[0];
            mSmsSession = (String) args[1];
        }
    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    private void initView() {
        getMvpView().initView();
        getMvpView().initSmsSession(mSmsSession);
        // As an example, with TIMER_VALUE 120 and a saved tick of 30, the countdown restarts with
        // 90 seconds; on a fresh start mTimerValue is 0, so it runs the full 120.
        startTimer(Constants.TIMER_VALUE - mTimerValue);
    }

    private void startTimer(long seconds) {
        // The previous countdown is disposed first so that two intervals never update the same
        // button.
        undisposable(mTimerDisposable);

        // The button is disabled and shows the full remaining time right away, because the
        // interval's first emission comes only after one second.
        getMvpView().updateRequestSmsButton(false, getTimerText(seconds));

        // counts down the seconds left of 120 before the code can be requested again
        mTimerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(seconds)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // interval emits 0 to seconds - 1, so ticks run up to 120; at tick 120 the
                    // countdown ends.
                    updateTime(aLong + 1L + Constants.TIMER_VALUE - seconds);
                });
        addDisposable(mTimerDisposable);

    }

    /**
     * Each tick below TIMER_VALUE is stored and shown as seconds left, for example tick 31 shows
     * 89; the tick equal to TIMER_VALUE stops the interval and turns the button into the clickable
     * resend text.
     */
    private void updateTime(long tick) {
        if (tick != Constants.TIMER_VALUE) {
            mTimerValue = tick;
            getMvpView().updateTime(getTimerText(Constants.TIMER_VALUE - tick));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> observable) {
        if (observable != null) {
            mCodeObservable = observable;
            // Every emission toggles the confirm button; a null observable is ignored and leaves
            // no subscription.
            mValidationDisposable = mCodeObservable.subscribe(aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        // Both buttons stay disabled until a FINISH_REQUEST event for this request re-enables
        // them.
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        // The controller carries SEND_SIGN_UP_OTP_ACTION and the view's unique id, and these are
        // what onEvent matches to pick up this request's outcome.
        mDisposable = getDataManager().getRequestManager().signUpOtp(mSession, mSmsCode, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SEND_SIGN_UP_OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void redirectSmsCode() {
        // The confirm button is disabled here, and FINISH_REQUEST re-enables it only for the
        // confirm action, so after a resend it waits for the validation stream to emit again.
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);

        getMvpView().startProgressDialog();
        // Only the main session is sent; the new SMS session comes back in the success event.
        mDisposable = getDataManager().getRequestManager().resendSignUpOtp(mSession, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.RESEND_SIGN_UP_OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens' requests carry a different unique id and are skipped.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // resend of the sms code
                        case Action.RESEND_SIGN_UP_OTP_ACTION:
                            undisposable(mDisposable);
                            // The success payload is taken as the new SMS session string, and the
                            // countdown then restarts from the full TIMER_VALUE.
                            mSmsSession = (String) successRequestData.getData().getValue();
                            getMvpView().initSmsSession(mSmsSession);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // confirmation of the sms code
                        case Action.SEND_SIGN_UP_OTP_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.RESEND_SIGN_UP_OTP_ACTION:
                        case Action.SEND_SIGN_UP_OTP_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData failRequestData = (EventFailRequestData) event;
                            switch (failRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    // Expired and locked tokens open dialogs that report back to
                                    // this presenter under their own ids, so onOkButtonClick can
                                    // send the view to the matching screen.
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, failRequestData.getErrorData().getErrorMessage());
                                    break;
                            }

                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    // The SMS button is re-enabled after either request, but the confirm button
                    // only after a confirm attempt.
                    if (event.getActionCode() == Action.SEND_SIGN_UP_OTP_ACTION) {
                        getMvpView().updateEnablingButton(true);
                    }
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
        }
    }

    @Override
    public void detachView() {
        // Only the two sessions are cleared; the code and the timer tick remain in the presenter.
        mSmsSession = null;
        mSession = null;

        super.detachView();
    }

    private SpannableString getRequestText() {
        SpannableString spannableString = new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));
        // The touchable span covers the whole resend text, and clicking it asks the view to
        // resend, which in turn leads to redirectSmsCode.
        spannableString.setSpan(new TouchableSpan(
                        FieldConverter.getColor(R.color.dustyOrange),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getColor(R.color.dirtyOrange),
                        FieldConverter.getColor(R.color.white)) {
                    @Override
                    public void onClick(View widget) {
                        getMvpView().redirectSmsCode();
                    }
                }
                , 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        // The underline covers the same full range as the touchable span.
        spannableString.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        return spannableString;
    }

    private SpannableString getTimerText(long tick) {
        // The seconds are passed as a String, so the format resource must use a string
        // placeholder.
        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(tick)));
    }

    @Override
    public void onOkButtonClick(int dialogId) {
        // Any dialog id other than the two declared ones is ignored.
        switch (dialogId) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }
}
