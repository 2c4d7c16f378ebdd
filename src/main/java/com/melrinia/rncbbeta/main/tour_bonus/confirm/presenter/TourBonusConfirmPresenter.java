/*
 * Drives the SMS confirmation screen for the bonus registration. It holds the registration body,
 * runs a countdown that ticks once a second before a resend link appears, sends the confirmation
 * and resend requests, and turns request results that arrive as events into view updates. Each
 * request carries a controller tagged with an action code and the view's unique id, and onEvent
 * matches results back by both. The body, the entered code and the elapsed seconds go into the
 * saved Bundle, so onCreate can restore them and resume the countdown. setArguments or a restore
 * must supply the body before confirmCode or redirectSmsCode runs.
 */
package com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter;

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
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.ITourBonusConfirmContract;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.TurBonusConfirmBody;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SupportOtpBody;
import com.melrinia.rncbbeta.rest.response.SupportToutBonusConfirmResponce;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Релизация презентера для экрана подтверждения регистрации в бонусной программе
 */
@ConfigPersistent
public class TourBonusConfirmPresenter extends BaseEventBusPresenter<ITourBonusConfirmContract.View>
        implements ITourBonusConfirmContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener{
    /**
     * saveInstanceState and restoreInstanceState share these keys; a value comes back only if both
     * sides use the same key.
     */
    private static final String SAVE_SMS_CODE = "TourBonusConfirmPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "TourBonusConfirmPresenter.SAVE_TIMER";
    private static final String SAVE_TOUR_BONUS_CONFIRM_DATA = "TourBonusConfirmPresenter.SAVE_TOUR_BONUS_CONFIRM_DATA";

    /**
     * These are passed as the position argument of error dialogs and matched again in
     * onOkButtonClick, which tells the locked-token case from the expired one.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;
    /**
     * This is compared as the string "1", ignoring case, against the code in the confirmation
     * response.
     */
    private static final int SUCCESS_CODE = 1;

    private String mSmsCode;
    /**
     * Holds the latest request subscription. Each new request overwrites it, and onEvent disposes
     * it once a result arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    private Observable<Boolean> mCodeObservable;
    private TurBonusConfirmBody turBonusConfirmBody;
    /**
     * Counts the countdown seconds already elapsed, not the seconds left. It stays 0 until the
     * first tick, and a missing Bundle entry restores it as 0, so initView then starts a full
     * countdown.
     */
    private long mTimerValue;

    @Inject
    public TourBonusConfirmPresenter() {
    }

    /**
     * Builds the resend link. The touchable span and the underline both cover the whole resource
     * text, and a tap asks the view, not this presenter, to request a new code.
     */
    private SpannableString getRequestText(){
        SpannableString ss = new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));
        TouchableSpan ts = new TouchableSpan(
                FieldConverter.getColor(R.color.dustyOrange),
                FieldConverter.getColor(R.color.white),
                FieldConverter.getColor(R.color.dirtyOrange),
                FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        };
        ss.setSpan(ts, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        UnderlineSpan us = new UnderlineSpan();
        ss.setSpan(us, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        return ss;
    }

    /**
     * Fills the timer string resource with the given seconds; every caller passes seconds
     * remaining.
     */
    private SpannableString getTimerText(long time){
        return new SpannableString(String.format(FieldConverter.getString(R.string.attach_device_sms_timer), String.valueOf(time)));
    }

    /**
     * Starts the 120 second countdown, or what is left of it after a restore, only when the
     * registration data came through setArguments or the saved state; otherwise it shows a
     * generic error.
     */
    private void initView() {
        if(turBonusConfirmBody != null){
            getMvpView().initView(turBonusConfirmBody);
            // Converts elapsed seconds into the remaining duration. For example, if TIMER_VALUE is
            // 120 and 30 seconds had elapsed before recreation, the countdown restarts with 90.
            startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
        } else {
            getMvpView().customErrorLoading(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    private void startTimer(int timerDuration) {
        // Cancels any running countdown first, so a resend or a restore never leaves two timers
        // updating the view. The resend link is then disabled and replaced by the starting time.
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, getTimerText(timerDuration));
        // Emits 0 to timerDuration-1 once a second; the +1 and the offset turn this into elapsed
        // seconds that end at 120.
        mTimerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(timerDuration)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTime(aLong + 1 + Constants.TIMER_VALUE - timerDuration));
        addDisposable(mTimerDisposable);
    }

    /**
     * Receives elapsed seconds. In the example with 90 of 120 seconds left, the first tick passes
     * 31 and shows 89 left. The last tick passes 120, which stops the timer and swaps in the
     * resend link. mTimerValue is not set to the full value at that point, so it stays at 119, and
     * a later restore runs a one-second countdown before the link appears again.
     */
    private void updateTime(long timer) {
        if (timer != Constants.TIMER_VALUE) {
            mTimerValue = timer;
            getMvpView().updateTime(getTimerText(Constants.TIMER_VALUE - mTimerValue));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        mSmsCode = smsCode;
        turBonusConfirmBody.setPass(mSmsCode);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager()
                .getRequestManager()
                .confirmTurBonus(
                        turBonusConfirmBody,
                        new BaseSupportApiRequestDataController(getEventBusController(), Action.SEND_TOUR_BONUS_CONFIRM_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // Clears only the request reference; the timer, the validation subscription and the saved
        // fields are kept.
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        // Drops every subscription reference and the stored code, then detaches the view through
        // the same base method that detachView uses. The registration body and the elapsed seconds
        // are left as they are.
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void initSmsCode(String smsCode) {
        // Stores the code so it is saved with the instance state, then passes it on to the view.
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * After recreation the state is restored and initView resumes the timer from the saved value.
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
        // Only events tagged with this view's unique id are handled; that is the same id given to
        // each request controller.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    switch (event.getActionCode()) {
                        // повторная отправка СМС-кода
                        case Action.SEND_TOUR_BONUS_REQUEST_ACTION:
                            // A new code was sent, so the countdown restarts at the full duration
                            // and the resend link is hidden again.
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // подтверждение регистрации
                        case Action.SEND_TOUR_BONUS_CONFIRM_ACTION:
                            undisposable(mDisposable);
                            SupportToutBonusConfirmResponce response = (SupportToutBonusConfirmResponce) ((EventSuccessRequestData) event)
                                    .getData().getValue();
                            // Any code other than "1" counts as a refusal: the server's message is
                            // shown, and closing the dialog ends the screen.
                            if (response.getTourBonusConfirmBody().getCode().equalsIgnoreCase(String.valueOf(SUCCESS_CODE))) {
                                getMvpView().completeProgressDialog();
                                getMvpView().confirmationSuccess();
                            } else {
                                getMvpView().errorProgressDialog(new ProgressDialog.OnOkButtonClickCallbackListener() {
                                    @Override
                                    public void onOkButtonClick(int position) {
                                        getMvpView().finish();
                                    }
                                },
                                        response.getTourBonusConfirmBody().getMessage());
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    // Failures of the resend request and the confirmation request share one
                    // handler, which picks the dialog by error kind.
                    switch (event.getActionCode()) {
                        case Action.SEND_TOUR_BONUS_REQUEST_ACTION:
                        case Action.SEND_TOUR_BONUS_CONFIRM_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData data = (EventFailRequestData) event;
                            switch (data.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(data.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    // This presenter is the OK callback, so LOCKED_DIALOG comes
                                    // back as the position in onOkButtonClick and the view is told
                                    // the token is locked. EXPIRED_DIALOG works the same way for
                                    // an expired token.
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG,
                                            TourBonusConfirmPresenter.this,
                                            data.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG,
                                            TourBonusConfirmPresenter.this,
                                            data.getErrorData().getErrorMessage());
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
                // Arrives for any action carrying this view's id, and re-enables the resend button
                // that redirectSmsCode disabled.
                case FINISH_REQUEST:
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
        }
    }

    @Override
    public void onOkButtonClick(int position) {
        // Positions other than the two dialog ids are ignored.
        switch (position) {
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
        // Both buttons are disabled here. The resend button comes back with FINISH_REQUEST, while
        // the confirm button changes again only when the validation observable emits.
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        SupportOtpBody body = new SupportOtpBody();
        // Requests a new one-time code of type "turBonus" for the phone in the registration body;
        // on success, onEvent restarts the countdown.
        body.setType("turBonus");
        body.setPhone(turBonusConfirmBody.getPhone());
        mDisposable = getDataManager()
                .getRequestManager()
                .sendSupportOtp(
                        body,
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.SEND_TOUR_BONUS_REQUEST_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * The body may be null if it was never saved. The timer value is restored here; onCreate
     * restarts the countdown from it.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        turBonusConfirmBody = savedInstanceState.getParcelable(SAVE_TOUR_BONUS_CONFIRM_DATA);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Saves elapsed seconds rather than seconds remaining; initView converts them back after
        // restore.
        outState.putParcelable(SAVE_TOUR_BONUS_CONFIRM_DATA, turBonusConfirmBody);
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void setArguments(Object... args) {
        // Only args[0] is read, and it is cast to TurBonusConfirmBody; a null array leaves the
        // current body unchanged.
        if (args != null) {
            turBonusConfirmBody = ((TurBonusConfirmBody) args[0]);
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> codeValidationObservable) {
        // A null observable is ignored. Otherwise each call adds a subscription that enables or
        // disables the confirm button with every emitted value.
        if(codeValidationObservable != null){
            mCodeObservable = codeValidationObservable;
            mValidationDisposable = mCodeObservable.subscribe(isEnable -> getMvpView().updateEnablingButton(isEnable));
            addDisposable(mValidationDisposable);
        }
    }
}
