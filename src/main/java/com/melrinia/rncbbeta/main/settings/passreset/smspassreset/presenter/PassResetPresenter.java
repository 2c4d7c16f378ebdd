/*
 * Drives the SMS-code password reset screen. On a fresh start the view is asked to request a code,
 * and the request result arrives as an event carrying a token. A 900-second countdown then runs
 * before a new code may be requested. Entering a code sends it to the server, and a success event
 * ends the flow through confirmationSuccess. Both requests share mDisposable and report back
 * through onEvent, filtered by the view's unique id; failures re-enable the buttons and send
 * locked or expired tokens to dialogs whose OK button returns here through onOkButtonClick.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.IPassResetContract;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class PassResetPresenter extends BaseEventBusPresenter<IPassResetContract.View> implements
        IPassResetContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Request codes handed to the error dialog together with this presenter; onOkButtonClick gets
     * the same value back to tell which dialog was confirmed.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;
    /**
     * Countdown length in seconds before a new SMS code may be requested; it is also passed to the
     * view's initView together with the token.
     */
    private static final int TIMER_CODE = 900;
    private static final String SAVE_SMS_CODE = "SmsCodePresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "SmsCodePresenter.SAVE_TIMER";

    /**
     * Application context, kept so getContext can fetch it again after detachView clears it.
     */
    private Context mContext = App.mInstance;
    /**
     * Holds whichever request is in flight; each new request overwrites it and the matching
     * response event disposes it.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    private Observable<Boolean> mCodeObservable;
    /**
     * Latest elapsed second written by updateTime on each tick before the countdown ends.
     */
    private long mTimerValue;
    private String mSmsCode;

    @Inject
    public PassResetPresenter() {
    }

    /**
     * Fetches the application instance again when the field has been cleared, so callers after
     * detachView still get a context.
     */
    private Context getContext() {
        if (mContext == null) mContext = App.mInstance;
        return mContext;
    }

    /**
     * Builds the request-again text shown once the countdown ends: the whole string is made
     * clickable and underlined, and a tap calls the view's redirectSmsCode.
     */
    private SpannableString getRequestText() {
        SpannableString spannableString = new SpannableString(
                FieldConverter.getString(R.string.setting_pass_reset_redirect_sms));
        int color = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        int colorPressed = FieldConverter.getColor(R.color.turquoiseBlueTwo);
        TouchableSpan touchableSpan = new TouchableSpan(color, FieldConverter.getColor(R.color.white),
                colorPressed, FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        };
        // The span runs from 0 to the full string length, so a tap anywhere on the text triggers
        // the click.
        spannableString.setSpan(touchableSpan, 0, (FieldConverter.getString(
                R.string.setting_pass_reset_redirect_sms)).length(), 0);
        spannableString.setSpan(new UnderlineSpan(), 0, (FieldConverter.getString(
                R.string.setting_pass_reset_redirect_sms)).length(), 0);
        return spannableString;
    }

    /**
     * Fills the timer string resource with the given number of seconds.
     */
    private SpannableString getTimerText(long timer) {
        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer),
                String.valueOf(timer)));
    }

    /**
     * Runs only on a fresh start and asks the view to begin the SMS code request flow.
     */
    private void initView() {
        getMvpView().redirectSmsCode();
    }

    /**
     * Disposes any running timer first, so a second call never leaves two timers updating the
     * view, then hides the request link.
     */
    private void startTimer(int duration) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, null);
        // The full duration is shown at once, because the first tick arrives only a second later.
        getMvpView().updateTime(String.valueOf(duration), duration);

        // interval emits from 0, so the elapsed seconds are the tick plus one
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(duration)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateTime(tick + 1L));
        // The timer is kept in the field and also registered with the base presenter, so
        // updateTime can stop it when the countdown ends.
        addDisposable(mTimerDisposable);
    }

    /**
     * Turns elapsed seconds into remaining time: for time 1 the view gets 899 both as text and as
     * the number for the circle. take limits the ticks to 0 through 899, so elapsed values run 1
     * to 900. At 900 the timer is disposed and the clickable request text replaces the countdown.
     */
    private void updateTime(long time) {
        if (time != TIMER_CODE) {
            mTimerValue = time;
            getMvpView().updateTime(String.valueOf(TIMER_CODE - time), (int) (TIMER_CODE - time));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    /**
     * Locks both buttons, keeps the code, shows the progress dialog and sends the code under
     * action PASS_RESET; the outcome arrives later in onEvent under that action.
     */
    @Override
    public void confirmCode(String smsCode) {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();

        // 276: confirmation of the entered code
        mDisposable = getDataManager()
                .getRequestManager()
                .resetPass(RequestParams.geConfirmOtpParams(mSmsCode), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.PASS_RESET,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // Clears held references before the base class detaches the view.
        mContext = null;
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSmsCode = null;
        super.detachView();
        super.detachView();
    }

    /**
     * Stores the given code and shows it in the view's input.
     */
    @Override
    public void initSmsCode(String code) {
        mSmsCode = code;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * A null bundle means a fresh start, which begins the code request; otherwise only
     * restoreInstanceState runs and no new request is sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            initView();
        } else restoreInstanceState(savedInstanceState);
    }

    /**
     * Ignores events whose unique id differs from the view's, so responses meant for other screens
     * on the same event bus are dropped.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId())
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData success = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // Response to the new-code request, whose first list element is the token.
                        // A null or empty token is reported as a bad request and the buttons are
                        // re-enabled, but loading completes and the countdown starts in either
                        // case.
                        case Action.CONFIRM_PASS_RESET:
                            undisposable(mDisposable);

                            ArrayList<String> result1 = (ArrayList<String>) success.getData().getValue();

                            if (result1.get(0) != null && !result1.get(0).isEmpty()) {
                                getMvpView().initView(result1.get(0), TIMER_CODE);
                            } else {
                                getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_bad_request));
                                getMvpView().updateEnablingButton(true);
                                getMvpView().updateEnablingSmsButton(true);
                            }

                            getMvpView().completeLoading();

                            startTimer(TIMER_CODE);

                            break;
                        // Response to the code confirmation: closes the progress dialog and tells
                        // the view the reset succeeded.
                        case Action.PASS_RESET:
                            undisposable(mDisposable);

                            ArrayList<String> result2 = (ArrayList<String>) success.getData().getValue();

                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                            break;
                    }

                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failed = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // Failures of the code request show as loading errors, except a locked or
                        // expired token, which opens a dialog tagged with its code.
                        case Action.CONFIRM_PASS_RESET:
                            undisposable(mDisposable);

                            getMvpView().updateEnablingButton(true);
                            getMvpView().updateEnablingSmsButton(true);

                            switch (failed.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failed.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failed.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorLoading(failed.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, failed.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, failed.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        // Failures of the confirmation go through the progress dialog that
                        // confirmCode opened; locked and expired tokens use the tagged dialog as
                        // on the request path.
                        case Action.PASS_RESET:
                            undisposable(mDisposable);

                            getMvpView().updateEnablingButton(true);
                            getMvpView().updateEnablingSmsButton(true);

                            switch (failed.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failed.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failed.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(failed.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, failed.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, failed.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
                // Re-enables both buttons whenever a matching request finishes, whatever its
                // outcome.
                case FINISH_REQUEST:
                    getMvpView().updateEnablingButton(true);
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
    }

    /**
     * Called from the error dialog's OK button. The code chosen in onEvent decides whether the
     * view handles an expired or a locked token, and other codes do nothing.
     */
    @Override
    public void onOkButtonClick(int code) {
        switch (code) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }

    /**
     * Locks both buttons and shows loading while a new SMS code is requested under action
     * CONFIRM_PASS_RESET; the token comes back through onEvent.
     */
    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().startLoading();
        // 275: request of a new SMS code
        mDisposable = getDataManager()
                .getRequestManager()
                .getConfirmResetPass(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CONFIRM_PASS_RESET,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Each value from the code's validity stream enables or disables the confirm button; a null
     * stream is ignored and nothing is subscribed.
     */
    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable.subscribe(aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void saveInstanceState(Bundle savedState) {
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {
    }

    @Override
    public void setArguments(Object... args) {

    }

    @Override
    public void destroyObject() {

    }
}
