/*
 * Drives the partial early repayment of a credit, from loading the credit details to handing a
 * signed-off check to the SMS confirmation screen. Three requests run in a fixed chain: create a
 * payment document, save it with the filled operation content, then send an SMS for the document's
 * id. Each request reports back through the event bus, and onEvent moves the chain forward one
 * step per success event. The credit details, chosen debit product, operation content, document,
 * save response, check data and analytics attributes are kept in fields. They are copied to
 * StateManager under the SAVE_* keys so they survive recreation.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter;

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
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperation;
import com.melrinia.rncbbeta.dataclasses.operation.CreditRepaymentOperationContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.IEarlyCreditRepaymentPartialContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.SaveCreditRepaymentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Presenter for the partial repayment screen; it keeps one view reference through
 * BaseEventBusPresenter and calls the view both to render results and to run validations.
 */
@ConfigPersistent
public class EarlyCreditRepaymentPartialPresenter extends BaseEventBusPresenter<IEarlyCreditRepaymentPartialContract.View> implements IEarlyCreditRepaymentPartialContract.Presenter {

    /**
     * Keys under which saveInstanceState puts each field into the StateManager singleton and
     * restoreInstanceState reads it back; the class-name prefix keeps them apart from keys used by
     * other screens.
     */
    private static final String SAVE_CREDIT_DETAIL = "EarlyCreditRepaymentPartialPresenter.SAVE_CREDIT_DETAIL";
    private static final String SAVE_SELECTED_PRODUCT = "EarlyCreditRepaymentPartialPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_OPERATION_CONTENT = "EarlyCreditRepaymentPartialPresenter.SAVE_OPERATION_CONTENT";
    private static final String SAVE_CREDIT_REPAYMENT_RESPONSE = "EarlyCreditRepaymentPartialPresenter.SAVE_CREDIT_REPAYMENT_RESPONSE";
    private static final String SAVE_DOCUMENT_DATA = "EarlyCreditRepaymentPartialPresenter.SAVE_DOCUMENT_DATA";
    private static final String SAVE_CHECK_DATA = "EarlyCreditRepaymentPartialPresenter.SAVE_CHECK_DATA";

    /**
     * Credit identifier used only to request details when setArguments did not supply a
     * CreditDetail.
     */
    private long creditId;
    /**
     * Loaded or passed-in credit details; nearly every later step reads the repayment account,
     * contract and payment date from here.
     */
    private CreditDetail mCreditDetail;
    /**
     * Payload built by paymentRequest and sent by paymentExecute; initPaymentContent adds the
     * document number to it once the document exists.
     */
    private CreditRepaymentOperationContent mOperationContent;

    /**
     * Card or account the user picked as the debit source; null until setSelectedProduct runs.
     */
    private BaseProduct mSelectedBaseProduct;

    /**
     * Result of the save step, kept so it can be published under a shared key once the SMS request
     * succeeds.
     */
    private SaveCreditRepaymentResponse mSaveCreditRepaymentResponse;

    /**
     * Document returned by the create step; its id is what sendSms sends.
     */
    private CreditRepaymentOperation mDocumentData;

    /**
     * Check (receipt) contents built by fillCheckContent and passed to the SMS view.
     */
    private CreditRepaymentCheckData mCreditRepaymentCheckData;

    /**
     * Handle of the request currently in flight; each request method overwrites it and each
     * matching event handler releases it.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Carries the analytics attributes chosen in paymentRequest on to the SMS view.
     */
    private AnalyticEventInfo analyticEventInfo = new AnalyticEventInfo();

    @Inject
    public EarlyCreditRepaymentPartialPresenter() {
    }

