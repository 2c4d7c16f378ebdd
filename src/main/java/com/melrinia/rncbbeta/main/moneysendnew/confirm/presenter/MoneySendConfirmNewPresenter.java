/*
 * Drives the screen where the user enters a one-time SMS code to confirm a money transfer or
 * payment. onCreate restores state, loads the saved document responses and transfer info from
 * StateManager, shows the masked phone and starts the resend countdown. confirmCode and
 * redirectSmsCode send requests chosen by transferType. Their results come back as bus events,
 * which onEvent matches by action code and screen id. A confirmed card-to-external-card transfer
 * triggers one more save-operation request before success is reported, so setArguments or
 * restoreInstanceState must set transferType before either request method runs.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter;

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
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewTransferInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveOperationObject;
import com.melrinia.rncbbeta.dataclasses.operation.MoneySendOtp;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.IMoneySendConfirmNewContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.MoneySendNewFormPaymentResponse;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.TouchableSpan;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Also acts as the OK callback of the locked-token and expired-token error dialogs, which are
 * handled in onOkButtonClick.
 */
@ConfigPersistent
public class MoneySendConfirmNewPresenter extends BaseEventBusPresenter<IMoneySendConfirmNewContract.View>
        implements IMoneySendConfirmNewContract.Presenter,
        ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Compared, ignoring case, with the first entry of a document's confirmation type list to
     * decide whether confirmCode disables both buttons.
     */
    private static final String SMS_CONFIRM_TYPE = "SMS";

    /**
     * Bundle keys. The card object is stored in StateManager under its key instead of in the
     * bundle, and destroyObject deletes that entry.
     */
    private static final String SAVE_SMS_CODE = "MoneySendConfirmNewPresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "MoneySendConfirmNewPresenter.SAVE_TIMER";
    private static final String SAVE_TRANSFER_TYPE = "MoneySendConfirmNewPresenter.SAVE_TRANSFER_TYPE";
    private static final String SAVE_CARD_OBJECT_DATA = "MoneySendConfirmNewPresenter.SAVE_CARD_OBJECT_DATA";
    private static final String SAVE_IS_SAVE_SENDER = "MoneySendConfirmNewPresenter.SAVE_IS_SAVE_SENDER";

    /**
     * Passed along with the error dialog and handed back to onOkButtonClick, so the locked-token
     * dialog can be told apart from the expired one.
     */
    private static final int LOCKED_DIALOG = 102;
    private static final int EXPIRED_DIALOG = 101;

    /**
     * Last elapsed-second count from updateTime, saved and restored with the instance state.
     */
    private long mTimerValue;
    private String mSmsCode;
    /**
     * Selects the request path in confirmCode and redirectSmsCode. It is matched, ignoring case,
     * against struct_payment, int_fund_transfer and CARD_TO_EXT_CARD.
     */
    private String transferType;

    private boolean isSaveSender;

    /**
     * Data for the save-operation request. Its orig ref number is filled from the confirmation
     * response before saveOperation sends it.
     */
    private SaveOperationObject saveOperationObject;

    /**
     * Carries the OTP uuid. A resend replaces it with the uuid from the new OTP response, and
     * confirmCode sends it together with the code.
     */
    private MoneySendNewTransferInfo moneySendNewTransferInfo;

    /**
     * confirmCode and redirectSmsCode read the transfer response for int_fund_transfer and the
     * payment response for struct_payment.
     */
    private SaveTransferDocumentResponse saveTransferDocumentResponse;
    private SavePaymentDocumentResponse savePaymentDocumentResponse;

    private SaveCardObject saveCardObject;

    /**
     * These start as empty disposables, so they are non-null before the first request, timer or
     * subscription. mDisposable holds the latest request and is overwritten by each new one.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mCodeObservable;

    @Inject
    public MoneySendConfirmNewPresenter() {
        super();
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (savedState != null) {
            restoreInstanceState(savedState);
        }
        initView();
    }

    /**
     * Each StateManager read is skipped when its field is already set, for example after
     * restoreInstanceState. The phone is shown only when a user profile exists, but the 120-second
     * countdown starts either way.
     */
    private void initView() {

        if (saveTransferDocumentResponse == null) {
            saveTransferDocumentResponse = StateManager
                    .getInstance()
                    .getData(
                            "transfer_response",
                            SaveTransferDocumentResponse.class
                    );
        }

        if (savePaymentDocumentResponse == null) {
            savePaymentDocumentResponse = StateManager
                    .getInstance()
                    .getData(
                            "payment_response",
                            SavePaymentDocumentResponse.class
                    );
        }

        if (moneySendNewTransferInfo == null) {
            moneySendNewTransferInfo = StateManager
                    .getInstance()
                    .getData(
                            "money_send_transfer_info",
                            MoneySendNewTransferInfo.class
                    );
        }
        final int mTimerSec = 120;
        if (getDataManager().getUserProfile() != null) {
            getMvpView().initView(
                    formatPhoneNumber(getDataManager().getUserProfile().getPhoneMobile()),
                    mTimerSec
            );
        }
        startTimer(mTimerSec);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            transferType = (String) args[0];
            saveOperationObject = (SaveOperationObject) args[1];
            saveCardObject = (SaveCardObject) args[2];
            isSaveSender = (boolean) args[3]; //savecard setting for sender card
        }
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        saveTransferDocumentResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putString(SAVE_SMS_CODE, mSmsCode);
        outState.putLong(SAVE_TIMER, mTimerValue);
        outState.putString(SAVE_TRANSFER_TYPE, transferType);
        outState.putBoolean(SAVE_IS_SAVE_SENDER, isSaveSender);
        StateManager.getInstance().setData(SAVE_CARD_OBJECT_DATA, saveCardObject);

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        mSmsCode = savedState.getString(SAVE_SMS_CODE);
        transferType = savedState.getString(SAVE_TRANSFER_TYPE);
        mTimerValue = savedState.getLong(SAVE_TIMER);
        saveTransferDocumentResponse = StateManager
                .getInstance()
                .getData("transfer_response",
                        SaveTransferDocumentResponse.class);
        savePaymentDocumentResponse = StateManager
                .getInstance()
                .getData("payment_response",
                        SavePaymentDocumentResponse.class);
        moneySendNewTransferInfo = StateManager
                .getInstance()
                .getData(
                        "money_send_transfer_info",
                        MoneySendNewTransferInfo.class
                );
        isSaveSender = savedState.getBoolean(SAVE_IS_SAVE_SENDER);
        saveCardObject = StateManager.getInstance().getData(SAVE_CARD_OBJECT_DATA, SaveCardObject.class);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState("transfer_response");
        StateManager.getInstance().deleteState("payment_response");
        StateManager.getInstance().deleteState("money_send_transfer_info");
        StateManager.getInstance().deleteState(SAVE_CARD_OBJECT_DATA);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData =
                            (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        // A new code was sent, so the dialog is closed and the countdown restarts
                        // from Constants.TIMER_VALUE.
                        case Action.SEND_SMS_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            startTimer(Constants.TIMER_VALUE);
                            break;
                        // Both the struct_payment and int_fund_transfer confirmations report under
                        // this action.
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess(saveCardObject, isSaveSender);
                            break;
                        // Reached only after a successful OTP confirmation, so saving the
                        // operation is the last step before success is reported.
                        case Action.MONEY_SEND_SAVE_OPERATION:
                            //go next
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess(saveCardObject, isSaveSender);
                            break;
                        // The resend returns a new uuid that replaces the stored one, so the next
                        // confirmCode sends the code with the fresh OTP.
                        case Action.MONEY_SEND_OTP:
                            undisposable(mDisposable);
                            MoneySendOtp moneySendOtp = (MoneySendOtp) eventSuccessRequestData
                                    .getData().getValue();
                            if (moneySendOtp != null) {
                                moneySendNewTransferInfo.setUuid(moneySendOtp.getUuid());
                                getMvpView().completeProgressDialog();
                                startTimer(Constants.TIMER_VALUE);
                            } else {
                                getMvpView()
                                        .errorProgressDialog(FieldConverter.getString(R.string
                                                .money_send_transfer_error));
                            }
                            break;
                        case Action.MONEY_SEND_CONFIRM_OTP:
                            undisposable(mDisposable);
                            MoneySendNewFormPaymentResponse confirmResponse =
                                    (MoneySendNewFormPaymentResponse) eventSuccessRequestData
                                            .getData().getValue();

                            // Every level of the nested response is checked for null before the
                            // code is read. A missing level or an empty code gives the generic
                            // transfer error.
                            if (confirmResponse != null && confirmResponse.getData() != null
                                    && confirmResponse.getData().getSoapenvBody() != null
                                    && confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse() != null
                                    && confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse().getBody() != null
                                    && confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse().getBody().getResponse() != null
                                    && confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse().getBody().getResponse().getCode() != null
                                    && !confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse().getBody().getResponse().getCode().isEmpty()) {
                                // Only the code SLR-0001 counts as success. The progress dialog
                                // stays open while the save-operation request runs, and that
                                // request's result event closes it.
                                if (confirmResponse.getData().getSoapenvBody().getPerformPaymentResponse().getBody().getResponse().getCode().equals("SLR-0001")) {
                                    if (confirmResponse
                                            .getData()
                                            .getSoapenvBody()
                                            .getPerformPaymentResponse().getBody().getReference() != null) {
                                        saveOperationObject
                                                .setOrigRefNumber(confirmResponse
                                                        .getData()
                                                        .getSoapenvBody()
                                                        .getPerformPaymentResponse()
                                                        .getBody()
                                                        .getReference()
                                                        .getOrigRefNumber());
                                    }
                                    saveOperation();
                                } else if (confirmResponse.getData().getSoapenvBody()
                                        .getPerformPaymentResponse().getBody().getResponse()
                                        .getMessage() != null && !confirmResponse.getData()
                                        .getSoapenvBody().getPerformPaymentResponse().getBody()
                                        .getResponse().getMessage().isEmpty()) {
                                    // For any other code, the server's message is shown if it is
                                    // present; otherwise the generic error is shown.
                                    getMvpView().errorProgressDialog(confirmResponse.getData()
                                            .getSoapenvBody().getPerformPaymentResponse().getBody()
                                            .getResponse().getMessage());
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R
                                            .string.money_send_transfer_error));
                                }
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R
                                        .string.money_send_transfer_error));
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        // A failed save is handled the same way as a successful one, because the
                        // confirmation response has already reported the payment as performed, so
                        // the user still moves on.
                        case Action.MONEY_SEND_SAVE_OPERATION:
                            //go next
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess(saveCardObject, isSaveSender);
                            break;
                        // All four request actions share the same handling, chosen by error kind.
                        case Action.SEND_SMS_TRANSFER_ACTION:
                        case Action.CONFIRM_TRANSFER_ACTION:
                        case Action.MONEY_SEND_OTP:
                        case Action.MONEY_SEND_CONFIRM_OTP:
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData =
                                    (EventFailRequestData) event;
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData
                                            .getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData
                                            .getThrowable());
                                    break;
                                // Unauthorized and logout errors close the dialog instead of
                                // showing an error, then hand control to the view.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData
                                            .getErrorData().getErrorMessage());
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;

                                // These two pass this presenter as the dialog callback along with
                                // a code. The OK press then reaches onOkButtonClick and ends in
                                // lockedSmsToken or smsTokenExpired.
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this,
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;

                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this,
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    getMvpView().updateEnablingSmsButton(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        if (saveTransferDocumentResponse != null
                && saveTransferDocumentResponse.getConfirmation().getConfirmationTypesList()
                .get(0).getType().equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingSmsButton(false);
            getMvpView().updateEnablingButton(false);
        } else if (savePaymentDocumentResponse != null
                && savePaymentDocumentResponse.getConfirmation()
                .getConfirmationTypesList()
                .get(0).getType()
                .equalsIgnoreCase(SMS_CONFIRM_TYPE)) {
            getMvpView().updateEnablingSmsButton(false);
            getMvpView().updateEnablingButton(false);
        }


        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        // struct_payment and int_fund_transfer confirm through the same request, each with its own
        // document id and confirmation type. CARD_TO_EXT_CARD confirms the OTP using the uuid from
        // the last OTP response.
        if (transferType.equalsIgnoreCase("struct_payment")) {
            mDisposable = getDataManager().getRequestManager().confirmPaymentSms(
                    savePaymentDocumentResponse
                            .getConfirmation()
                            .getConfirmationTypesList()
                            .get(0).getType(),
                    transferType,
                    String.valueOf(savePaymentDocumentResponse.getDocument().getId()),
                    new PaymentSmsCode(mSmsCode),
                    new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            Action.CONFIRM_TRANSFER_ACTION,
                            getMvpView().getClassUniqueDeviceId()
                    )
            );
            addDisposable(mDisposable);
        } else if (transferType.equalsIgnoreCase("int_fund_transfer")) {
            mDisposable = getDataManager().getRequestManager().confirmPaymentSms(
                    saveTransferDocumentResponse
                            .getConfirmation()
                            .getConfirmationTypesList()
                            .get(0).getType(),
                    transferType,
                    String.valueOf(saveTransferDocumentResponse.getDocument().getId()),
                    new PaymentSmsCode(mSmsCode),
                    new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            Action.CONFIRM_TRANSFER_ACTION,
                            getMvpView().getClassUniqueDeviceId()
                    )
            );
            addDisposable(mDisposable);
        } else if (transferType.equalsIgnoreCase("CARD_TO_EXT_CARD")) {
            mDisposable = getDataManager().getRequestManager()
                    .moneySendConfirmOtp(
                            RequestParams.getMoneySendConfirmOtpParams("CARD_2_EXT_CARD", moneySendNewTransferInfo.getUuid(), smsCode),
                            new BaseSupportApiRequestDataController(getEventBusController(),
                                    Action.MONEY_SEND_CONFIRM_OTP,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    /**
     * Does nothing when no save-operation object was passed in; in that case no
     * MONEY_SEND_SAVE_OPERATION event follows.
     */
    private void saveOperation() {
        if (saveOperationObject != null) {

            mDisposable = getDataManager().getRequestManager()
                    .saveOperation(
                            RequestParams.getMoneySendNewSaveOperationBody(saveOperationObject.getOrigRefNumber(), saveOperationObject.getCardNumberSender(), saveOperationObject.getCardNumberRecipient(), saveOperationObject.getAmount(), saveOperationObject.getCommission()),
                            new BaseSupportApiRequestDataController(getEventBusController(),
                                    Action.MONEY_SEND_SAVE_OPERATION, getMvpView().getClassUniqueDeviceId())
                    );
            addDisposable(mDisposable);
        }
    }

    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        if (transferType.equalsIgnoreCase("int_fund_transfer")) {
            mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                    transferType,
                    String.valueOf(saveTransferDocumentResponse.getDocument().getId()),
                    new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            Action.SEND_SMS_TRANSFER_ACTION,
                            getMvpView().getClassUniqueDeviceId()
                    )
            );
            addDisposable(mDisposable);

        } else if (transferType.equalsIgnoreCase("struct_payment")) {
            mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                    transferType,
                    String.valueOf(savePaymentDocumentResponse.getDocument().getId()),
                    new BaseMelriniaRequestDataController(
                            getDataManager().getAppDataManager(),
                            getEventBusController(),
                            Action.SEND_SMS_TRANSFER_ACTION,
                            getMvpView().getClassUniqueDeviceId()
                    )
            );
            addDisposable(mDisposable);

        } else if (transferType.equalsIgnoreCase("CARD_TO_EXT_CARD")) {
            // Without a profile there is no external id to build the sender reference, so the
            // request is abandoned with the generic error.
            if (getDataManager().getUserProfile() == null) {
                getMvpView().errorProgressDialog(FieldConverter.getString(R
                        .string.money_send_transfer_error));
                getMvpView().updateEnablingSmsButton(true);
                return;
            }
            // The sender reference is the profile's external id followed by the last four
            // characters of the debit card number; for example, id X and a card ending in 1234
            // give X1234. The card number must have at least four characters.
            LinkedHashMap<String, String> otpMoneySendParams = RequestParams.getMoneySendFormPaymentParams(
                    "CARD_2_EXT_CARD", moneySendNewTransferInfo.getAmount(), "643",
                    null, null, null, "Ivanov Ivan",
                    null, moneySendNewTransferInfo.getCreditCardNumber(), getDataManager().getUserProfile().getExternalId() + moneySendNewTransferInfo.getDebitCardNumber().substring(moneySendNewTransferInfo.getDebitCardNumber().length() - 4), "83078472", null, null, null

            );

            mDisposable = getDataManager().getRequestManager()
                    .moneySendOtp(otpMoneySendParams,
                            new BaseSupportApiRequestDataController(getEventBusController(),
                                    Action.MONEY_SEND_OTP,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }

    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void setValidationFields(Observable<Boolean> codeObservable) {
        if (codeObservable != null) {
            mCodeObservable = codeObservable;
            mValidationDisposable = mCodeObservable.subscribe(
                    enable -> getMvpView().updateEnablingButton(enable)
            );
            addDisposable(mValidationDisposable);
        }
    }

    /**
     * Masks the number into the +7 (XXX) XXX XX XX form, then cuts the last four characters, which
     * are the last three digits and the space before them. For example, +7 (999) 123 45 67 becomes
     * +7 (999) 123 4• ••. The number must be non-null, and the formatted text must be at least
     * four characters long.
     */
    private String formatPhoneNumber(String mobilePhone) {
        Mask mask = new Mask("+7 ([000]) [000] [00] [00]");
        mobilePhone = mask.apply(
                new CaretString(mobilePhone, mobilePhone.length()), true
        ).getFormattedText().getString();
        // hide the last three digits of the number
        return mobilePhone.substring(0, mobilePhone.length() - 4) + "• ••";
    }

    @NonNull
    private SpannableString getRequestText() {
        SpannableString str = new SpannableString(
                FieldConverter.getString(R.string.bill_payment_confirm_request_sms)
        );
        str.setSpan(
                new TouchableSpan(
                        FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white)) {
                    @Override
                    public void onClick(View widget) {
                        getMvpView().redirectSmsCode();
                    }
                }, 0,
                FieldConverter.getString(R.string.bill_payment_confirm_request_sms).length(), 0
        );
        return str;
    }

    @NonNull
    private SpannableString getTimerText(long mTimerValue) {
        return new SpannableString(
                String.format(
                        FieldConverter.getString(R.string.attach_device_sms_timer),
                        String.valueOf(mTimerValue)
                )
        );
    }

    /**
     * Any running countdown is cancelled first, so two timers never update the view together.
     * interval emits 0, 1, 2 and so on once a second, take stops it after timerValue ticks, and
     * the +1 makes updateTime receive 1 through timerValue; for example, 120 gives 1 to 120. Ticks
     * are delivered on the main thread because they touch the view.
     */
    private void startTimer(int timerValue) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, getTimerText((long) timerValue));
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take((long) timerValue)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        second -> updateTime(second + 1)
                );
        addDisposable(mTimerDisposable);
    }

    /**
     * Shows Constants.TIMER_VALUE minus the elapsed seconds, both as text and as an int. When the
     * elapsed count equals Constants.TIMER_VALUE, the timer is stopped and the button turns into
     * the tappable resend link.
     */
    private void updateTime(long second) {
        if (second != Constants.TIMER_VALUE) {
            mTimerValue = second;
            getMvpView().updateTime(String.valueOf(Constants.TIMER_VALUE - second), (int) (Constants.TIMER_VALUE - second));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void onOkButtonClick(int dialogCode) {
        // Any other dialog code is ignored.
        switch (dialogCode) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }
}
