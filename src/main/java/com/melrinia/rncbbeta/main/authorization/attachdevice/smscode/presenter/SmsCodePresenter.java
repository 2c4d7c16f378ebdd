/*
 * Drives the SMS one-time-code step of attaching a device. It starts a countdown from the login
 * response, sends the entered code or a resend request, and reacts to the results, which arrive as
 * bus events. setArguments must supply the LoginResponse before onCreate, because view setup, the
 * timer and both requests read its session, phones and expiry. On success onEvent saves the
 * returned credentials and then calls confirmationSuccess, while a resend restarts the timer with
 * the new response. Timer progress and the entered code survive recreation in the Bundle, and the
 * response itself is kept in StateManager.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter;

import android.content.Context;
import android.os.Build;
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
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.ISmsCodeContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.rest.response.OtpResponse;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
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
public class SmsCodePresenter extends BaseEventBusPresenter<ISmsCodeContract.View> implements ISmsCodeContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Keys for saved state; the login response is stored in StateManager under its key instead of
     * in the Bundle.
     */
    private final static String SAVE_SMS_CODE = "SmsCodePresenter.SAVE_SMS_CODE";
    private final static String SAVE_TIMER = "SmsCodePresenter.SAVE_TIMER";
    private final static String SAVE_LOGIN_RESPONSE_DATA = "SmsCodePresenter.SAVE_LOGIN_RESPONSE_DATA";

    /**
     * Dialog codes passed to errorProgressDialog with this presenter as listener and returned
     * through onOkButtonClick, so a locked token can be told apart from an expired one.
     */
    private final static int LOCKED_DIALOG = 102;
    private final static int EXPIRED_DIALOG = 101;

    /**
     * Last value passed to updateTime, in seconds from the start of the countdown; it is saved so
     * that a recreated screen resumes from it.
     */
    private long mTimerValue;
    private LoginResponse mLoginResponse;
    private String mSmsCode;

    /**
     * Cleared in detachView; getContext reloads it from App.mInstance when it is needed again.
     */
    private Context mContext = App.mInstance;
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    private Observable<Boolean> mCodeObservable;

    @Inject
    public SmsCodePresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null state means a fresh screen, so the view and a full countdown are built from the
        // response given in setArguments; otherwise the saved state is restored.
        if (savedInstanceState == null) {
            initView();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void confirmCode(String smsCode) {

        // Both buttons stay disabled until the FINISH_REQUEST event for this request turns them
        // back on in onEvent.
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);

        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        // The request carries the entered code, the session from the login response and the device
        // model. Its result is posted on the event bus under OTP_ACTION and the view's unique id,
        // which onEvent matches.
        mDisposable = getDataManager().getRequestManager()
                .otp(RequestParams.getOtpParams(mSmsCode, mLoginResponse.getSession(), Build.MODEL),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Only records the code and echoes it to the view; no request is sent here.
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void redirectSmsCode() {

        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);

        getMvpView().startProgressDialog();

        // Asks for a new code within the same session; a successful reply is a fresh LoginResponse
        // that replaces the current one and restarts the timer.
        mDisposable = getDataManager().getRequestManager()
                .resendOtp(RequestParams.getResendParams(mLoginResponse.getSession()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.RESEND_OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        mContext = null;
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;

        mCodeObservable = null;

        mLoginResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void setArguments(Object... args) {
        // Expects the LoginResponse from the previous step as the first argument; a null array
        // leaves the current response unchanged.
        if (args != null) {
            mLoginResponse = (LoginResponse) args[0];
        }
    }

    /* ************************************************************************** */
    /* CALLBACK */
    /* ************************************************************************** */

    @Override
    public void onEvent(Event event) {
        // Events for other screens on the same bus carry a different id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successResponseData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.OTP_ACTION: {
                            // The request subscription has finished, so it is disposed before
                            // mDisposable is reused for the follow-up work.
                            undisposable(mDisposable);
                            OtpResponse otpResponse = (OtpResponse) successResponseData.getData().getValue();
                            // Credentials are stored first; the confirmation UI is shown only
                            // after saveUserData's observable emits.
                            mDisposable = Utils.makeObservable(() -> saveUserData(otpResponse))
                                    .subscribe(savePhones -> successSmsConfirm());
                            addDisposable(mDisposable);
                            break;
                        }
                        case Action.RESEND_OTP_ACTION: {
                            undisposable(mDisposable);
                            LoginResponse response = (LoginResponse) successResponseData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            // The new response must replace the old one before startTimer, because
                            // startTimer and updateTime read the expiry from mLoginResponse.
                            mLoginResponse = response;
                            startTimer(mLoginResponse.getExpiresIn(), 0);
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData errorResponseData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.OTP_ACTION:
                        case Action.RESEND_OTP_ACTION:
                            undisposable(mDisposable);
                            // Lockout and expiry show a dialog tied to a code, so pressing OK
                            // leads to the matching view action. The other kinds only show the
                            // error message, or the throwable for request errors.
                            switch (errorResponseData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(errorResponseData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(errorResponseData.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(errorResponseData.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR: {
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, errorResponseData.getErrorData().getErrorMessage());
                                    break;
                                }
                                case EXPIRED_SMS_TOKEN_ERROR: {
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, errorResponseData.getErrorData().getErrorMessage());
                                    break;
                                }
                            }
                            break;
                    }
                    break;
                }
                // Arrives after either request ends, successful or not, and re-enables the buttons
                // that were disabled when it began.
                case FINISH_REQUEST: {
                    getMvpView().updateEnablingButton(true);
                    getMvpView().updateEnablingSmsButton(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onOkButtonClick(int dialogCode) {
        // Codes other than the two dialog codes are ignored.
        switch (dialogCode) {
            case LOCKED_DIALOG: {
                getMvpView().lockedSmsToken();
                break;
            }
            case EXPIRED_DIALOG: {
                getMvpView().smsTokenExpired();
                break;
            }
        }
    }

    /* ************************************************************************** */
    /* ABSTRACT METHODS */
    /* ************************************************************************** */

    @Override
    public void saveInstanceState(Bundle outState) {
        // The response object is kept in StateManager outside the Bundle; destroyObject removes it
        // once the presenter is released.
        StateManager.getInstance().setData(SAVE_LOGIN_RESPONSE_DATA, mLoginResponse);
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mLoginResponse = StateManager.getInstance().getData(SAVE_LOGIN_RESPONSE_DATA, LoginResponse.class);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
        getMvpView().initView(getPhoneNumbers(mLoginResponse.getPhones()));
        // The countdown resumes from the saved tick: with expiresIn 60 and a saved value of 20,
        // the first update is 21 and shows 39 seconds left.
        startTimer(mLoginResponse.getExpiresIn(), (int) mTimerValue);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_LOGIN_RESPONSE_DATA);
    }

    /* ************************************************************************** */
    /* OWN METHODS */
    /* ************************************************************************** */

    @Override
    public void setValidationFields(Observable<Boolean> mCodeObservable) {

        // A null observable is ignored; each value it emits enables or disables the confirm button
        // directly.
        if (mCodeObservable != null) {
            this.mCodeObservable = mCodeObservable;
            mValidationDisposable = this.mCodeObservable.subscribe(enabled -> getMvpView().updateEnablingButton(enabled));
            addDisposable(mValidationDisposable);
        }
    }

    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    private void initView() {
        getMvpView().initView(getPhoneNumbers(mLoginResponse.getPhones()));
        startTimer(mLoginResponse.getExpiresIn(), 0);
    }

    /**
     * Joins the numbers with commas and no spaces, so ["a","b","c"] gives "a,b,c"; a null or empty
     * list gives an empty string.
     */
    private String getPhoneNumbers(ArrayList<String> phoneNumbers) {
        StringBuilder phoneStringBuilder = new StringBuilder("");
        if (phoneNumbers != null && phoneNumbers.size() != 0) {
            for (int i = 0; i < phoneNumbers.size(); i++) {
                if ((phoneNumbers.size() - 1) == i) {
                    phoneStringBuilder.append(phoneNumbers.get(i));
                } else {
                    phoneStringBuilder.append(phoneNumbers.get(i) + ",");
                }
            }
        }
        return phoneStringBuilder.toString();
    }

    private SpannableString getTimerText(long timer) {

        // Fills the format placeholder of the timer string resource with the number of seconds.
        return new SpannableString(String
                .format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(timer)));
    }

    private SpannableString getRequestText() {
        SpannableString s = new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));

        int linkBkgColor = FieldConverter.getColor(R.color.dustyOrange);
        int linkClColor = FieldConverter.getColor(R.color.dirtyOrange);
        int linkBkgPressedColor = FieldConverter.getColor(R.color.white);
        int linkClPressedColor = FieldConverter.getColor(R.color.white);

        // The touchable span and the underline cover the whole resend text. Tapping it calls the
        // view's redirectSmsCode and sends no request from here.
        s.setSpan(new TouchableSpan(linkBkgColor, linkBkgPressedColor, linkClColor, linkClPressedColor) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        }, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);


        s.setSpan(new UnderlineSpan(), 0,
                FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);

        return s;
    }

    private void startTimer(int expiresIn, int start) {
        // Disposing the previous timer first stops a resend or a restore from running two
        // countdowns at once.
        undisposable(mTimerDisposable);
        // The view's maximum always comes from the current response; the expiresIn argument only
        // sets the tick count and the first label.
        getMvpView().setMaxTimer(mLoginResponse.getExpiresIn());
        getMvpView().updateRequestSmsButton(false, getTimerText(expiresIn));
        // Ticks are offset by the already elapsed time when restoring
        mTimerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(expiresIn)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> updateTime(value + 1 + start));
        addDisposable(mTimerDisposable);
    }

    /**
     * Tries the secure store first and records in AppStorage which store holds the credentials. On
     * SecureStorageException both username and password go to AppStorage and the flag is set to
     * false. The username is written to AppStorage in both cases, and the method always returns
     * true so the observable has a value to emit.
     */
    private boolean saveUserData(OtpResponse otpResponse) {

        try {
            SecurePreferences.setValue("username", otpResponse.getUsername());
            SecurePreferences.setValue("password", otpResponse.getPassword());
            AppStorage.setStringValue("username", otpResponse.getUsername(), getContext());
            AppStorage.setBooleanValue("login_data_is_save_in_keystore", true, getContext());
        } catch (SecureStorageException e1) {
            AppStorage.setStringValue("username", otpResponse.getUsername(), getContext());
            AppStorage.setStringValue("password", otpResponse.getPassword(), getContext());
            AppStorage.setBooleanValue("login_data_is_save_in_keystore", false, getContext());
        }

        return true;
    }

    private void updateTime(long value) {
        // Before the end, the label and the progress both get the seconds remaining, so value 15
        // of 60 gives 45. When the value reaches expiresIn, the timer is disposed and the resend
        // link becomes active.
        if (value != mLoginResponse.getExpiresIn()) {
            mTimerValue = value;
            getMvpView().updateTime(mLoginResponse.getExpiresIn() - value, (int) (mLoginResponse.getExpiresIn() - value));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    private void successSmsConfirm() {
        undisposable(mDisposable);
        // detachView clears the response, so it can be null here; in that case an error is shown
        // instead of success.
        if (mLoginResponse != null) {
            getMvpView().completeProgressDialog();
            getMvpView().confirmationSuccess();
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
        }
    }
}