    /**
     * Picks the start path: restore saved state, show details passed through setArguments, or load
     * them from the server by creditId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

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

    /**
     * Deletes every key this presenter writes to StateManager, including the analytics key, so a
     * later instance of the screen starts empty.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CREDIT_DETAIL);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_OPERATION_CONTENT);
        StateManager.getInstance().deleteState(SAVE_DOCUMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_CHECK_DATA);
        StateManager.getInstance().deleteState("EVENT_INFO_KEY");

    }

    /**
     * Drops all held data before detaching, so after a reattach the fields must come back from
     * restoreInstanceState or from a new request.
     */
    @Override
    public void detachView() {
        mCreditDetail = null;
        mSelectedBaseProduct = null;
        mOperationContent = null;
        mDocumentData = null;
        mSaveCreditRepaymentResponse = null;
        mCreditRepaymentCheckData = null;
        analyticEventInfo = null;
        super.detachView();
    }

    /**
     * Handles the event-bus replies for the four request steps; each success starts the next
     * request, and each failure reports through the view and ends the chain.
     */
    @Override
    public void onEvent(Event event) {

        // The id compared here is the one each request was tagged with through
        // BaseMelriniaRequestDataController, so replies meant for another screen are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            // Releases the finished request handle before acting on its result.
                            undisposable(mDisposable);
                            mCreditDetail = ((CreditDetail) eventSuccess.getData().getValue());

                            // A successful reply can still carry no details; that case is shown as
                            // a loading error, not as an empty screen.
                            if (mCreditDetail != null) {
                                getMvpView().initView(mCreditDetail);
                                getMvpView().completeLoading();

                            } else {
                                getMvpView().errorLoading(FieldConverter.getString(R.string.credit_detail_load_error));
                            }
                            break;
                        // Document created; the next step fills the check and sends the save
                        // request.
                        case Action.CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            mDocumentData = (CreditRepaymentOperation) eventSuccess.getData().getValue();
                            initPaymentContent(mDocumentData);
                            break;
                        case Action.SAVE_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            mSaveCreditRepaymentResponse = (SaveCreditRepaymentResponse) eventSuccess.getData().getValue();
                            // mDocumentData was set by the create step, which must therefore have
                            // succeeded earlier in the same chain.
                            sendSms(mDocumentData.getId().toString());
                            break;
                        // Last step of the chain: the save response is published under a shared
                        // key for the SMS screen, which also receives the check data and analytics
                        // info.
                        case Action.SEND_SMS_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            StateManager.getInstance().setData("credit_repayment_response", mSaveCreditRepaymentResponse);
                            getMvpView().showSmsView(mCreditRepaymentCheckData, analyticEventInfo);
                            break;
                    }
                    break;
                // Failures of the details load end the full-screen loading state; failures of the
                // three payment steps close the progress dialog instead.
                case FAIL_REQUEST:
                    EventFailRequestData eventFail = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_CREDIT_DETAIL_EVENT:
                            undisposable(mDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFail.getThrowable());
                                    break;
                                // For session errors the loading state is ended first and then the
                                // view is asked to reauthorize or log out.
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
                        case Action.CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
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
                        case Action.SAVE_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // A single field error shows that field's message, or a generic
                                // bad-request text when the error carries no key/value pair.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFail.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().errorProgressDialog(eventFail.getErrorData().getKeyValueObject().getValue());
                                    } else
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    break;
                                // Several field errors are joined into one message with ", "
                                // between values; for example values "A" and "B" give "A, B"
                                // because the last value gets no separator.
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    StringBuilder builder = new StringBuilder();
                                    if (eventFail.getErrorData().getKeyValueObjectList() != null && eventFail.getErrorData().getKeyValueObjectList().size() != 0) {
                                        for (int i = 0; i < eventFail.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (i == eventFail.getErrorData().getKeyValueObjectList().size() - 1)
                                                builder.append(eventFail.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            else {
                                                builder.append(eventFail.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        // Only an empty joined text (every value empty) closes the
                                        // dialog without a message.
                                        if (!builder.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(builder.toString());
                                        } else getMvpView().completeProgressDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                            }
                            break;
                        case Action.SEND_SMS_CREDIT_REPAYMENT_PARTIAL_ACTION:
                            undisposable(mDisposable);
                            switch (eventFail.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFail.getThrowable());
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

    /**
     * Reads every field back from StateManager, then redraws the credit details and the selected
     * product; either may be null if nothing was saved for it.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mCreditDetail = StateManager.getInstance().getData(SAVE_CREDIT_DETAIL, CreditDetail.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mSaveCreditRepaymentResponse = StateManager.getInstance().getData(SAVE_CREDIT_REPAYMENT_RESPONSE, SaveCreditRepaymentResponse.class);
        mOperationContent = StateManager.getInstance().getData(SAVE_OPERATION_CONTENT, CreditRepaymentOperationContent.class);
        mDocumentData = StateManager.getInstance().getData(SAVE_DOCUMENT_DATA, CreditRepaymentOperation.class);
        mCreditRepaymentCheckData = StateManager.getInstance().getData(SAVE_CHECK_DATA, CreditRepaymentCheckData.class);
        analyticEventInfo = StateManager.getInstance().getData("EVENT_INFO_KEY", AnalyticEventInfo.class);
        getMvpView().initView(mCreditDetail);
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Writes every field to StateManager rather than to outState; the selected product is stored
     * with its base class given explicitly, so it reads back as BaseProduct.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_CREDIT_DETAIL, mCreditDetail);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CREDIT_REPAYMENT_RESPONSE, mSaveCreditRepaymentResponse);
        StateManager.getInstance().setData(SAVE_OPERATION_CONTENT, mOperationContent);
        StateManager.getInstance().setData(SAVE_DOCUMENT_DATA, mDocumentData);
        StateManager.getInstance().setData(SAVE_CHECK_DATA, mCreditRepaymentCheckData);
        StateManager.getInstance().setData("EVENT_INFO_KEY", analyticEventInfo);
    }

    /**
     * Stores the product and redraws it, then runs the view's selection check against the new
     * product.
     */
    @Override
    public void setSelectedProduct(BaseProduct product) {
        initProductData(product);
        getMvpView().checkProductSelect(product);
    }

    /**
     * Expects a CreditDetail at index 0 and a boxed Long at index 1, since the (long) cast unboxes
     * it; a null array leaves both fields unchanged.
     */
    @Override
    public void setArguments(Object... objects) {
        if (objects != null) {
            this.mCreditDetail = (CreditDetail) objects[0];
            this.creditId = (long) objects[1];
        }
    }

    /**
     * The product picker opens only while an access token is present; otherwise the view goes to
     * the unauthorized flow.
     */
    @Override
    public void openSelectProductView() {
        if (getDataManager() != null && getDataManager().getAccessToken() != null) {
            getMvpView().showSelectProductView();
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Validation is done by the view against the currently selected product, which may be null.
     */
    @Override
    public boolean checkProductSelect() {
        return getMvpView().checkProductSelect(mSelectedBaseProduct);
    }

    /**
     * Passes a null balance when no product is selected, so the view's amount check must handle
     * that case.
     */
    @Override
    public boolean checkAmount(boolean isFirstOption) {
        return getMvpView().checkAmount(mCreditDetail, mSelectedBaseProduct != null ? mSelectedBaseProduct.getBalance() : null, isFirstOption);
    }

    /**
     * Compares the parsed amount with the full current debt using exact double equality. For
     * example, "1500.00" against a debt of 1500.0 shows the full-repayment hint, and any other
     * value continues the payment. Non-numeric text makes parseDouble throw.
     */
    @Override
    public void checkFullAmount(String amount) {
        if (Double.valueOf(Double.parseDouble(amount)).doubleValue() == mCreditDetail.getCurrentCreditDebts()) {
            AnalyticEvents.getInstance().sendCreditRepaymentAmountErrorEvent();
            getMvpView().showInfoDialog(FieldConverter.getString(R.string.credit_repayment_use_full_repayment));
        } else {
            getMvpView().continuePayment();
        }
    }

    /**
     * Builds the operation content from the amount, the selected product, the credit details and
     * the user profile, then starts the create-document request. isFirstOption chooses between
     * reducing the monthly payment and shortening the term.
     */
    @Override
    public void paymentRequest(String amount, boolean isFirstOption) {
        AnalyticEvents.getInstance().sendCreditRepaymentNextClickEvent("partial_repayment", isFirstOption ? "reduce_the_amount" : "shorten_loan_term");
        Map<String, String> map = new HashMap<>();
        map.put("type", "partial_repayment");
        map.put("reduce_to_cut", isFirstOption ? "reduce_the_amount" : "shorten_loan_term");
        // analyticEventInfo is null after detachView, so it is recreated before the attributes are
        // set.
        if (analyticEventInfo == null)
            analyticEventInfo = new AnalyticEventInfo();
        analyticEventInfo.setAttributes(map);
        // Without a user profile nothing is sent and no progress dialog is shown.
        if (getDataManager().getUserProfile() != null) {
            getMvpView().startProgressDialog();
            mOperationContent = new CreditRepaymentOperationContent();
            mOperationContent.setFio(getDataManager().getUserProfile().getFullName());
            // The amount is parsed from the text again and formatted for the server by
            // Utils.formatServerMoneyValue.
            double summ = Double.parseDouble(amount);
            mOperationContent.setAmount(Utils.formatServerMoneyValue(summ));
            // A product must be selected here. Cards fill the card number and type, and any other
            // product is cast to Account and fills the account number. fillCheckContent later
            // tells the two apart by whether the debit account number is set.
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
            // Agreement flag is always sent as "1".
            mOperationContent.setAgreement("1");
            // The credit's own account number is looked up among the user's accounts by id and is
            // null when none matches.
            mOperationContent.setCreditAccountNumber(findAccountById(mCreditDetail.getAccountId()));
            mOperationContent.setCreditCurrency(mCreditDetail.getRepaymentAccount().getCurrencyCode());
            mOperationContent.setCreditBankName(mCreditDetail.getRepaymentAccount().getBankName());
            mOperationContent.setCreditBankBic(mCreditDetail.getRepaymentAccount().getBankBic());
            mOperationContent.setCreditBankAcc(mCreditDetail.getRepaymentAccount().getBankCorrAccount());
            mOperationContent.setCreditName(mCreditDetail.getCreditName());
            mOperationContent.setCreditRepaymentType(FieldConverter.getString(R.string.credit_partial));
            mOperationContent.setCreditContract(mCreditDetail.getContractNumber());
            mOperationContent.setIdcardType(getDataManager().getUserProfile().getIdCardType());
            mOperationContent.setIdcardSerial(getDataManager().getUserProfile().getIdCardSerial());
            mOperationContent.setIdcardNumber(getDataManager().getUserProfile().getIdCardNumber());
            mOperationContent.setIdcardIssuer(getDataManager().getUserProfile().getIdCardIssuer());
            mOperationContent.setIdcardIssueDate(DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getIdCardIssueDate(), "dd.MM.yyyy"));
            mOperationContent.setBirthday(DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getBirthday(), "dd.MM.yyyy"));
            mOperationContent.setAddress(getDataManager().getUserProfile().getAddress());
            mOperationContent.setPhoneNumber(getDataManager().getUserProfile().getPhoneMobile());
            mOperationContent.setContractDate(DateTimeUtils.formatWithPattern(mCreditDetail.getContractDate(), "dd.MM.yyyy"));
            mOperationContent.setRepaymentAccountNumber(mCreditDetail.getRepaymentAccount().getNumber());
            // The next payment date goes through formatMillisecondTime, so it is rendered in GMT+3
            // and not in the device's zone.
            mOperationContent.setNextPaymentDate(formatMillisecondTime(mCreditDetail.getPaymentDate()));
            // The schedule text saved here is repeated on the check's repayment-type line.
            if (isFirstOption) {
                mOperationContent.setCalcSchedule(FieldConverter.getString(R.string.credit_reduce_month_payment));
            } else {
                mOperationContent.setCalcSchedule(FieldConverter.getString(R.string.credit_reduce_credit_term));
            }
            // Only the request is started here; the flow continues in onEvent when
            // CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION arrives.
            createPaymentDocument();
        }
    }

    /**
     * Draws the credit details passed through setArguments without a network call.
     */
    private void initView() {
        getMvpView().initView(mCreditDetail);
    }

    /**
     * This method fills the check content after the repayment payment document is created
     * and starts the payment execution
     *
     * @param documentData object that contain information about created doc
     */
    private void initPaymentContent(CreditRepaymentOperation documentData) {
        // Without content from the server the check gets a null date and keeps whatever document
        // number the operation content already had.
        if (documentData.getContent() != null) {
            mOperationContent.setNumDoc(documentData.getContent().getNumDoc());
            fillCheckContent(documentData.getContent().getDateDoc());
        } else fillCheckContent(null);
        // The save request must follow fillCheckContent because the check is built from the same
        // operation content.
        paymentExecute();
    }

    /**
     * This method initialize view after added product by user
     *
     * @param product contain information about selected product
     */
    private void initProductData(BaseProduct product) {
        // Shared by setSelectedProduct; it stores the product before asking the view to draw it.
        mSelectedBaseProduct = product;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * This method start request to create credit payment document
     */
    private void createPaymentDocument() {
        // Posts Action.CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION tagged with this view's id; the
        // operation content is not sent here but with the save request.
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().createCreditRepayment("credit_repayment", new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CREATE_CREDIT_REPAYMENT_PARTIAL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * This method start request to execute credit payment
     */
    private void paymentExecute() {
        // Sends the operation content under the "credit_repayment" type; the reply arrives as
        // SAVE_CREDIT_REPAYMENT_PARTIAL_ACTION.
        mDisposable = getDataManager().getRequestManager().saveCreditRepaymentDocument("credit_repayment", mOperationContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_CREDIT_REPAYMENT_PARTIAL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Requests the confirmation SMS for the created document id; its reply arrives as
     * SEND_SMS_CREDIT_REPAYMENT_PARTIAL_ACTION.
     */
    public void sendSms(String id) {

        mDisposable = getDataManager().getRequestManager().sendPaymentSms("credit_repayment", id, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SEND_SMS_CREDIT_REPAYMENT_PARTIAL_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * This method fills the check content
     *
     * @param documentDate date of document creation
     */
    private void fillCheckContent(String documentDate) {
        // Builds a new check on every call, so a repeated attempt does not reuse rows from an
        // earlier one.
        mCreditRepaymentCheckData = new CreditRepaymentCheckData();
        mCreditRepaymentCheckData.setDate(documentDate);
        mCreditRepaymentCheckData.setDocNumber(mOperationContent.getNumDoc());
        ArrayList<CreditRepaymentCheckItem> checkItemArrayList = new ArrayList<>();
        // Rows are added in a fixed sequence, each pairing a label resource with a value from the
        // credit details, the user profile or the operation content.
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_bank_name), mCreditDetail.getRepaymentAccount().getBankName()));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_client_name), getDataManager().getUserProfile().getFullName()));
        String idCardType = getDataManager().getUserProfile().getIdCardType();
        String idCardSerial = getDataManager().getUserProfile().getIdCardSerial();
        String idCardNumber = getDataManager().getUserProfile().getIdCardNumber();
        String idCardDate = DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getIdCardIssueDate(), "dd.MM.yyyy");
        String idCardIssuer = getDataManager().getUserProfile().getIdCardIssuer();
        // The identity document row joins type, series, number, issue date and issuer with single
        // spaces.
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_document), idCardType + " " + idCardSerial + " " + idCardNumber + " " + idCardDate + " " + idCardIssuer));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_birthday), DateTimeUtils.formatWithPattern(getDataManager().getUserProfile().getBirthday(), "dd.MM.yyyy")));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_address), getDataManager().getUserProfile().getAddress()));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_phone), formatPhone(getDataManager().getUserProfile().getPhoneMobile())));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_credit_name), mCreditDetail.getCreditName()));
        // The contract row puts the contract number and its dd.MM.yyyy date into the
        // credit_repayment_check_contract_format string.
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_contract), String.format(FieldConverter.getString(R.string.credit_repayment_check_contract_format), mCreditDetail.getContractNumber(), DateTimeUtils.formatWithPattern(mCreditDetail.getContractDate(), "dd.MM.yyyy"))));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_type), FieldConverter.getString(R.string.credit_partial) + ". " + mOperationContent.getCalcSchedule()));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_date), documentDate));
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_repayment_amount), mOperationContent.getAmount() + " " + FieldConverter.getCurrency(null)));
        // An account number as debit source is shown in full; otherwise the card number is shown
        // through Utils.getMiddleMaskedPan.
        if (mOperationContent.getDebitAccountNumber() != null && !mOperationContent.getDebitAccountNumber().isEmpty()) {
            checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_debit_number), mOperationContent.getDebitAccountNumber()));
        } else {
            checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_debit_number), Utils.getMiddleMaskedPan(mOperationContent.getDebitCardNumber())));
        }
        checkItemArrayList.add(new CreditRepaymentCheckItem(FieldConverter.getString(R.string.credit_repayment_check_credit_number), mOperationContent.getCreditAccountNumber()));
        mCreditRepaymentCheckData.setCheckItemArrayList(checkItemArrayList);
        CreditRepaymentCheckFooter creditRepaymentCheckFooter = new CreditRepaymentCheckFooter();
        // The footer's repayment line is set only when the debit source is the same account or
        // card that the credit details list as their repayment account or card.
        if (mOperationContent.getDebitAccountNumber() != null && !mOperationContent.getDebitAccountNumber().isEmpty()) {
            if (mCreditDetail.getRepaymentAccount() != null && mCreditDetail.getRepaymentAccount().getNumber() != null && mCreditDetail.getRepaymentAccount().getNumber().equals(mOperationContent.getDebitAccountNumber())) {
                creditRepaymentCheckFooter.setRepayment(FieldConverter.getString(R.string.credit_repayment_check_footer_repayment));
            }
        } else {
            if (mCreditDetail.getRepaymentCard() != null && mCreditDetail.getRepaymentCard().getNumber() != null && mCreditDetail.getRepaymentCard().getNumber().equals(mOperationContent.getDebitCardNumber())) {
                creditRepaymentCheckFooter.setRepayment(FieldConverter.getString(R.string.credit_repayment_check_footer_repayment));
            }
        }
        // The footer date uses DateTimeUtils with the dd.MM.yyyy pattern, not
        // formatMillisecondTime.
        creditRepaymentCheckFooter.setPartialRepaymentDate(String.format(FieldConverter.getString(R.string.credit_repayment_check_footer_partial_repayment_date), DateTimeUtils.formatWithPattern(mCreditDetail.getPaymentDate(), "dd.MM.yyyy")));
        mCreditRepaymentCheckData.setCreditRepaymentCheckFooter(creditRepaymentCheckFooter);
    }

    /**
     * Scans the user's accounts linearly and returns the number of the first one with a matching
     * id. It skips null entries and returns null for an empty list or no match.
     */
    private String findAccountById(long accountId) {
        List<Account> accounts = getDataManager().getDataSourceManager().getAllAccountList();
        if (!ObjectUtils.isEmpty(accounts)) {
            for (Account account : accounts) {
                if (account != null && account.getId() == accountId) {
                    return account.getNumber();
                }
            }
        }

        return null;
    }



    /**
     * This method start request to receive credit detail info
     */
    @Override
    public void makeCreditDetailRequest() {
        // Shows the full-screen loading state; the reply is handled under GET_CREDIT_DETAIL_EVENT
        // in onEvent.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getCreditDetail(String.valueOf(creditId), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_CREDIT_DETAIL_EVENT, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Fills the digits of phone into the bracketed slots of the mask, with the caret at the end
     * and autocompletion on. phone must not be null because its length is read.
     */
    public static String formatPhone(String phone) {
        Mask mask = new Mask("+7 ([000]) [000]-[00]-[00]");
        Mask.Result result = mask.apply(new CaretString(phone, phone.length()), true);
        return result.getFormattedText().getString();
    }

    /**
     * Formats epoch milliseconds as dd.MM.yyyy in GMT+3. For example, 0 gives "01.01.1970", since
     * midnight UTC is 03:00 on the same day in that zone.
     */
    public String formatMillisecondTime(long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        format.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        return format.format(time);
    }

}
