/*
 * Runs SMS code confirmation for an SMS-info document: it holds the server response and document
 * type, runs a countdown before offering a resend, and sends confirm or resend requests whose
 * results come back as event-bus events. The fragment first supplies arguments through
 * setArguments; onCreate then restores saved state and starts the view and timer. confirmCode and
 * redirectSmsCode both read smsInfoResponse and docType, so these must be set before either is
 * called. Both request kinds are stored in mDisposable, so only the latest request is held there.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter;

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
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.IConfirmSmsInfoContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class ConfirmSmsInfoPresenter extends BaseEventBusPresenter<IConfirmSmsInfoContract.View>
        implements IConfirmSmsInfoContract.Presenter {

    /**
     * The response is kept in the StateManager singleton under this key, not in the Bundle;
     * destroyObject removes it when the screen finishes for good.
     */
    private static final String SAVE_SMS_INFO_RESPONSE = "ConfirmSmsInfoPresenter.SAVE_SMS_INFO_RESPONSE";
    private static final String SAVE_DOC_TYPE = "ConfirmSmsInfoPresenter.SAVE_DOC_TYPE";

    private Disposable mDisposable, mTimerDisposable;
    private long mTimerValue;

    private Observable<Boolean> mCodeObservable;
    private Disposable mValidationDisposable;

    private SmsInfoResponse smsInfoResponse;
    private String docType;
    private String mSmsCode;

    @Inject
    public ConfirmSmsInfoPresenter() {
    }

    /**
     * Applies a +7 mobile mask and then hides the tail. A fully filled mask ends in "dd dd", so
     * replacing the last four characters with "• ••" hides the last three digits and keeps the
     * space.
     */
    private String formatPhoneNumber(String phoneNumber) {
        String mobileMask = "+7 ([000]) [000] [00] [00]";
        CaretString ct = new Mask(mobileMask).apply(new CaretString(phoneNumber, phoneNumber.length()), true);
        String result = ct.getFormattedText().getString();
        return result.substring(0, result.length() - 4) + "• ••";
    }

    /**
     * The whole string is one clickable span, and tapping it calls the view's redirectSmsCode,
     * which clears the field and calls back into redirectSmsCode here to request a new code.
     */
    private SpannableString getRequestText() {

        SpannableString spanableString = new SpannableString(FieldConverter.getString(R.string.bill_payment_confirm_request_sms));
        spanableString.setSpan(new TouchableSpan(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white),
                FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View widget) {
                getMvpView().redirectSmsCode();
            }
        }, 0, FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0);
        return spanableString;

    }

    /**
     * The timer starts even when there is no user profile; only the phone line in the title is
     * skipped.
     */
    private void initView() {
        if (getDataManager().getUserProfile() != null) {
            getMvpView().initView(formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile()), Constants.TIMER_VALUE);
        }
        startTimer(Constants.TIMER_VALUE);
    }

    /**
     * interval emits 0, 1, 2 … and take(sec) stops after sec ticks, so updateTime receives 1
     * through sec. For example, with sec 3 the view shows 3, then 2, then 1, and the third tick
     * reveals the resend link. Any running timer is disposed first, so a resend restarts the
     * countdown instead of running two countdowns.
     */
    private void startTimer(long sec) {
        undisposable(mTimerDisposable);

        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(sec), (int) sec);

        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(sec)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    updateTime(timer + 1);
                });
        addDisposable(mTimerDisposable);
    }

    /**
     * Compares against Constants.TIMER_VALUE rather than the sec given to startTimer, which
     * matches because every caller here passes that constant. The displayed value counts down as
     * TIMER_VALUE minus ticks, and the final tick hides the timer and shows the resend link.
     */
    private void updateTime(long time) {
        if (time != Constants.TIMER_VALUE) {
            mTimerValue = time;
            getMvpView().updateTime(String.valueOf(Constants.TIMER_VALUE - time), (int) (Constants.TIMER_VALUE - time));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void confirmCode(String code) {

        // Keeps the code so that initSmsCode and a later request see the same value; the progress
        // dialog stays open until onEvent completes or errors it.
        this.mSmsCode = code;
        getMvpView().startProgressDialog();

        // Only the first confirmation type in the response is used. The result does not come
        // through this Disposable; it arrives in onEvent under CONFIRM_SMS_SMS_INFO with this
        // view's unique id.
        mDisposable = getDataManager()
                .getRequestManager()
                .confirmPaymentSms(smsInfoResponse.getConfirmation().getConfirmationTypesList().get(0).getType(),
                        docType,
                        String.valueOf(smsInfoResponse.getSmsInfoDocument().getId()),
                        new PaymentSmsCode(mSmsCode),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CONFIRM_SMS_SMS_INFO,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    /**
     * Removes the shared saved response so a later screen does not restore a stale one.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SMS_INFO_RESPONSE);
    }

    /**
     * Clears all arguments as well as subscriptions, so a presenter reused after detaching needs
     * setArguments again before requests.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mValidationDisposable = null;
        this.smsInfoResponse = null;
        this.docType = null;
        this.mSmsCode = null;
        super.detachView();
    }

    /**
     * Used for codes delivered by broadcast: the presenter stores the code and then pushes it back
     * to the view to fill the field.
     */
    @Override
    public void initSmsCode(String code) {
        this.mSmsCode = code;
        getMvpView().initSmsCode(this.mSmsCode);
    }

    /**
     * State is restored before initView so a recreated screen already has its response and
     * document type when the timer and requests run.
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
        // Events for other screens share the bus, so only events tagged with this view's unique id
        // are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData data = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        // SMS code re-requested
                        case Action.GET_SMS_SMS_INFO: {
                            // A successful resend restarts the full countdown and hides the resend
                            // link again.
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        }
                        // SMS code confirmed
                        case Action.CONFIRM_SMS_SMS_INFO: {
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().successSms();
                            break;
                        }

                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData data = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SMS_SMS_INFO:
                        case Action.CONFIRM_SMS_SMS_INFO: {
                            undisposable(mDisposable);

                            // A key-value message, when present, is shown first, and the
                            // error-kind switch below can then show another message.
                            if (data.getErrorData() != null && data.getErrorData().getKeyValueObject() != null) {
                                getMvpView().errorProgressDialog(data.getErrorData().getKeyValueObject().getValue());
                            }

                            switch (data.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(data.getThrowable());
                                    break;
                                }
                                // Unauthorized and logout cases close the dialog without an error
                                // message and hand control to the view.
                                case UNAUTHORIZED_ERROR: {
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
            }
        }
    }

    /**
     * The outcome arrives in onEvent as GET_SMS_SMS_INFO; on success the timer restarts.
     */
    @Override
    public void redirectSmsCode() {
        getMvpView().startProgressDialog();

        mDisposable = getDataManager()
                .getRequestManager()
                .getSmsCode(docType,
                        String.valueOf(smsInfoResponse.getSmsInfoDocument().getId()),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_SMS_SMS_INFO,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle inState) {
        docType = inState.getString(SAVE_DOC_TYPE);
        smsInfoResponse = StateManager.getInstance().getData(SAVE_SMS_INFO_RESPONSE,
                SmsInfoResponse.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_DOC_TYPE, docType);
        StateManager.getInstance().setData(SAVE_SMS_INFO_RESPONSE, smsInfoResponse);
    }

    @Override
    public void setArguments(Object... args) {
        if(args != null) {
            this.smsInfoResponse = (SmsInfoResponse) args[0];
            this.docType = (String) args[1];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> code) {
        if (code != null) {
            mCodeObservable = code;
            mValidationDisposable = mCodeObservable
                    .subscribe(isVal -> getMvpView().updateEnablingButton(isVal));

            addDisposable(mValidationDisposable);
        }
    }
}
