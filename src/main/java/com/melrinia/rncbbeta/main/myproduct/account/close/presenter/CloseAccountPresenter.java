/*
 * Runs the account-closing screen. A fresh start first asks for the server time and draws the
 * account once the reply comes. Submitting the form then chains up to three requests: create a
 * document, save it with filled-in content, and send an SMS unless the first confirmation type is
 * "NONE". Every request reports back through onEvent, which matches the view's unique id and the
 * action code. The flow state lives in fields that saveInstanceState copies into StateManager and
 * restoreInstanceState reads back. setArguments must run before the view is drawn, because
 * initView and the request builders read mAccount.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CloseAccountOperationContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.account.close.ICloseAccountContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SaveCloseAccountResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Keeps the close-account flow state between view attachments and reacts to request results
 * delivered as events rather than through callbacks.
 */
@ConfigPersistent
public class CloseAccountPresenter extends BaseEventBusPresenter<ICloseAccountContract.View>
        implements ICloseAccountContract.Presenter {

    // Ключи для сохранения состояния в StateManager
    private static final String SAVE_CLOSE_ACCOUNT_RESPONSE =
            "CloseAccountPresenter.SAVE_CLOSEA_ACCOUNT_RESPONSE";
    private static final String SAVE_CLOSE_ACCOUNT_OPERATION =
            "CloseAccountPresenter.SAVE_CLOSE_ACCOUNT_OPERATION";
    private static final String SAVE_CLOSE_ACCOUNT_OPERATION_CONTENT =
            "CloseAccountPresenter.SAVE_CLOSE_ACCOUNT_OPERATION_CONTENT";
    private static final String SAVE_SELECTED_BASE_PRODUCT =
            "CloseAccountPresenter.SAVE_SELECTED_BASE_PRODUCT";
    private static final String SAVE_ACCOUNT =
            "CloseAccountPresenter.SAVE_ACCOUNT";
    private static final String SAVE_ACCOUNT_TYPE =
            "CloseAccountPresenter.SAVE_ACCOUNT_TYPE";

    /**
     * Holds the latest request subscription. Each request method overwrites it and registers it
     * with addDisposable, and each response case passes it to undisposable. It starts as an empty
     * disposable so it is non-null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    // Данные, сохраняемые между пересозданиями presenter/activity
    private SaveCloseAccountResponse mSaveCloseAccountResponse;
    /**
     * Document returned by the create request; its content supplies the document number and date
     * copied into mOperationContent.
     */
    private CloseAccountOperation mDocumentData;
    /**
     * Body of the save request. It is created lazily in createCloseAccountDoc or
     * initCloseAccountContent and filled by closeAccountRequest.
     */
    private CloseAccountOperationContent mOperationContent;
    /**
     * Product that receives the remaining balance. While it is null and the balance is positive,
     * createCloseAccountDocument sends no request.
     */
    private BaseProduct mSelectedBaseProduct;
    private Account mAccount;

    /**
     * Stays 0 when the time request fails, and initView is still called with that value.
     */
    private long serverTime = 0;

    @Inject
    public CloseAccountPresenter() {
    }

    /**
     * The first argument must be the Account to close; a null array leaves mAccount as it was.
     */
    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            mAccount = (Account) arguments[0];
        }
    }

    /**
     * A non-null bundle means the screen was recreated, so state is taken from StateManager and
     * redrawn with no request. Otherwise the server-time reply triggers the first initView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            restoreInstanceState(bundle);
        } else {
            getServerTime();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the screen that started the request, so replies meant for other
        // screens are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData =
                            (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // Document created: keep it, copy its number and date into the content,
                        // and go straight on to the save request.
                        case Action.CREATE_PAYMENT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            mDocumentData =
                                    (CloseAccountOperation) eventSuccessRequestData
                                            .getData().getValue();
                            initCloseAccountContent(mDocumentData);
                            break;
                        case Action.SAVE_CLOSE_ACCOUNT_ACTION:
                            undisposable(mDisposable);
                            mSaveCloseAccountResponse = (SaveCloseAccountResponse)
                                    eventSuccessRequestData.getData().getValue();
                            // When the confirmation list is null or empty, neither branch runs and
                            // the view receives no call.
                            if (mSaveCloseAccountResponse.getConfirmation().getConfirmationTypesList() != null &&
                                    mSaveCloseAccountResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                // "NONE" is compared case-insensitively. In that case no SMS is
                                // sent and the response is handed over under the
                                // "close_account_response" key, which destroyObject does not
                                // remove.
                                if (mSaveCloseAccountResponse.getConfirmation()
                                        .getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                    getMvpView().completeProgressDialog();
                                    StateManager.getInstance().setData("close_account_response", mSaveCloseAccountResponse);
                                    getMvpView().showSmsView(mAccount);
                                } else {
                                    // Otherwise the saved document's id is sent for SMS
                                    // confirmation, and the SMS success case below ends the flow
                                    // the same way.
                                    sendSms(mSaveCloseAccountResponse.getDocument().getId().toString());
                                }
                            }
                            break;
                        case Action.SEND_SMS_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            StateManager.getInstance().setData("close_account_response", mSaveCloseAccountResponse);
                            getMvpView().showSmsView(mAccount);
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            // The payload is cast to Long and unboxed, so a null value would throw
                            // here.
                            serverTime = (Long) eventSuccessRequestData
                                    .getData().getValue();
                            initView();
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
                // Each failure case disposes the request and then chooses the view call by error
                // kind, either a message from the error data, the raw throwable, or the
                // unauthorized or logout path.
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData =
                            (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CREATE_PAYMENT_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                // This request runs under the progress dialog, but the auth and
                                // logout paths here call completeLoading rather than
                                // completeProgressDialog.
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                default:
                                    getMvpView().errorProgressDialog(
                                            eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.SAVE_CLOSE_ACCOUNT_ACTION:
                            undisposable(mDisposable);
                            // This switch has no default, so error kinds not listed here leave the
                            // progress dialog open.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView()
                                            .errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                // Shows the single field error's value, or the generic bad-request
                                // text when the error has no key-value object.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData()
                                                .getKeyValueObject().getValue());
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter
                                                .getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    // Joins every field error value with ", ", with no separator
                                    // after the last. For example, values "a", "b" and "c" give
                                    // "a, b, c".
                                    StringBuilder errorMessage = new StringBuilder();
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() != null &&
                                            eventFailRequestData.getErrorData().getKeyValueObjectList().size() != 0) {
                                        for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                errorMessage.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                errorMessage.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        // When every value is empty the joined text is empty, and
                                        // the dialog is closed with no error shown.
                                        if (!errorMessage.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(errorMessage.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter
                                                .getString(R.string.message_error_bad_request));
                                    }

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
                        case Action.SEND_SMS_PAYMENT_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView()
                                            .errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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
                                default:
                                    getMvpView()
                                            .errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        // A failed time request still draws the screen, with serverTime left at
                        // its current value (0 on a fresh start).
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            initView();
                            getMvpView().completeLoading();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Drops the request and response references but keeps mAccount and serverTime. mDisposable
     * becomes null rather than an empty disposable.
     */
    @Override
    public void detachView() {
        mDisposable = null;

        mSaveCloseAccountResponse = null;
        mDocumentData = null;
        mOperationContent = null;
        mSelectedBaseProduct = null;

        super.detachView();
    }

    /**
     * Removes the five keys written by saveInstanceState. The "close_account_response" key written
     * in onEvent stays in StateManager.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SELECTED_BASE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_ACCOUNT);
        StateManager.getInstance().deleteState(SAVE_CLOSE_ACCOUNT_OPERATION_CONTENT);
        StateManager.getInstance().deleteState(SAVE_CLOSE_ACCOUNT_RESPONSE);
        StateManager.getInstance().deleteState(SAVE_CLOSE_ACCOUNT_OPERATION);
    }

    /**
     * Reads back the same five values saveInstanceState wrote, then redraws. initView uses this
     * instance's serverTime, because the time is not saved, and the selected product is redrawn
     * even when it is null.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);

        mSelectedBaseProduct = StateManager
                .getInstance().getData(SAVE_SELECTED_BASE_PRODUCT, BaseProduct.class);

        mAccount = StateManager
                .getInstance().getData(SAVE_ACCOUNT, Account.class);

        mOperationContent = StateManager
                .getInstance().getData(SAVE_CLOSE_ACCOUNT_OPERATION_CONTENT, CloseAccountOperationContent.class);

        mSaveCloseAccountResponse = StateManager
                .getInstance().getData(SAVE_CLOSE_ACCOUNT_RESPONSE, SaveCloseAccountResponse.class);

        mDocumentData = StateManager
                .getInstance().getData(SAVE_CLOSE_ACCOUNT_OPERATION, CloseAccountOperation.class);

        initView();
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Writes all five fields, null ones included, under the keys that restoreInstanceState and
     * destroyObject use.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        super.saveInstanceState(outState);

        StateManager.getInstance().setData(SAVE_SELECTED_BASE_PRODUCT, mSelectedBaseProduct);
        StateManager.getInstance().setData(SAVE_ACCOUNT, mAccount);
        StateManager.getInstance().setData(SAVE_CLOSE_ACCOUNT_OPERATION_CONTENT, mOperationContent);
        StateManager.getInstance().setData(SAVE_CLOSE_ACCOUNT_RESPONSE, mSaveCloseAccountResponse);
        StateManager.getInstance().setData(SAVE_CLOSE_ACCOUNT_OPERATION, mDocumentData);
    }

    /**
     * Product selection requires a data manager with an access token; without one the view goes
     * down the unauthorized path.
     */
    @Override
    public void openSelectProductView() {
        if (getDataManager() != null && getDataManager().getAccessToken() != null) {
            getMvpView().showSelectProductView(mAccount);
        } else {
            getMvpView().unAuthorized();
        }
    }

    @Override
    public void setSelectedProduct(BaseProduct baseProduct) {
        initProductData(baseProduct);
    }

    /**
     * A positive balance needs a receiving product first. For example, a balance of 150 with
     * nothing selected only sets the product error flag, while a balance of 0 sends the request
     * with no product.
     */
    @Override
    public void createCloseAccountDocument() {
        if (mAccount.getBalance() > 0) {
            if (mSelectedBaseProduct == null) {
                getMvpView().setProductError(true);
            } else {
                getMvpView().setProductError(false);
                createCloseAccountDoc();
            }
        } else {
            createCloseAccountDoc();
        }
    }

    //region Работа с запросами
    private void createCloseAccountDoc() {
        // Opens the progress dialog that the response handlers for this chain later close or turn
        // into an error.
        getMvpView().startProgressDialog();
        // Creating the content here lets initCloseAccountContent fill it when the document
        // arrives.
        if (mOperationContent == null) mOperationContent = new CloseAccountOperationContent();
        mDisposable = getDataManager().getRequestManager()
                .createCloseAccountDocument(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CREATE_PAYMENT_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getServerTime() {
        // The loading indicator is ended by the GET_SERVER_TIME case on both success and failure.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager()
                .getCurrentServerTime(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_SERVER_TIME,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Sends the document number with the fixed operation code "close_account_order"; the reply
     * arrives as SEND_SMS_PAYMENT_ACTION.
     */
    public void sendSms(String numberDoc) {
        mDisposable = getDataManager().getRequestManager()
                .sendPaymentSms(
                        "close_account_order",
                        numberDoc,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SEND_SMS_PAYMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Fills the save body from the user profile, the account and the selected product, then saves
     * it. With no profile nothing is sent and the progress dialog stays open. mOperationContent
     * must already exist, which initCloseAccountContent ensures.
     */
    @Override
    public void closeAccountRequest() {
        if (getDataManager().getUserProfile() != null) {
            mOperationContent.setClnFio(getDataManager().getUserProfile().getFullName());
            mOperationContent.setBANKNAME(mAccount.getBankName());
            mOperationContent.setBANKBIC(mAccount.getBankBic());
            String accountName;
            // A "PCURRENT" account (exact, case-sensitive match) gets the fixed current-account
            // label, and any other type gets its deposit name.
            accountName = (mAccount.getType().equals("PCURRENT")) ?
                    FieldConverter.getString(R.string.account_close_current) : mAccount.getDepositName();
            mOperationContent.setDeposit(accountName);
            mOperationContent.setCURRENCY(mAccount.getCurrencyCode());
            mOperationContent.setAccount(mAccount.getNumber());
            // Formats the open date as two-digit day, two-digit month and four-digit year,
            // separated by dots.
            String openDate = DateTimeUtils.formatWithPattern(mAccount.getOpenDate(), "dd.MM.yyyy");
            mOperationContent.setCreateDate(openDate);
            mOperationContent.setAGREEMENT("1");
            mOperationContent.setAGREEMENTTEXT(FieldConverter.getString(R.string.account_close_agree));
            mOperationContent.setCloseType("0");
            mOperationContent.setBranch(FieldConverter.getString(R.string.account_close_branch));
            mOperationContent.setIdcardType(getDataManager().getUserProfile().getIdCardType());
            mOperationContent.setAccountContract(mAccount.getContractNumber());
            mOperationContent.setIdcardSerial(getDataManager().getUserProfile().getIdCardSerial());
            mOperationContent.setIdcardNumber(getDataManager().getUserProfile().getIdCardNumber());
            mOperationContent.setClnInn(getDataManager().getUserProfile().getTaxCode());
            // Only non-"PCURRENT" accounts (case-insensitive here) send a period. getDays() must
            // then be non-null, because toString() is called on it.
            if (!mAccount.getType().equalsIgnoreCase("PCURRENT")) {
                mOperationContent.setPeriodDays(mAccount.getDays().toString());
            }
            // Receiver details are added only for a positive balance, which
            // createCloseAccountDocument has already tied to a selected product.
            if (mAccount.getBalance() > 0) {
                if (mSelectedBaseProduct instanceof Card) {
                    mOperationContent.setReceiveBankName(((Card) mSelectedBaseProduct).getBankName());
                    mOperationContent.setReceiveBankBic(((Card) mSelectedBaseProduct).getBankBic());
                    mOperationContent.setReceiveCurrency(((Card) mSelectedBaseProduct).getCurrencyCode());
                    mOperationContent.setReceiveCardType(((Card) mSelectedBaseProduct).getType());
                    mOperationContent.setReceiveCardNumber(mSelectedBaseProduct.getNumber());
                } else {
                    mOperationContent.setReceiveBankName(((Account) mSelectedBaseProduct).getBankName());
                    mOperationContent.setReceiveBankBic(((Account) mSelectedBaseProduct).getBankBic());
                    mOperationContent.setReceiveCurrency(((Account) mSelectedBaseProduct).getCurrencyCode());
                    mOperationContent.setReceiveAccount(mSelectedBaseProduct.getNumber());
                }
                // The close amount is the whole account balance, formatted by
                // Utils.formatServerMoneyValue.
                mOperationContent.setCloseAmount(Utils.formatServerMoneyValue(mAccount.getBalance()));
            }

            paymentExecute();
        }
    }

    /**
     * The chain moves to the save step only when the document has content; otherwise it stops here
     * and the progress dialog stays open.
     */
    private void initCloseAccountContent(CloseAccountOperation closeAccountContent) {
        if (closeAccountContent.getContent() != null) {
            if (mOperationContent == null) {
                mOperationContent = new CloseAccountOperationContent();
            }
            mOperationContent.setNUMDOC(closeAccountContent.getContent().getNUMDOC());
            mOperationContent.setDATEDOC(closeAccountContent.getContent().getDATEDOC());
            closeAccountRequest();
        }
    }

    /**
     * Sends the filled content; the reply is handled under SAVE_CLOSE_ACCOUNT_ACTION, which
     * decides between SMS and direct completion.
     */
    private void paymentExecute() {
        mDisposable = getDataManager().getRequestManager()
                .saveCloseAccountDocument(
                        mOperationContent,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SAVE_CLOSE_ACCOUNT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }
    //endregion

    //region Init View
    private void initProductData(BaseProduct baseProduct) {
        // Storing the choice lets createCloseAccountDocument's product check pass, and
        // closeAccountRequest reads the receiver details from it.
        mSelectedBaseProduct = baseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    private void initView() {
        // Draws the account together with the server time, which may still be 0.
        getMvpView().initView(mAccount, serverTime);
    }
    //endregion
}
