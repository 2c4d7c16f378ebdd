/*
 * Drives the card-block confirmation screen. It holds the block reason, card number and
 * Confirmation it is given, shows a masked phone number and a countdown, sends the entered code
 * for confirmation, and requests a new code when the resend link is tapped. Requests go through
 * the request manager with a controller tagged by an action code and the view's unique id. Their
 * results arrive later in onEvent from the event bus, which filters by that id and updates the
 * view. One RxJava interval drives the countdown, and the Confirmation survives recreation through
 * StateManager while the two strings go into the Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter;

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
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.cardblock.PasswordBody;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.ICardBlockConfirmContract;
import com.melrinia.rncbbeta.managers.StateManager;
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
public class CardBlockConfirmPresenter extends BaseEventBusPresenter<ICardBlockConfirmContract.View>
        implements ICardBlockConfirmContract.Presenter {

    /**
     * Keys for saved state. The reason and card number keys are Bundle keys, while
     * SAVE_CONFIRMATION is a StateManager key, because the Confirmation is kept outside the Bundle
     * and removed again in destroyObject.
     */
    private static final String SAVE_CARD_NUMBER = "CardBlockConfirmPresenter.SAVE_CARD_NUMBER";
    private static final String SAVE_CONFIRMATION = "CardBlockConfirmPresenter.SAVE_CONFIRMATION";
    private static final String SAVE_REASON = "CardBlockConfirmPresenter.SAVE_REASON";

    private String mReason;
    private String mCardNumber;
    private String mSmsCode;
    private Confirmation mConfirmation;
    /**
     * Holds the latest request subscription. Each redirectSmsCode or confirmOtp call replaces it,
     * and it is disposed when an event for this screen arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable;
    private Disposable mValidationDisposable;
    /**
     * Last elapsed second reported by the countdown, written only by updateTime.
     */
    private long mTimerValue;

    private Observable<Boolean> mCodeObservable;

    @Inject
    public CardBlockConfirmPresenter() {

    }

    /**
     * Expects reason, card number and Confirmation in that order. A shorter array throws
     * ArrayIndexOutOfBoundsException and wrong types throw ClassCastException, while a null array
     * leaves the fields untouched.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            mReason = (String) args[0];
            mCardNumber = (String) args[1];
            mConfirmation = (Confirmation) args[2];
        }
    }

    @Override
    public void confirmClicked(String code) {
        confirmOtp(code);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CONFIRMATION);
    }

    /**
     * Drops every held reference and argument before the base detach. After this, setArguments or
     * restoreInstanceState must run again before a request can be sent, because both requests read
     * mConfirmation.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mValidationDisposable = null;
        mConfirmation = null;
        mReason = null;
        mSmsCode = null;
        mCardNumber = null;
        super.detachView();
    }

    /**
     * Called from the fragment's SMS receiver. It writes the code back into the view's input,
     * whose text watcher then revalidates it and toggles the confirm button.
     */
    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    /**
     * A fresh start builds the view straight from the arguments. A recreated one first reloads the
     * saved reason, card number and Confirmation and then builds the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    /**
     * Handles the results of this presenter's requests. Events whose class unique id differs from
     * the view's are ignored, so requests from other screens on the same bus never reach this one.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    undisposable(mDisposable);
                    switch (event.getActionCode()) {
                        // A new code was sent, so close the progress and restart the countdown,
                        // which hides the resend link again.
                        case Action.SAVE_DOC_OTP_ACTION:
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // Code accepted, so open the success screen, whose result later finishes
                        // the activity.
                        case Action.SAVE_DOC_OTP_CONFIRM_ACTION:
                            getMvpView().openSuccessScreen();
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    undisposable(mDisposable);
                    EventFailRequestData errorEvent = (EventFailRequestData) event;
                    // A failure with no error data still restarts the timer for 209, while 210
                    // shows the error instead of the success screen.
                    if (event.getActionCode() == Action.SAVE_DOC_OTP_ACTION
                            && errorEvent.getErrorData() == null) {
                        startTimer(Constants.TIMER_VALUE);
                        getMvpView().completeProgressDialog();
                    } else if (event.getActionCode() == Action.SAVE_DOC_OTP_CONFIRM_ACTION
                            && errorEvent.getErrorData() == null) {
                        getMvpView().errorProgressDialog(errorEvent.getThrowable());
                    } else {
                        // Failures that carry error data. For SAVE_DOC_OTP_ACTION the resend link
                        // is re-enabled and shown, and then the case falls through into the shared
                        // handling below, since it has no break.
                        switch (event.getActionCode()) {
                            case Action.SAVE_DOC_OTP_ACTION:
                                getMvpView().updateEnablingSmsButton(true);
                                getMvpView().updateRequestSmsButton(true, getRequestText());
                            case Action.SAVE_DOC_OTP_CONFIRM_ACTION:
                                undisposable(mDisposable);
                                // The error kind picks the reaction: a message from the error
                                // data, the raw throwable, or closing the dialog before the
                                // unauthorized or logout flow.
                                switch (errorEvent.getErrorKind()) {
                                    case DEFAULT_ERROR:
                                        getMvpView().errorProgressDialog(errorEvent.getErrorData().getErrorMessage());
                                        break;
                                    case REQUEST_ERROR:
                                        getMvpView().errorProgressDialog(errorEvent.getThrowable());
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
                    }
                    break;
            }
        }
    }

    /**
     * Requests a new code for the stored Confirmation id, so mConfirmation must be set. Both
     * buttons stay disabled until the SAVE_DOC_OTP_ACTION event is handled in onEvent.
     */
    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .saveDocOtp(String.valueOf(mConfirmation.getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_DOC_OTP_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mReason = savedInstanceState.getString(SAVE_REASON);
        mCardNumber = savedInstanceState.getString(SAVE_CARD_NUMBER);
        // The Confirmation is read back from StateManager, where saveInstanceState put it, not
        // from the Bundle.
        mConfirmation = StateManager.getInstance().getData(SAVE_CONFIRMATION, Confirmation.class);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_REASON, mReason);
        outState.putString(SAVE_CARD_NUMBER, mCardNumber);
        StateManager.getInstance().setData(SAVE_CONFIRMATION, mConfirmation);
    }

    /**
     * Each emitted validity flag enables or disables the confirm button. Every call adds another
     * subscription, and the fragment calls this from both setListeners and initView.
     */
    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable.subscribe(aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }

    /**
     * Sends the entered code, wrapped in PasswordBody, for the stored Confirmation id. The outcome
     * comes back as a SAVE_DOC_OTP_CONFIRM_ACTION event.
     */
    private void confirmOtp(String code) {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .saveDocOtpConfirm(String.valueOf(mConfirmation.getId()),
                        new PasswordBody(code),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_DOC_OTP_CONFIRM_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Formats the profile phone through the input mask with autocomplete on, then replaces the
     * last four characters with bullets. For a fully filled mask those four are the last digit of
     * the second-to-last pair, the space and the final pair. The result therefore ends with the
     * first digit of that pair followed by the bullets.
     */
    private String formatPhoneNumber(String phoneNumber) {
        String phoneNumberStr = phoneNumber;
        Mask getFormat = new Mask("+7 ([000]) [000] [00] [00]");
        Mask.Result getPhoneFormatted = getFormat.apply(new CaretString(phoneNumberStr, phoneNumberStr.length()), true);
        String numberFormatted = getPhoneFormatted.getFormattedText().getString();
        return numberFormatted.substring(0, numberFormatted.length() - 4) + "\u2022 \u2022\u2022";
    }

    /**
     * Builds the resend label. The whole string is clickable through TouchableSpan, which calls
     * the view's redirectSmsCode to clear the field and request a new code, and the whole string
     * is also underlined.
     */
    private SpannableString getRequestText() {
        SpannableString requestText = new SpannableString(FieldConverter.getString(R.string.attach_device_sms_resend));
        requestText.setSpan(new TouchableSpan(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white),
                FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        }, 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        requestText.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        return requestText;
    }

    /**
     * The masked phone is shown only when a user profile exists, but the countdown starts either
     * way.
     */
    private void initView() {
        if (getDataManager().getUserProfile() != null) {
            getMvpView().initView(formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile()), Constants.TIMER_VALUE);
        }
        startTimer(Constants.TIMER_VALUE);
    }

    /**
     * Cancels any running countdown first so two timers never tick together, then hides the resend
     * link and shows the full timeout. The interval then emits 0 to timeout-1 once a second, and
     * these reach updateTime as 1 to timeout on the main thread.
     */
    private void startTimer(final int timeout) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(timeout), timeout);
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(timeout)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTime(aLong + 1));
        addDisposable(mTimerDisposable);
    }

    /**
     * Turns elapsed seconds into remaining ones. With a TIMER_VALUE of 60, tick 3 shows 57, and
     * tick 60 stops the countdown and shows the resend link instead. The check compares against
     * TIMER_VALUE, not the timeout passed to startTimer, and every caller here passes that same
     * constant.
     */
    private void updateTime(long timerValue) {
        if (timerValue != Constants.TIMER_VALUE) {
            mTimerValue = timerValue;
            getMvpView().updateTime(String.valueOf(Constants.TIMER_VALUE - mTimerValue), (int) (Constants.TIMER_VALUE - timerValue));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, this.getRequestText());
        }
    }
}
