/*
 * Drives a bill payment screen as an MVP presenter that talks to the server only through requests
 * whose results come back as events to onEvent. Loading starts in onCreate with a server time
 * request. A charge passed in as an argument is then shown directly; otherwise the bill detail is
 * fetched and its first charge is shown. Paying runs a fixed chain of requests: recipient bank
 * data, document creation, document save, then SMS sending or direct confirmation. Each step
 * starts from the success event of the one before, and all steps build up the same
 * mRurTransferContent. Every request except the FAQ one stores its handle in the shared disposable
 * field.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.gmp.Bill;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.billdetail.IBillDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.GmpBillDetailResponse;
import com.melrinia.rncbbeta.rest.response.RtcpBankDataResponse;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

@ConfigPersistent
public class BillDetailPresenter extends BaseEventBusPresenter<IBillDetailContract.View> implements IBillDetailContract.Presenter {

    /**
     * Keys under which saveInstanceState stores the bill and the charge in the StateManager
     * singleton. restoreInstanceState reads them back and destroyObject deletes them.
     */
    private final String SAVE_BILL_DATA = "BillDetailPresenter.SAVE_BILL_DATA";
    private final String SAVE_CHARGE_DATA = "BillDetailPresenter.SAVE_CHARGE_DATA";

    /**
     * Bill whose identifier id and number feed the bill detail request; getBillDetail needs it to
     * be non-null.
     */
    private Bill mBill;
    /**
     * Charge handed in through setArguments or restored state. When it is non-null, the server
     * time handler shows it directly and no bill detail request is made.
     */
    private StateCharge charge;
    /**
     * Charges on screen, rebuilt by the server time or bill detail handler. Payment, total and
     * product selection read only element 0, so they must not run before one of those handlers has
     * filled it.
     */
    private ArrayList<StateCharge> mCharges;
    /**
     * Product the payment is taken from. It is set either from the priority card or through
     * setSelectedProduct, and transferRequest treats it as a Card or else casts it to Account.
     */
    private BaseProduct mBaseProduct;
    /**
     * Optional subscription from setArguments. Its identifier type chooses the bill search
     * parameter in transferRequest and is the label sent with analytics events.
     */
    private GmpSubscription subscription;

    /**
     * Holds the device clock until a server time response overwrites it. It is passed to initView
     * with the charge.
     */
    private Calendar currentDate = Calendar.getInstance();
    /**
     * Handle of the most recent non-FAQ request, overwritten by each new request. Each success or
     * failure handler passes this field to undisposable, so it refers to whichever request started
     * last.
     */
    private Disposable disposable = Disposables.empty();
    /**
     * Kept apart from disposable so that opening the FAQ during a payment does not replace the
     * handle of the running transfer request.
     */
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Document returned by the create step; its content supplies the document number and date.
     */
    private Operation mDocumentData;
    /**
     * Result of the save step. Later steps read the document id, its number and the confirmation
     * types from it, and it is passed to the confirm screen.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    /**
     * Transfer form filled across the whole payment chain. transferRequest creates it anew, and
     * the bank data, create and save steps each add fields to it.
     */
    private RurTransferContent mRurTransferContent;

    @Inject
    public BillDetailPresenter() {
    }

    @Override
    public void detachView() {
        // Clears the bill, the charges and the chosen product, and gives currentDate a fresh
        // device-clock value. The subscription and the transfer fields stay as they are.
        disposable = null;
        mBill = null;
        charge = null;
        mCharges = null;
        mBaseProduct = null;
        currentDate = Calendar.getInstance();
        super.detachView();
    }

    /**
     * Метод возвращает детальную информацию по счету через EventBus, обработка события
     * {@link BillDetailPresenter#onEvent(Event event)}
     */
    @Override
    public void getBillDetail() {
        // Sends the bill identifier id as a string together with the bill number. Like every
        // request here, the controller carries an action code and the view's id, and onEvent uses
        // both to route the response.
        disposable = getDataManager().getRequestManager()
                .getBillDetail(
                        mBill.getBillIdentifierId().toString(),
                        mBill.getBillNum(),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_BILL_DETAIL_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    @Override
    public void getServerTime() {
        // The loading indicator started here is closed by the server time handler when a charge is
        // already known, and otherwise by the bill detail handler.
        getMvpView().startLoading();
        disposable = getDataManager().getRequestManager()
                .getCurrentServerTime(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_SERVER_TIME,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    public void confirmCode() {
        // Called from the save handler when the first confirmation type is NONE. No SMS is sent in
        // that case, so the request carries an empty code object, the first confirmation type and
        // the saved document's id.
        disposable = getDataManager().getRequestManager()
                .confirmPaymentSms(
                        mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType(),
                        "rur_ext_fund_transfer",
                        String.valueOf(mSaveRurTransferDocumentResponse.getDocument().getId()),
                        new PaymentSmsCode(""),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CONFIRM_TRANSFER_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    @Override
    public void transferRequest() {
        getMvpView().startProgressDialog();

        // Only the first charge is paid. The local variable hides the charge field, which still
        // refers to the charge passed in as an argument.
        StateCharge charge = mCharges.get(0);
        // Picks the bill search parameter type from the subscription's identifier type, compared
        // without regard to case. For example, "STS" gives "104", while a missing subscription or
        // any other type gives "101".
        String type;
        if (subscription != null && subscription.getIdentifier().getType().equalsIgnoreCase("inn")) {
            type = "21";
        } else if (subscription != null && subscription.getIdentifier().getType().equalsIgnoreCase("driver_license")) {
            type = "102";
        } else if (subscription != null && subscription.getIdentifier().getType().equalsIgnoreCase("sts")) {
            type = "104";
        } else {
            type = "101";
        }

        // For the same three identifier types, the search value is the subscription's identifier
        // value. In every other case it is the charge's UIN, so a bill opened without a
        // subscription is searched by UIN.
        String uin = subscription != null &&
                (subscription.getIdentifier().getType().equalsIgnoreCase("inn") ||
                        subscription.getIdentifier().getType().equalsIgnoreCase("driver_license") ||
                        subscription.getIdentifier().getType().equalsIgnoreCase("sts")) ?
                subscription.getIdentifier().getValue() :
                charge.getUin();

        mRurTransferContent = new RurTransferContent();
        mRurTransferContent.setBILL_SEARCH_PARAM_TYPE(type);
        mRurTransferContent.setBILL_SEARCH_PARAM_VALUE(uin);
        mRurTransferContent.setPAYMENT_DETAILS(charge.getDescription());
        mRurTransferContent.setCODE(charge.getUin());
        mRurTransferContent.setUIN(charge.getUin());
        mRurTransferContent.setRCPT_NAME(charge.getRecipientName());
        mRurTransferContent.setRCPT_INN(charge.getRecipientInn());
        mRurTransferContent.setRCPT_ACCOUNT(charge.getRecipientAccount());
        mRurTransferContent.setRCPT_KPP(charge.getRecipientKpp());
        mRurTransferContent.setRCPT_BANK_BIC(charge.getRecipientBankBic());
        mRurTransferContent.setCHARGE_CREATOR(charge.getPayerStatus());
        mRurTransferContent.setCHARGE_KBK(charge.getKbk());
        mRurTransferContent.setCHARGE_OKATO(charge.getOkato());
        mRurTransferContent.setCHARGE_PERIOD(charge.getPaymentTaxPeriod());
        mRurTransferContent.setCHARGE_BASIS(charge.getPaymentBasis());
        mRurTransferContent.setCHARGE_DATE_DOC(charge.getPaymentDocDate());
        mRurTransferContent.setCHARGE_NUM_DOC(charge.getPaymentDocNumber());
        // The amount sent is the amount to pay alone, formatted for the server. The bank
        // commission, which getTotalAmount adds for the balance checks, is not included.
        mRurTransferContent.setAMOUNT(Utils.formatServerMoneyValue(charge.getAmountToPay()));

        // Card payers fill card number, type and bank fields. Any other product is cast to
        // Account, so mBaseProduct must be non-null and either a Card or an Account.
        if (mBaseProduct instanceof Card) {
            mRurTransferContent.setPAYER_CARD_NUMBER(mBaseProduct.getNumber());
            mRurTransferContent.setPAYER_CARD_TYPE(((Card) mBaseProduct).getType());
            mRurTransferContent.setPAYER_BANK_NAME(((Card) mBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Card) mBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Card) mBaseProduct).getBankCorrAccount());
        } else {
            mRurTransferContent.setPAYER_ACCOUNT(mBaseProduct.getNumber());
            mRurTransferContent.setPAYER_BANK_NAME(((Account) mBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Account) mBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Account) mBaseProduct).getBankCorrAccount());
        }
        mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
        String inn = getDataManager().getUserProfile().getTaxCode();
        // An empty or null tax code in the user profile is sent as "0".
        mRurTransferContent.setPAYER_INN((inn != null && !inn.isEmpty()) ? getDataManager().getUserProfile().getTaxCode() : "0");
        mRurTransferContent.setAGREEMENT("1");
        mRurTransferContent.setQUEUE("5");
        mRurTransferContent.setIS_CHARGE("1");
        mRurTransferContent.setPAYER_KPP("0");

        // Discount fields are added only when hasDiscount is TRUE, and each one only when its own
        // value is non-null. The discount date is formatted as dd.MM.yyyy.
        if (charge.getHasDiscount() != null && charge.getHasDiscount()) {
            if (charge.getDiscountSize() != null){
                mRurTransferContent.setDISCOUNT_SIZE(String.valueOf(charge.getDiscountSize()));
            }
            if (charge.getDiscountDate() != null){
                mRurTransferContent.setDISCOUNT_DATE(DateTimeUtils.formatWithPattern(charge.getDiscountDate(), "dd.MM.yyyy"));
            }
        }

        // The form still lacks the recipient bank name and account. The chain continues in the
        // GET_RTCP_BANC_DATA handler, and the progress dialog opened above stays up until a later
        // step closes it.
        getRcptBankData(charge.getRecipientBankBic());
    }

    /**
     * Last step before saving. It reads the contract number from an Account or a Card, and leaves
     * it unset when the product is neither.
     */
    private void transferSave() {
        StateCharge charge = mCharges.get(0);
        if (mBaseProduct instanceof Account)
            mRurTransferContent.setPAYER_ACC_CONTRACT(((Account) mBaseProduct).getContractNumber());
        else if (mBaseProduct instanceof Card)
            mRurTransferContent.setPAYER_ACC_CONTRACT(((Card) mBaseProduct).getContractNumber());
        // The charge amount repeats the AMOUNT already formatted in transferRequest, so both
        // fields carry the same string.
        mRurTransferContent.setCHARGE_AMOUNT(mRurTransferContent.getAMOUNT());
        mRurTransferContent.setTRANSFER_TYPE("1");
        // The charge's valid-until date is formatted as dd.MM.yyyy, the same pattern used for the
        // discount date.
        mRurTransferContent.setVALID_UNTIL(DateTimeUtils.formatWithPattern(charge.getValidUntil(), "dd.MM.yyyy"));

        // The save result arrives as SAVE_RUR_TRANSFER_DOCUMENT_ACTION and decides between sending
        // an SMS and direct confirmation.
        disposable = getDataManager().getRequestManager()
                .saveRurTransferDocument(
                        "rur_ext_fund_transfer",
                        mRurTransferContent,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );

        addDisposable(disposable);
    }

    private void getRcptBankData(String bic) {
        // Looks up the recipient bank by BIC. A null response body is reported as a BIC error, not
        // passed on.
        disposable = getDataManager().getRequestManager()
                .getRcptBankData(
                        bic,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_RTCP_BANC_DATA,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    private void initRcptBankData(RtcpBankDataResponse bankResponse) {
        // Copies the bank name and correspondent account from the response into the form, then
        // starts document creation.
        mRurTransferContent.setRCPT_BANK_NAME(bankResponse.getName());
        mRurTransferContent.setRCPT_BANK_ACC(bankResponse.getBillCor());
        createDocument();
    }

    private void createDocument() {
        // Asks the server for a new transfer document; only the document type is sent, not the
        // form. The returned document comes back as CREATE_RUR_TRANSFER_DOCUMENT_ACTION.
        disposable = getDataManager().getRequestManager()
                .createPaymentDocument(
                        "rur_ext_fund_transfer",
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    private void initTransferContent(Operation document) {
        // The number and date are copied only when the created document has content. The save runs
        // either way, possibly without them.
        if (document.getContent() != null) {
            mRurTransferContent.setNUM_DOC(document.getContent().getNUMDOC());
            mRurTransferContent.setDATE_DOC(document.getContent().getDATEDOC());
        }
        transferSave();
    }

    private void sendSms(String docNum) {
        // The document number comes from the saved document's content. On success the handler
        // opens the confirm screen with the saved response.
        disposable = getDataManager().getRequestManager()
                .sendPaymentSms(
                        "rur_ext_fund_transfer",
                        docNum,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SEND_SMS_RUR_TRANSFER_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    @Override
    public void initOptionMenu() {
        // The FAQ menu item is shown only when app info exists and its tag list contains
        // "gis_gmp_bill_detail", the same key openFaqPageScreen requests. Missing app info hides
        // the item.
        if (getDataManager().getAppInfo() != null) {
            boolean isActive = getDataManager().getAppInfo().isContainsTagInTagList("gis_gmp_bill_detail");
            getMvpView().showFaqPageMenuItem(isActive);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    /**
     * The amount to pay plus the bank commission; a null commission counts as zero, as on the
     * bill screen.
     */
    private double getTotalAmount(StateCharge charge) {
        // For example, amountToPay 1500.0 with commission 30.0 gives 1530.0, and with a null
        // commission it gives 1500.0.
        return charge.getAmountToPay() + (charge.getBankComissionAmount() != null ? charge.getBankComissionAmount() : 0);
    }

    @Override
    public void checkPayment() {
        StateCharge charge = mCharges.get(0);
        // Starts the transfer only when the product's balance covers the amount plus commission.
        // With a balance of 1000.0 against a total of 1530.0, nothing happens and the view is not
        // told.
        if (mBaseProduct.getBalance() >= getTotalAmount(charge)) {
            transferRequest();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens on the shared bus carry a different id and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_BILL_DETAIL_ACTION:
                            // The bill detail response replaces mCharges with a copy of its state
                            // charges.
                            undisposable(disposable);
                            GmpBillDetailResponse gmpBillDetailResponse = (GmpBillDetailResponse) eventSuccessRequestData.getData().getValue();
                            mCharges = new ArrayList<>(gmpBillDetailResponse.getStateCharges());
                            if (subscription != null) {
                                AnalyticEvents.getInstance().sendBillDetailEvent(subscription.getIdentifier().getType());
                            }
                            // With at least one charge, the priority card is chosen automatically
                            // when its balance covers the first charge's total. With no cards at
                            // all, the empty card block is shown. Otherwise initCard(null) leaves
                            // the choice to the user. An empty list shows the view with a null
                            // charge.
                            if (!mCharges.isEmpty()) {
                                getMvpView().initView(mCharges.get(0), currentDate);
                                if (getDataManager().getDataSourceManager().getPriorityCard() != null &&
                                        getDataManager().getDataSourceManager().getPriorityCard().getBalance() >=
                                                getTotalAmount(mCharges.get(0))) {
                                    mBaseProduct = getDataManager().getDataSourceManager().getPriorityCard();
                                    getMvpView().initCard(mBaseProduct);
                                } else if (getDataManager().getDataSourceManager().getCardList() == null || getDataManager().getDataSourceManager().getCardList().size() <= 0) {
                                    getMvpView().showEmptyCardBlock();
                                } else {
                                    getMvpView().initCard(null);
                                }
                            } else {
                                getMvpView().initView(null, currentDate);
                            }
                            getMvpView().completeLoading();
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(disposable);
                            // The response value is epoch milliseconds and replaces the device
                            // clock in currentDate.
                            long millis = (long) eventSuccessRequestData.getData().getValue();
                            currentDate.setTimeInMillis(millis);
                            // A charge given as an argument is wrapped as the only element of
                            // mCharges. It then goes through the same product selection as the
                            // bill detail handler, and no bill detail request is made.
                            if (charge != null) {
                                mCharges = new ArrayList<>();
                                mCharges.add(charge);
                                getMvpView().initView(mCharges.get(0), currentDate);
                                if (getDataManager().getDataSourceManager().getPriorityCard() != null &&
                                        getDataManager().getDataSourceManager().getPriorityCard().getBalance() >=
                                                getTotalAmount(mCharges.get(0))) {
                                    mBaseProduct = getDataManager().getDataSourceManager().getPriorityCard();
                                    getMvpView().initCard(mBaseProduct);
                                } else if (getDataManager().getDataSourceManager().getCardList() == null || getDataManager().getDataSourceManager().getCardList().size() <= 0) {
                                    getMvpView().showEmptyCardBlock();
                                } else {
                                    getMvpView().initCard(null);
                                }
                                getMvpView().completeLoading();
                            } else {
                                getBillDetail();
                            }
                            break;
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().confirmationSuccess(subscription, charge);
                            break;
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION:
                            undisposable(disposable);
                            // The created document is kept and its number and date go into the
                            // form before saving.
                            mDocumentData = (Operation) eventSuccessRequestData.getData().getValue();
                            initTransferContent(mDocumentData);
                            break;
                        case Action.GET_RTCP_BANC_DATA:
                            undisposable(disposable);
                            RtcpBankDataResponse rtcpBankDataResponse = (RtcpBankDataResponse)
                                    eventSuccessRequestData.getData().getValue();
                            // A null bank response stops the chain with a BIC error message in the
                            // progress dialog.
                            if (rtcpBankDataResponse != null) {
                                initRcptBankData(rtcpBankDataResponse);
                            } else
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bic));
                            break;
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION:
                            undisposable(disposable);
                            // The chain continues only when the saved document and its content are
                            // present; otherwise a bad request error is shown. When the
                            // confirmation type list is null or empty, no further request is made.
                            mSaveRurTransferDocumentResponse = ((SaveRurTransferDocumentResponse) eventSuccessRequestData.getData().getValue());
                            if (mSaveRurTransferDocumentResponse.getDocument() != null && mSaveRurTransferDocumentResponse.getDocument().getContent() != null) {
                                if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null &&
                                        mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                    String type = mSaveRurTransferDocumentResponse
                                            .getConfirmation().getConfirmationTypesList().get(0).getType();
                                    // The first confirmation type decides the next step. NONE, in
                                    // any case, confirms straight away without an SMS; any other
                                    // type sends an SMS for the document number.
                                    if (type.equalsIgnoreCase("NONE"))
                                        confirmCode();
                                    else
                                        sendSms(mSaveRurTransferDocumentResponse.getDocument().getContent().getNUM_DOC());
                                }
                            } else
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            break;
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            // The confirm screen receives the saved response with the subscription
                            // and the argument charge, and continues confirmation there.
                            getMvpView().openConfirmScreen(
                                    mSaveRurTransferDocumentResponse,
                                    subscription,
                                    charge
                            );
                            break;
                        case Action.GET_FAQ_PAGE:
                            // Slides are shown only when the list is non-empty, but the progress
                            // dialog is closed in both cases.
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SERVER_TIME:
                            // A failed server time request still loads the bill detail;
                            // currentDate then keeps its device-clock value.
                            undisposable(disposable);
                            getBillDetail();
                            break;
                        case Action.GET_BILL_DETAIL_ACTION:
                            undisposable(disposable);
                            if (subscription != null)
                                AnalyticEvents.getInstance().sendBillDetailErrorEvent(subscription.getIdentifier().getType());
                            // Bill detail errors use the loading state rather than the progress
                            // dialog. Unauthorized and logout errors first close loading and then
                            // hand over to the view, and error kinds without a case show nothing.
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
                        case Action.SEND_SMS_TRANSFER_ACTION:
                        case Action.CONFIRM_TRANSFER_ACTION:
                            undisposable(disposable);
                            // The three SMS token error kinds and the attempt count error all show
                            // the server's error message in the progress dialog, like
                            // DEFAULT_ERROR.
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
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION:
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION:
                        case Action.GET_RTCP_BANC_DATA:
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION:
                            // A failure at any step of the payment chain ends the chain here. None
                            // of these cases starts another request.
                            undisposable(disposable);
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
                                // A single field error shows the value of its key-value object, or
                                // the generic bad request text when that object is null.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null)
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                    else
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    break;
                            }
                            break;
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            // The FAQ page comes from the support API, whose unauthorized error is
                            // SUPPORT_UNAUTHORIZED_ERROR; every error kind closes the dialog.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void destroyObject() {
        // Deleting both keys keeps a later screen from restoring this bill and charge out of the
        // singleton.
        StateManager.getInstance().deleteState(SAVE_BILL_DATA);
        StateManager.getInstance().deleteState(SAVE_CHARGE_DATA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Bundle only signals that a restore is due; the data itself comes from StateManager.
        // The server time request runs on every creation, restored or not.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getServerTime();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Only the bill and the argument charge are restored. Charges, product and subscription
        // are not part of the saved state.
        mBill = StateManager.getInstance().getData(SAVE_BILL_DATA, Bill.class);
        charge = StateManager.getInstance().getData(SAVE_CHARGE_DATA, StateCharge.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stores the objects in the StateManager singleton under the two keys, not in the Bundle,
        // so outState is left unchanged.
        StateManager.getInstance().setData(SAVE_BILL_DATA, mBill);
        StateManager.getInstance().setData(SAVE_CHARGE_DATA, charge);
    }

    @Override
    public void setArguments(Object... args) {
        // Expects at least three arguments in the order bill, charge, subscription, each cast to
        // its type. A null array leaves all three fields unchanged.
        if (args != null) {
            mBill = (Bill) args[0];
            charge = (StateCharge) args[1];
            subscription = (GmpSubscription) args[2];
        }
    }

    @Override
    public void setSelectedProduct(BaseProduct selectedProduct) {
        // The chosen product replaces any priority card picked earlier and is the one checkPayment
        // and transferRequest use.
        mBaseProduct = selectedProduct;
        getMvpView().initCard(selectedProduct);
    }

    @Override
    public void openSelectProductView() {
        // Passes the first charge's amount plus commission so the selection view gets the sum to
        // be paid.
        getMvpView().showSelectProductView(getTotalAmount(mCharges.get(0)));
    }

    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        // The FAQ request uses the support API controller, which takes no app data manager, and
        // its own disposable. Its errors are handled by the GET_FAQ_PAGE cases in onEvent.
        faqPageDisposable = getDataManager().getRequestManager()
                .getFaqPage(
                        "gis_gmp_bill_detail",
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.GET_FAQ_PAGE,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(faqPageDisposable);
    }
}
