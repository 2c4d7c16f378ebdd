/*
 * Confirms an account-closing order with a code, typically sent by SMS: it runs a resend
 * countdown, sends or resends the code, submits the entered code and reacts to results delivered
 * through the event bus. Each request is tagged with an action code and this view's unique id, and
 * onEvent acts only on events carrying that id, so every outcome is handled there. After a
 * confirmed closing of an account whose deposit name marks it as a child account, it looks up the
 * matching money box and deletes it before reporting success. The elapsed countdown and entered
 * code survive recreation through the saved bundle, while the close-account response is reread
 * from StateManager. mDisposable holds the most recent request and is replaced as each step of
 * that chain starts.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.childdebit.ChildMoneyBox;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.IConfirmCloseAccountContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also serves as the progress dialog's OK-button listener, receiving EXPIRED_DIALOG or
 * LOCKED_DIALOG back in onOkButtonClick.
 */
@ConfigPersistent
public class ConfirmCloseAccountPresenter
        extends BaseEventBusPresenter<IConfirmCloseAccountContract.View>
        implements IConfirmCloseAccountContract.Presenter,
        ProgressDialog.OnOkButtonClickCallbackListener {
    /**
     * Bundle key for the entered code, written in saveInstanceState and read in
     * restoreInstanceState.
     */
    private static final String SAVE_SMS_CODE =
            "ConfirmCloseAccountPresenter.SAVE_SMS_CODE";

    /**
     * Bundle key for mTimerValue, the elapsed seconds of the countdown.
     */
    private static final String SAVE_TIMER =
            "ConfirmCloseAccountPresenter.SAVE_TIMER";
    private static final String SAVE_CLOSE_ACCOUNT_RESPONSE =
            "ConfirmCloseAccountPresenter.SAVE_CLOSE_ACCOUNT_RESPONSE";

    /**
     * Starting from empty disposables lets undisposable run before any request or timer exists;
     * mDisposable is reassigned to each request in turn: send, confirm, money box list, filter and
     * delete.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    /**
     * Kept only as a reference to the stream passed to setValidationFields; the subscription
     * itself lives in mValidationDisposable.
     */
    private Observable<Boolean> mCodeObservable;

    /**
     * Close-account order whose document id and first confirmation type feed the send and confirm
     * requests; set in initView or restoreInstanceState and read without null checks.
     */
    private SaveCloseAccountResponse mSaveCloseAccountResponse;

    /**
     * Last code entered or supplied through initSmsCode; saved across recreation.
     */
    private String mSmsCode;
    /**
     * Seconds elapsed on the resend countdown; it is saved in the bundle and the countdown resumes
     * from it on restore.
     */
    private long mTimerValue;

    /**
     * Dialog ids sent with the expired-token and locked-token error dialogs so onOkButtonClick can
     * tell which one was dismissed.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;

    private Context context;
    /**
     * Account being closed, set by setArguments; its deposit name decides whether the money box
     * cleanup runs and its id selects the box.
     */
    private Account account;

    @Inject
    public ConfirmCloseAccountPresenter() {
        // Empty for constructor
    }

    /**
     * Resends the code: both buttons stay disabled and the progress dialog open until the
     * SEND_SMS_PAYMENT_ACTION result arrives; success restarts the full countdown, and a
     * FINISH_REQUEST event re-enables the resend button.
     */
    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .sendPaymentSms("close_account_order",
                        String.valueOf(mSaveCloseAccountResponse.getDocument().getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SEND_SMS_PAYMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable
                    .subscribe(bool -> getMvpView().updateEnablingButton(bool));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On restore the view is rebuilt and the timer resumes from the saved value.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            getMvpView().initView(mSaveCloseAccountResponse, account);
            // For example, if 30 seconds had elapsed, the timer restarts with duration TIMER_VALUE
            // - 30 and its first tick maps to 31, so the countdown continues where it stopped; a
            // saved 0 restarts the full countdown.
            startTimer((int) (Constants.TIMER_VALUE - mTimerValue));
        } else {
            initView();
        }
    }

    private void initView() {
        // Falls back to the response stored under "close_account_response"; restore reads it under
        // the same key.
        if (mSaveCloseAccountResponse == null) {
            mSaveCloseAccountResponse =
                    StateManager.getInstance().getData("close_account_response",
                            SaveCloseAccountResponse.class);
        }
        // account is whatever setArguments stored, so it is null here if setArguments has not run
        // yet.
        getMvpView().initView(mSaveCloseAccountResponse, account);
        int timer = Constants.TIMER_VALUE;
        startTimer(timer);
    }

    /**
     * Replaces any running countdown and shows the disabled resend label with the full remaining
     * duration, then ticks once a second on the main thread.
     */
    private void startTimer(int duration) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, getTimerText(duration));
        mTimerDisposable =
                Observable.interval(1, TimeUnit.SECONDS)
                        .take(duration)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            // interval() emits 0 first, so shifting by one makes the tick count
                            // elapsed seconds; for example tick 0 becomes 1, and 119 seconds
                            // remain. A shorter countdown is offset so it ends at 120 too.
                            tick += 1 + Constants.TIMER_VALUE - duration;
                            updateTime(tick);
                        });
        addDisposable(mTimerDisposable);
    }

    /**
     * Takes elapsed seconds: before the end it records them for saving and shows TIMER_VALUE minus
     * them as remaining; at exactly TIMER_VALUE it stops the countdown and turns the label into
     * the clickable resend link.
     */
    private void updateTime(long tick) {
        if (tick != Constants.TIMER_VALUE) {
            mTimerValue = tick;
            long time = Constants.TIMER_VALUE - tick;
            getMvpView().updateTime(getTimerText(time));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData successRequestData =
                        (EventSuccessRequestData) event;

                int eventCode = event.getActionCode();
                switch (eventCode) {
                    case Action.SEND_SMS_PAYMENT_ACTION:
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        /* Рестарт таймера для отправки Sms-кода */
                        int timerValue = Constants.TIMER_VALUE;
                        startTimer(timerValue);
                        break;
                    case Action.CONFIRM_PAYMENT_ACTION:
                        undisposable(mDisposable);
                        // A deposit name containing "EID_CHILD" keeps the progress dialog open
                        // while the child's money box is looked up and deleted; success is
                        // reported only at the end of that chain.
                        if (account.getDepositName().contains("EID_CHILD")) {
                            getChildMoneySendList();
                        } else {
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess();
                        }
                        break;
                    case Action.GET_MONEY_BOX_LIST_ACTION:
                        undisposable(mDisposable);
                        // The filter picks the money box tied to this account; a filter error
                        // still ends in success.
                        ArrayList<ChildMoneyBox> childList =
                                (ArrayList<ChildMoneyBox>) successRequestData.getData().getValue();
                        mDisposable =
                                Utils
                                        .makeObservable(() -> filterMoneyBoxList(childList))
                                        .subscribe(childMoneyBox ->
                                                        filterMoneyBoxListSuccess(childMoneyBox),
                                                error -> filterMoneyBoxListError());
                        addDisposable(mDisposable);
                        break;
                    case Action.DELETE_MONEY_BOX_ACTION:
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        getMvpView().confirmationSuccess();
                        break;
                    default:
                        break;
                }
                break;
            // A FINISH_REQUEST event for any action re-enables the resend button.
            case FINISH_REQUEST:
                getMvpView().updateEnablingSmsButton(true);
                break;
            case FAIL_REQUEST:
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                int failEventCode = event.getActionCode();
                switch (failEventCode) {
                    case Action.SEND_SMS_PAYMENT_ACTION:
                    case Action.CONFIRM_PAYMENT_ACTION:
                        undisposable(mDisposable);
                        // Send and confirm failures map by error kind: request errors show the
                        // throwable, server errors their message, unauthorized and logout errors
                        // close the dialog and go to the view's handlers, and token errors show a
                        // dialog whose OK press reaches onOkButtonClick.
                        switch (eventFailRequestData.getErrorKind()) {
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
                            case DEFAULT_ERROR:
                                getMvpView()
                                        .errorProgressDialog(
                                                eventFailRequestData
                                                        .getErrorData()
                                                        .getErrorMessage());
                                break;
                            case EXPIRED_SMS_TOKEN_ERROR:
                                getMvpView().errorProgressDialog(
                                        EXPIRED_DIALOG,
                                        this,
                                        eventFailRequestData
                                                .getErrorData()
                                                .getErrorMessage());
                                break;
                            case LOCKED_SMS_TOKEN_ERROR:
                                getMvpView().errorProgressDialog(
                                        LOCKED_DIALOG,
                                        this,
                                        eventFailRequestData
                                                .getErrorData()
                                                .getErrorMessage());
                                break;
                            case ATTEMPT_COUNT_ERROR:
                                getMvpView().errorProgressDialog(
                                        eventFailRequestData
                                                .getErrorData()
                                                .getErrorMessage());
                                break;
                            default:
                                break;
                        }
                        break;
                    // A failed money box lookup or deletion still reports success, because the
                    // closing was already confirmed before this chain started.
                    case Action.GET_MONEY_BOX_LIST_ACTION:
                    case Action.DELETE_MONEY_BOX_ACTION:
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        getMvpView().confirmationSuccess();
                        break;
                }
                break;
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        if (mSaveCloseAccountResponse.getConfirmation()
                .getConfirmationTypesList().get(0).getType()
                .equalsIgnoreCase("SMS")) {
            getMvpView().updateEnablingButton(false);
            getMvpView().updateEnablingSmsButton(false);
        }
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        // The outcome arrives in onEvent as CONFIRM_PAYMENT_ACTION.
        mDisposable = getDataManager().getRequestManager()
                .confirmPaymentSms(mSaveCloseAccountResponse.getConfirmation()
                                .getConfirmationTypesList().get(0).getType(),
                        "close_account_order",
                        String.valueOf(mSaveCloseAccountResponse.getDocument().getId()),
                        new PaymentSmsCode(mSmsCode),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CONFIRM_PAYMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mSaveCloseAccountResponse = null;
        mSmsCode = null;
        mCodeObservable = null;
        super.detachView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The close-account response is not written to the bundle here; restore expects it under
        // "close_account_response" in StateManager.
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
        mSaveCloseAccountResponse = StateManager.getInstance()
                .getData("close_account_response", SaveCloseAccountResponse.class);
    }

    @Override
    public void onOkButtonClick(int dialogId) {
        switch (dialogId) {
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            default:
                break;
        }
    }

    @Override
    public void setArguments(Object... object) {
        if (object != null) {
            account = (Account) object[0];
        }
    }

    private void getChildMoneySendList() {
        mDisposable =
                getDataManager().getRequestManager()
                        .getMoneyBoxListChild(
                                false,
                                new BaseSupportApiRequestDataController(
                                        getEventBusController(),
                                        Action.GET_MONEY_BOX_LIST_ACTION,
                                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Returns the first non-null box whose deposit id equals the account id, or null when the list
     * is null or has no match; for example boxes with deposit ids 5 and 7 and account id 7 give
     * the second box.
     */
    private ChildMoneyBox filterMoneyBoxList(ArrayList<ChildMoneyBox> children) {
        ChildMoneyBox result = null;
        if (children != null) {
            for (ChildMoneyBox child : children) {
                if (child != null && child.getDepositId() != null && child.getDepositId().equals(account.getId())) {
                    result = child;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Deletion is requested only for a found box; its DELETE_MONEY_BOX_ACTION result reports
     * success whether it succeeds or fails.
     */
    private void filterMoneyBoxListSuccess(ChildMoneyBox child) {
        if (child != null) {
            mDisposable = getDataManager()
                    .getRequestManager()
                    .deleteMoneyBoxListChild(
                            false,
                            String.valueOf(child.getId()),
                            new BaseSupportApiRequestDataController(
                                    getEventBusController(),
                                    Action.DELETE_MONEY_BOX_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    private void filterMoneyBoxListError() {
        getMvpView().completeProgressDialog();
        getMvpView().confirmationSuccess();
    }

    /**
     * Covers the whole resend string with a touchable span whose click asks the view to resend,
     * plus an underline; the span ends are the string's length, read again from resources.
     */
    private SpannableString getRequestText() {
        SpannableString requestText = new SpannableString(
                FieldConverter.getString(R.string.attach_device_sms_resend));
        requestText.setSpan(new TouchableSpan(
                        FieldConverter.getColor(R.color.dustyOrange),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getColor(R.color.dirtyOrange),
                        FieldConverter.getColor(R.color.white)) {
                    @Override
                    public void onClick(View widget) {
                        getMvpView().redirectSmsCode();
                    }
                },
                0,
                FieldConverter.getString(R.string.attach_device_sms_resend).length(),
                0);
        requestText.setSpan(new UnderlineSpan(), 0,
                FieldConverter.getString(R.string.attach_device_sms_resend).length(), 0);
        return requestText;
    }

    /**
     * Fills the timer resource's placeholder with the seconds as text, so 45 yields the template
     * with "45" substituted.
     */
    private SpannableString getTimerText(long value) {
        return new SpannableString(
                String.format(
                        FieldConverter.getString(R.string.attach_device_sms_timer),
                        String.valueOf(value)));
    }

    private Context getContext() {
        if (context == null) {
            context = App.mInstance;
        }
        return context;
    }
}
