/*
 * Drives an SMS-code confirmation screen: it shows the masked phone number, counts down second by
 * second before a new code may be requested, sends the entered code or a resend request, and
 * reacts to results that arrive as event-bus events. The operation and document type must be set
 * before onCreate, because both requests read them. Each request is posted with the view's unique
 * id and an action code, and onEvent handles only events carrying that same id. The operation
 * object is kept in StateManager across recreation and is removed by destroyObject.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter;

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
import com.melrinia.rncbbeta.dataclasses.miraccept.SmsConfirm;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.IConfirmConnectMirAcceptContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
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
public class ConfirmConnectMirAcceptPresenter extends BaseEventBusPresenter<IConfirmConnectMirAcceptContract.View>
        implements IConfirmConnectMirAcceptContract.Presenter {

    /**
     * Holds the latest server request; each new confirm or resend request replaces it.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable;
    private String mSmsCode;
    private static final String SAVE_OPERATION_DATA = "ConfirmConnectMirAcceptPresenter.SAVE_OPERATION_DATA";
    private static final String SAVE_DOC_TYPE = "ConfirmConnectMirAcceptPresenter.SAVE_DOC_TYPE";


    private OperationDetailResponse operationDetailResponse;
    private Observable<Boolean> mCodeObservable;
    /**
     * Seconds elapsed in the current countdown, as the last tick value from 1 upward.
     */
    private long mTimerValue;
    private String docType;

    @Inject
    public ConfirmConnectMirAcceptPresenter() {
    }

    @Override
    public void setArguments(Object... args) {
        // Expects at least two elements in this order: the operation, then the document type. The
        // fragment passes exactly that. A null array leaves the fields unchanged.
        if (args != null) {
            operationDetailResponse = (OperationDetailResponse) args[0];
            docType = (String) args[1];
        }
    }

    private String formatPhoneNumber(String number) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");
        CaretString caretString = new CaretString(number, number.length());
        // With autocomplete on, the mask lays the digits into "+7 (xxx) xxx xx xx" groups.
        Mask.Result result = mask.apply(caretString, true);
        // The substring below swaps the last four characters (the second digit of the next-to-last
        // pair, a space and the final pair) for bullets, so the formatted text must have at least
        // four characters.
        String field = result.getFormattedText().getString();
        // hide the last digits of the phone number
        field = field.substring(0, field.length() - 4) + "\u2022 \u2022\u2022";
        return field;
    }

    /**
     * Builds the request-SMS link. The span covers the whole string. A tap calls the view's
     * redirectSmsCode, which in the fragment clears the field and then calls this presenter's
     * redirectSmsCode to ask for a new code.
     */
    private SpannableString getRequestText() {
        String phoneNumberText = FieldConverter
                .getString(R.string.bill_payment_confirm_request_sms);
        SpannableString spannableString = new SpannableString(phoneNumberText);

        TouchableSpan linkPhoneNumber = new TouchableSpan(
                FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white),
                FieldConverter.getColor(R.color.turquoiseBlueTwo),
                FieldConverter.getColor(R.color.white)) {
            @Override
            public void onClick(View view) {
                getMvpView().redirectSmsCode();
            }
        };
        spannableString.setSpan(linkPhoneNumber, 0,
                FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(),
                0);
        return spannableString;
    }


    /**
     * The phone line is shown only when a user profile exists, but the countdown starts either
     * way.
     */
    private void initView() {
        if (getDataManager().getUserProfile() != null) {
            getMvpView().initView(formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile()),
                    Constants.TIMER_VALUE);
        }
        startTimer(Constants.TIMER_VALUE);
    }

    /**
     * Disposes any running timer so a resend never runs two countdowns, hides the link and shows
     * the full timeout. interval emits 0, 1, 2… and take keeps timeOut of them, so updateTime gets
     * 1 through timeOut; with timeOut 60 it gets 1 through 60. Ticks are made on an io thread and
     * delivered on the main thread, where the view is changed.
     */
    private void startTimer(long timeOut) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(timeOut), (int) timeOut);
        mTimerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(timeOut)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateTime(tick + 1L));
        addDisposable(mTimerDisposable);
    }

    /**
     * Compares against Constants.TIMER_VALUE rather than the timeout passed to startTimer. Both
     * callers pass that constant, so the last tick ends the countdown. For example, with a
     * constant of 60, value 15 shows "45" and sets progress 45, while value 60 disposes the timer
     * and shows the request link instead of "0".
     */
    private void updateTime(long value) {
        if (value != Constants.TIMER_VALUE) {
            mTimerValue = value;
            getMvpView().updateTime(
                    String.valueOf(Constants.TIMER_VALUE - mTimerValue),
                    (int) (Constants.TIMER_VALUE - mTimerValue)
            );
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }

    }

    /**
     * The document type goes into the Bundle, but the operation object is kept in the StateManager
     * singleton under a fixed key. restoreInstanceState reads both back, and destroyObject removes
     * the stored operation.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_DOC_TYPE, docType);
        StateManager.getInstance()
                .setData(SAVE_OPERATION_DATA, operationDetailResponse);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        docType = savedInstanceState.getString(SAVE_DOC_TYPE);
        operationDetailResponse = StateManager.getInstance()
                .getData(SAVE_OPERATION_DATA, OperationDetailResponse.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    /**
     * Stores the code, shows progress and posts the confirmation with the document type and the
     * operation id as text, so operationDetailResponse must be non-null. The body also carries a
     * fixed "1" and a fixed sentence of agreement with the bank's tariffs. The outcome returns
     * through onEvent under CONFIRM_SMS_MIRACCEPT.
     */
    @Override
    public void confirmCode(String code) {
        mSmsCode = code;
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().getConfirmSms(
                docType,
                String.valueOf(operationDetailResponse.getOperation().getId()),
                new SmsConfirm("1",
                        "С тарифами банка ознакомлен и согласен", mSmsCode),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.CONFIRM_SMS_MIRACCEPT,
                        getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mValidationDisposable = null;
        operationDetailResponse = null;
        docType = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(ConfirmConnectMirAcceptPresenter.SAVE_OPERATION_DATA);
    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens share the bus, and the unique-id check drops them.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // A successfully resent code restarts the countdown from the full timeout.
                        case Action.GET_SMS_MIRACCEPT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // A confirmed code hands control to the view, which in the fragment sets a
                        // result and finishes the activity.
                        case Action.CONFIRM_SMS_MIRACCEPT:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().successSms();
                            break;
                    }
                    break;
                // Failures of both actions are handled the same way. A key-value message in the
                // error data, when present, goes to the progress dialog first. The error kind then
                // decides the rest: a default error shows the error message, or just closes the
                // dialog if there is no error data; a request error shows the throwable; an
                // unauthorized or logout error closes the dialog and then sends the user on. Other
                // action codes are ignored.
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SMS_MIRACCEPT_ACTION:
                        case Action.CONFIRM_SMS_MIRACCEPT:
                            undisposable(mDisposable);
                            if (eventFailRequestData.getErrorData() != null
                                    && eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                            }
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    if (eventFailRequestData.getErrorData() != null) {
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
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
    public void redirectSmsCode() {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().getSmsCode(
                docType,
                String.valueOf(operationDetailResponse.getOperation().getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_SMS_MIRACCEPT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void setValidationFields(Observable<Boolean> observableCode) {
        if (observableCode != null) {
            mCodeObservable = observableCode;
            mValidationDisposable = mCodeObservable.subscribe(
                    aBoolean -> getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }

}
