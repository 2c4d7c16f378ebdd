/*
 * Runs the full early repayment screen for a credit. It loads or receives the credit detail and
 * records the card or account the user picks to pay from. On confirmation it chains three server
 * calls: paymentRequest builds the operation content and asks the server to create a document,
 * then onEvent saves that document, then requests an SMS for it, then gives the view the receipt
 * data. Each request reports back through the event bus tagged with the view's unique id. Screen
 * state is kept in the StateManager singleton under class-prefixed keys; saveInstanceState writes
 * it and restoreInstanceState reads it back when onCreate gets a non-null Bundle.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.event.AnalyticEventInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckData;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckFooter;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditRepaymentCheckItem;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperationContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.IEarlyCreditRepaymentFullContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

@ConfigPersistent
public class EarlyCreditRepaymentFullPresenter
        extends BaseEventBusPresenter<IEarlyCreditRepaymentFullContract.View>
        implements IEarlyCreditRepaymentFullContract.Presenter {

    /**
     * Keys into the StateManager singleton. The class-name prefix keeps these entries apart from
     * other presenters' data in the same shared store.
     */
    private static final String SAVE_CREDIT_DETAIL = "EarlyCreditRepaymentFullPresenter.SAVE_CREDIT_DETAIL";
    private static final String SAVE_CREDIT_PAYMENT = "EarlyCreditRepaymentFullPresenter.SAVE_CREDIT_PAYMENT";
    private static final String SAVE_SELECTED_PRODUCT = "EarlyCreditRepaymentFullPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_OPERATION_CONTENT = "EarlyCreditRepaymentFullPresenter.SAVE_OPERATION_CONTENT";
    private static final String SAVE_DOCUMENT_DATA = "EarlyCreditRepaymentFullPresenter.SAVE_DOCUMENT_DATA";
    private static final String SAVE_CREDIT_REPAYMENT_RESPONSE = "EarlyCreditRepaymentFullPresenter.SAVE_CREDIT_REPAYMENT_RESPONSE";
    private static final String SAVE_CHECK_DATA = "EarlyCreditRepaymentFullPresenter.SAVE_CHECK_DATA";

    /**
     * Holds the subscription of the latest request, and each new request overwrites it. It starts
     * as an empty Disposable so that undisposable in onEvent always gets a non-null target, even
     * if an event arrives before any request was made here.
     */
    private Disposable mDisposable = Disposables.empty();

    private CreditDetail mCreditDetail;
    /**
     * Set only by setArguments and stays 0 if no arguments came. makeCreditDetailRequest sends it
     * as a string to fetch the credit detail.
     */
    private long creditId;
    private Payment mPayment;
    private BaseProduct mSelectedBaseProduct;
    /**
     * Request body built by paymentRequest. initPaymentContent adds the document number from the
     * create response; paymentExecute then sends it and fillCheckContent reads it.
     */
    private CreditRepaymentOperationContent mOperationContent;
    /**
     * Response of the create-document call. Its id is what sendSms sends once the save call
     * succeeds.
     */
    private CreditRepaymentOperation mDocumentData;
    /**
     * Receipt built by fillCheckContent before the save call. It is passed to showSmsView when the
     * SMS call succeeds.
     */
    private CreditRepaymentCheckData creditRepaymentCheckData;
    /**
     * Result of the save call. When the SMS call succeeds it is published in StateManager under
     * the key "credit_repayment_response".
     */
    private SaveCreditRepaymentResponse mSaveCreditRepaymentResponse;
    /**
     * Analytics payload handed to the SMS view. detachView sets it to null, so paymentRequest
     * recreates it when it is missing.
     */
    private AnalyticEventInfo analyticEventInfo = new AnalyticEventInfo();

    @Inject
    public EarlyCreditRepaymentFullPresenter() { }

    @Override
    public void setArguments(Object... args) {
        // Arguments are positional: index 0 a CreditDetail, index 1 a Payment, index 2 the credit
        // id as a Long. A null array leaves all three fields as they were.
        if (args != null) {
            mCreditDetail = (CreditDetail) args[0];
            mPayment = (Payment) args[1];
            // The Long is unboxed into a primitive field, so index 2 must hold a non-null Long.
            creditId = (Long) args[2];
        }
    }

    @Override
    public void setSelectedProduct(BaseProduct baseProduct) {
        // Stores the product and lets the view show it before the view validates the choice, so
        // the check sees the new product.
        initProductData(baseProduct);
        getMvpView().checkProductSelect(baseProduct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh start with a credit detail passed in draws at once, and one without it fetches
        // the detail by creditId. A recreated screen restores everything from StateManager
        // instead.
        if (savedInstanceState == null) {
            if (mCreditDetail != null) {
                initView();
            } else {
                makeCreditDetailRequest();
            }
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    // Action codes: 245 credit detail, 248 create document, 249 save document, 250 send SMS
    @Override
    public void onEvent(Event event) {
        // Requests tag their results with the view's unique id. Events for any other id are
        // ignored, so responses meant for other screens on the same bus do nothing here.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            // Each response releases the subscription of the request that produced
                            // it before the result is used.
                            undisposable(mDisposable);
                            mCreditDetail = (CreditDetail) eventSuccessRequestData.getData().getValue();
                            // A successful response with no value is treated as a load error and
                            // shows a fixed message.
                            if (mCreditDetail != null) {
                                getMvpView().initView(mCreditDetail);
                                getMvpView().completeLoading();
                            } else {
                                getMvpView().errorLoading(FieldConverter.getString(R.string.credit_detail_load_error));
                            }
                            break;
                        case Action.CREATE_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            // Second step of the chain: keep the created document, then
                            // initPaymentContent fills the receipt and starts the save call.
                            mDocumentData = (CreditRepaymentOperation) eventSuccessRequestData.getData().getValue();
                            initPaymentContent(mDocumentData);
                            break;
                        case Action.SAVE_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            mSaveCreditRepaymentResponse = (SaveCreditRepaymentResponse) eventSuccessRequestData.getData().getValue();
                            // Third step: the SMS is requested for the document id from the create
                            // step, so mDocumentData must still be set at this point. It is saved
                            // across restarts for that reason.
                            sendSms(mDocumentData.getId().toString());
                            break;
                        case Action.SEND_SMS_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // Last step: close the dialog, publish the save response, and open the
                            // SMS view with the receipt built earlier.
                            StateManager.getInstance().setData("credit_repayment_response", mSaveCreditRepaymentResponse);
                            getMvpView().showSmsView(creditRepaymentCheckData, analyticEventInfo);
                            break;
                            default:
                    }
                    // A handled success leaves here. Failures fall through to the end of the
                    // method.
                    return;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            undisposable(mDisposable);
                            // The credit detail request was started with startLoading, so its
                            // errors go to the loading state. The document requests below use the
                            // progress dialog instead. Unauthorized and logout cases first end the
                            // spinner, then hand control to the view.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeLoading();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                        // Same error mapping as above, but against the progress dialog opened by
                        // paymentRequest.
                        case Action.CREATE_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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
                        case Action.SAVE_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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
                                // The server flagged one document field. Its message is shown, or
                                // a generic bad-request text if no key-value pair came with the
                                // error.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                // The server flagged several fields. A missing or empty list shows
                                // the generic bad-request text; otherwise the messages are joined
                                // into one line.
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    StringBuilder sb = new StringBuilder();
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() == null ||
                                            eventFailRequestData.getErrorData().getKeyValueObjectList().size() == 0) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    } else {
                                        // Values are joined with ", " and no separator follows the
                                        // last one; for example, "Amount is too large" and
                                        // "Account blocked" become "Amount is too large, Account
                                        // blocked".
                                        for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                sb.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                sb.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        // If the joined text is empty, the dialog is just closed
                                        // with no message.
                                        if (!sb.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(sb.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
                                    }
                                    break;
                            }
                            break;
                        // SMS failures use the same four error kinds as the create call.
                        case Action.SEND_SMS_CREDIT_REPAYMENT_FULL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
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
                            default:
                    }
            }
        }
    }

    /**
     * Stores the chosen card or account that paymentRequest and the check methods read, and lets
     * the view show it.
     */
    private void initProductData(BaseProduct baseProduct) {
        mSelectedBaseProduct = baseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    private void initView() {
        getMvpView().initView(mCreditDetail);
    }

    /**
     * All state goes to the StateManager singleton rather than to outState. A non-null Bundle in
     * onCreate only signals that restoreInstanceState should run.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CREDIT_DETAIL, mCreditDetail);
        StateManager.getInstance().setData(SAVE_CREDIT_PAYMENT, mPayment);
        // The product is stored with BaseProduct.class, matching the getData call in
        // restoreInstanceState that reads it back as a BaseProduct.
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CREDIT_REPAYMENT_RESPONSE, mSaveCreditRepaymentResponse);
        StateManager.getInstance().setData(SAVE_OPERATION_CONTENT, mOperationContent);
        StateManager.getInstance().setData(SAVE_DOCUMENT_DATA, mDocumentData);
        StateManager.getInstance().setData(SAVE_CHECK_DATA, creditRepaymentCheckData);
        // This literal key must match the one in restoreInstanceState and destroyObject.
        StateManager.getInstance().setData("EVENT_INFO_KEY", analyticEventInfo);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Fields are read back with the same keys and classes used in saveInstanceState.
        mCreditDetail = StateManager.getInstance().getData(SAVE_CREDIT_DETAIL, CreditDetail.class);
        mPayment = StateManager.getInstance().getData(SAVE_CREDIT_PAYMENT, Payment.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mSaveCreditRepaymentResponse = StateManager.getInstance().getData(SAVE_CREDIT_REPAYMENT_RESPONSE, SaveCreditRepaymentResponse.class);
        mOperationContent = StateManager.getInstance().getData(SAVE_OPERATION_CONTENT, CreditRepaymentOperationContent.class);
        mDocumentData = StateManager.getInstance().getData(SAVE_DOCUMENT_DATA, CreditRepaymentOperation.class);
        creditRepaymentCheckData = StateManager.getInstance().getData(SAVE_CHECK_DATA, CreditRepaymentCheckData.class);
        analyticEventInfo = StateManager.getInstance().getData("EVENT_INFO_KEY", AnalyticEventInfo.class);
        // Redraws the credit and the chosen product from the restored fields.
        getMvpView().initView(mCreditDetail);
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    @Override
    public void makeCreditDetailRequest() {
        // The result arrives in onEvent as GET_CREDIT_DETAIL_EVENT, tagged with the view's unique
        // id. The subscription is kept in mDisposable and also passed to addDisposable.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getCreditDetail(String.valueOf(creditId), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.GET_CREDIT_DETAIL_EVENT, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // Drops the flow's data before the base presenter detaches the view.
        mCreditDetail = null;
        mPayment = null;
        mSelectedBaseProduct = null;
        mOperationContent = null;
        mDocumentData = null;
        mSaveCreditRepaymentResponse = null;
        analyticEventInfo = null;
        super.detachView();
    }

    @Override
    public boolean checkOnMoneyAvailable() {
        // The view decides whether the selected product can cover the payment. The presenter only
        // supplies the product it holds.
        return getMvpView().checkOnMoneyAvailable(mSelectedBaseProduct);
    }

    @Override
    public boolean checkAmount() {
        // The view checks the entered amount against the held credit detail.
        return view.checkAmount(mCreditDetail);
    }

    @Override
    public boolean checkProductSelect() {
        return getMvpView().checkProductSelect(mSelectedBaseProduct);
    }

    @Override
    public void openSelectProductView() {
        // With no data manager or no access token, the view gets the unauthorized path instead of
        // the product picker.
        if (getDataManager() == null || getDataManager().getAccessToken() == null) {
            getMvpView().unAuthorized();
        } else {
            getMvpView().showSelectProductView();
        }
    }

    @Override
    public void paymentRequest(String amount) {
        // The analytics click event is sent on every call, even when the profile is missing and no
        // request follows.
        AnalyticEvents.getInstance().sendCreditRepaymentNextClickEvent("full_repayment");
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("type", "full_repayment");
        if (analyticEventInfo == null) {
            analyticEventInfo = new AnalyticEventInfo();
        }
        analyticEventInfo.setAttributes(attributes);
        // Without a user profile nothing else happens: no dialog opens and no request is sent.
        if (getDataManager().getUserProfile() != null) {
            getMvpView().startProgressDialog();
            mOperationContent = new CreditRepaymentOperationContent();
            mOperationContent.setFio(getDataManager().getUserProfile().getFullName());

            // The amount must be a plain decimal string such as "1500.50", because parseDouble
            // throws on anything else. The parsed value is then formatted by Utils for the server.
            double repaymentAmount = Double.parseDouble(amount);
            mOperationContent.setAmount(Utils.formatServerMoneyValue(repaymentAmount));
            // A Card fills the card fields and card type. Any other product is cast to Account and
            // fills the account number, so the selection must be a Card or an Account. Both
            // branches set the bank name, correspondent account and BIC.
            if (mSelectedBaseProduct instanceof Card) {
                mOperationContent.setDebitCardNumber(mSelectedBaseProduct.getNumber());
                mOperationContent.setDebitCardType(((Card) mSelectedBaseProduct).getType());
                mOperationContent.setDebitBankName(((Card) mSelectedBaseProduct).getBankName());
                mOperationContent.setDebitBankAcc(((Card) mSelectedBaseProduct).getBankCorrAccount());
                mOperationContent.setDebitBankBic(((Card) mSelectedBaseProduct).getBankBic());
            } else {
                mOperationContent.setDebitAccountNumber(mSelectedBaseProduct.getNumber());
                mOperationContent.setDebitBankName(((Account) mSelectedBaseProduct).getBankName());
                mOperationContent.setDebitBankAcc(((Account) mSelectedBaseProduct).getBankCorrAccount());
                mOperationContent.setDebitBankBic(((Account) mSelectedBaseProduct).getBankBic());
            }
            mOperationContent.setDebitCurrency(mSelectedBaseProduct.getCurrencyCode());
            mOperationContent.setAgreement("1");
            // The credit account number is looked up by the credit's account id in the data source
            // manager. Currency and bank details come from the credit's repayment account.
            mOperationContent.setCreditAccountNumber(getDataManager().getDataSourceManager().getAccountById(mCreditDetail.getAccountId()).getNumber());
            mOperationContent.setCreditCurrency(mCreditDetail.getRepaymentAccount().getCurrencyCode());
            mOperationContent.setCreditBankName(mCreditDetail.getRepaymentAccount().getBankName());
            mOperationContent.setCreditBankBic(mCreditDetail.getRepaymentAccount().getBankBic());
            mOperationContent.setCreditBankAcc(mCreditDetail.getRepaymentAccount().getBankCorrAccount());
            mOperationContent.setCreditName(mCreditDetail.getCreditName());
            mOperationContent.setCreditRepaymentType(FieldConverter.getString(R.string.credit_full));
            mOperationContent.setCreditContract(mCreditDetail.getContractNumber());
            mOperationContent.setIdcardType(getDataManager().getUserProfile().getIdCardType());
            mOperationContent.setIdcardSerial(getDataManager().getUserProfile().getIdCardSerial());
            mOperationContent.setIdcardNumber(getDataManager().getUserProfile().getIdCardNumber());
            mOperationContent.setIdcardIssuer(getDataManager().getUserProfile().getIdCardIssuer());
            // Profile and contract dates are sent as day.month.four-digit-year strings.
            mOperationContent.setIdcardIssueDate(DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getIdCardIssueDate(), "dd.MM.yyyy"));
            mOperationContent.setBirthday(DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getBirthday(), "dd.MM.yyyy"));
            mOperationContent.setAddress(getDataManager().getUserProfile().getAddress());
            mOperationContent.setPhoneNumber(getDataManager().getUserProfile().getPhoneMobile());
            mOperationContent.setContractDate(DateTimeUtils.formatWithPattern(mCreditDetail.getContractDate(), "dd.MM.yyyy"));
            mOperationContent.setRepaymentAccountNumber(mCreditDetail.getRepaymentAccount().getNumber());
            // First step of the chain; the create response comes back in onEvent.
            createPaymentDocument();
        }
    }

    private void initPaymentContent(CreditRepaymentOperation documentData) {
        // The document number is copied into the content before fillCheckContent, because the
        // receipt reads it from there. A response without content still gets a receipt with a null
        // date, and the save call is started in both cases.
        if (documentData.getContent() != null) {
            mOperationContent.setNumDoc(documentData.getContent().getNumDoc());
            fillCheckContent(documentData.getContent().getDateDoc());
        } else {
            fillCheckContent(null);
        }
        paymentExecute();
    }

    private void createPaymentDocument() {
        // Starts the create-document call. Its result is handled in onEvent under
        // CREATE_CREDIT_REPAYMENT_FULL_ACTION.
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .createCreditRepayment("credit_repayment",
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.CREATE_CREDIT_REPAYMENT_FULL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void paymentExecute() {
        // Sends the filled content under the same "credit_repayment" type as the create call. Its
        // result is handled in onEvent under SAVE_CREDIT_REPAYMENT_FULL_ACTION.
        mDisposable = getDataManager().getRequestManager()
                .saveCreditRepaymentDocument("credit_repayment", mOperationContent,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SAVE_CREDIT_REPAYMENT_FULL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Builds the receipt the SMS view shows from the document date, the operation content, the
     * credit detail and the user profile. Rows are added in a fixed order, which becomes their
     * display order. mOperationContent and the profile must be set, and the profile is read again
     * here rather than taken from the content.
     */
    private void fillCheckContent(String dateDoc) {
        CreditRepaymentCheckFooter footer;

        creditRepaymentCheckData = new CreditRepaymentCheckData();
        creditRepaymentCheckData.setDate(dateDoc);
        creditRepaymentCheckData.setDocNumber(mOperationContent.getNumDoc());

        ArrayList<CreditRepaymentCheckItem> items = new ArrayList<>();

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_bank_name),
                mCreditDetail.getRepaymentAccount().getBankName()));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_client_name),
                getDataManager().getUserProfile().getFullName()));

        // Joins id card type, serial, number, formatted issue date and issuer with single spaces
        // into one row value.
        String fullIdCard = getDataManager().getUserProfile().getIdCardType() + " " +
                getDataManager().getUserProfile().getIdCardSerial() + " " +
                getDataManager().getUserProfile().getIdCardNumber() + " " +
                DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getIdCardIssueDate(), "dd.MM.yyyy") + " " +
                getDataManager().getUserProfile().getIdCardIssuer();
        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_document),
                fullIdCard));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_birthday),
                DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getBirthday(), "dd.MM.yyyy")));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_address),
                getDataManager().getUserProfile().getAddress()));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_phone),
                formatPhone(getDataManager().getUserProfile().getPhoneMobile())));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_credit_name),
                mCreditDetail.getCreditName()));

        // The contract row fills the contract format string with the contract number and the
        // formatted contract date, in that order.
        String contract = String.format(FieldConverter.getString(R.string.credit_repayment_check_contract_format),
                mCreditDetail.getContractNumber(),
                DateTimeUtils.formatWithPattern(mCreditDetail.getContractDate(), "dd.MM.yyyy"));
        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_contract), contract));

        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_type),
                FieldConverter.getString(R.string.credit_full)));

        // The repayment date row repeats the document date set on the receipt header, so it is
        // null whenever dateDoc is.
        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_date), dateDoc));

        // Amount text is the stored server-formatted amount, a space, then the currency string
        // FieldConverter returns for a null code.
        String amount = mOperationContent.getAmount() + " " + FieldConverter.getCurrency(null);
        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_amount), amount));

        // A non-empty debit account number means an account paid, and it is shown in full.
        // Otherwise the card number is shown with its middle masked.
        if (mOperationContent.getDebitAccountNumber() != null && !mOperationContent.getDebitAccountNumber().isEmpty()) {
            items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_debit_number),
                    mOperationContent.getDebitAccountNumber()));
        } else {
            items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_debit_number),
                    Utils.getMiddleMaskedPan(mOperationContent.getDebitCardNumber())));
        }

        // The credit account number is looked up again by account id, the same way paymentRequest
        // did.
        items.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_credit_number),
                getDataManager().getDataSourceManager().getAccountById(mCreditDetail.getAccountId()).getNumber()));

        creditRepaymentCheckData.setCheckItemArrayList(items);

        footer = new CreditRepaymentCheckFooter();
        // The footer repayment text is set only when the debit source is the credit's own
        // repayment account or card. For example, paying from the account that matches
        // getRepaymentAccount().getNumber() adds it, while any other account leaves the footer
        // empty.
        if (mOperationContent.getDebitAccountNumber() != null && !mOperationContent.getDebitAccountNumber().isEmpty()) {
            if (mCreditDetail.getRepaymentAccount() != null &&
                    mCreditDetail.getRepaymentAccount().getNumber() != null &&
                    mCreditDetail.getRepaymentAccount().getNumber().equals(mOperationContent.getDebitAccountNumber())) {
                footer.setRepayment(FieldConverter.getString(R.string.credit_repayment_check_footer_repayment));
            }
        } else {
            if (mCreditDetail.getRepaymentCard() != null &&
                    mCreditDetail.getRepaymentCard().getNumber() != null &&
                    mCreditDetail.getRepaymentCard().getNumber().equals(mOperationContent.getDebitCardNumber())) {
                footer.setRepayment(FieldConverter.getString(R.string.credit_repayment_check_footer_repayment));
            }
        }
        creditRepaymentCheckData.setCreditRepaymentCheckFooter(footer);
    }

    /**
     * Final request of the chain, called from onEvent after a successful save with the created
     * document's id. Its result is handled under SEND_SMS_CREDIT_REPAYMENT_FULL_ACTION.
     */
    public void sendSms(String correctOperationId) {
        mDisposable = getDataManager().getRequestManager()
                .sendPaymentSms("credit_repayment", correctOperationId,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SEND_SMS_CREDIT_REPAYMENT_FULL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CREDIT_DETAIL);
        StateManager.getInstance().deleteState(SAVE_CREDIT_PAYMENT);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_OPERATION_CONTENT);
        StateManager.getInstance().deleteState(SAVE_DOCUMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_CREDIT_REPAYMENT_RESPONSE);
        StateManager.getInstance().deleteState("EVENT_INFO_KEY");
    }

    /**
     * Formats the mobile number for the receipt with an input mask, where each bracketed group
     * holds digit slots and the text outside the brackets is fixed. The phone must be non-null,
     * because its length sets the caret.
     */
    private String formatPhone(String phone) {
        Mask mask = new Mask("+7 ([000]) [000]-[00]-[00]");
        // The caret is placed after the last character of the raw phone. Only the formatted text
        // is returned, without the caret.
        Mask.Result result = mask.apply(new CaretString(phone, phone.length()), true);
        return result.getFormattedText().getString();
    }
}
