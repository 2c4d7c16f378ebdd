/*
 * Drives a ruble budget transfer form from the values a user enters to a saved server document, or
 * a saved template. getValues reads every registered field view into mTransferValues, and
 * transferRequest turns them into a fresh RurTransferContent. A chain of asynchronous requests
 * follows, each reply arriving in onEvent and starting the next step: recipient bank data, then
 * document creation, then saving the document or template, then an optional SMS. The request
 * methods share mDisposable and mRurTransferContent. Form state survives recreation by splitting
 * it between the Bundle and the StateManager singleton.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.date.CustomDate;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentField;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.transfer.RurTransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.IBudgetTransferContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.BicExtraInfoResponse;
import com.melrinia.rncbbeta.rest.response.RtcpBankDataResponse;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.transferfield.BaseField;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.inject.Inject;

@ConfigPersistent
public class BudgetTransferPresenter extends BaseEventBusPresenter<IBudgetTransferContract.View> implements IBudgetTransferContract.Presenter {

    /**
     * Keys for saved state, each prefixed with the class name. Product, field lists, field values,
     * regular payment and fine params go through StateManager. Strings, the mode flag and the
     * parcelable models go into the Bundle.
     */
    private static final String SAVE_FIELD_KEY = "BudgetTransferPresenter.SAVE_FIELD_KEY";
    private static final String SAVE_SELECTED_PRODUCT = "BudgetTransferPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_FIELDS_VALUE = "BudgetTransferPresenter.SAVE_FIELDS_VALUE";
    private static final String SAVE_STATIC_FIELDS_LIST = "BudgetTransferPresenter.SAVE_STATIC_FIELDS_LIST";
    private static final String SAVE_DINAMIC_FIELDS_LIST = "BudgetTransferPresenter.SAVE_DINAMIC_FIELDS_LIST";
    private static final String SAVE_OTHER_FIELDS_LIST = "BudgetTransferPresenter.SAVE_OTHER_FIELDS_LIST";
    private static final String SAVE_REGULAR_PAYMENT_DATA = "BudgetTransferPresenter.SAVE_REGULAR_PAYMENT_DATA";
    private static final String TEMPLATE_NAME = "BudgetTransferPresenter.TEMPLATE_NAME";
    private static final String LAST_BIC = "BudgetTransferPresenter.LAST_BIC";
    private static final String LAST_BIC_BANK_NAME = "BudgetTransferPresenter.LAST_BIC_BANK_NAME";
    private static final String LAST_BIC_COR_AC = "BudgetTransferPresenter.LAST_BIC_COR_AC";
    private static final String FINE_ADDITIONALS_PARAMS = "BudgetTransferPresenter.FINE_ADDITIONALS_PARAMS";
    private static final String CREATE_TEMPLATE_MODE = "BudgetTransferPresenter.CREATE_TEMPLATE_MODE";
    private static final String SAVE_RUR_TRANSFER_CONTENT = "BudgetTransferPresenter.SAVE_RUR_TRANSFER_CONTENT";
    private static final String SAVE_TRANSFER_DOC_RESPONSE = "BudgetTransferPresenter.SAVE_TRANSFER_DOC_RESPONSE";
    private static final String SAVE_DOCUMENT_DATA = "BudgetTransferPresenter.SAVE_DOCUMENT_DATA";
    private static final String SAVE_RUBLE_TYPE_CONTENT = "BudgetTransferPresenter.SAVE_RUBLE_TYPE_CONTENT";
    /**
     * Error key the server uses for the amount field. It is compared ignoring case in the
     * save-document failure branches, so errors on this key go to the amount input instead of the
     * dialog.
     */
    private static final String AMOUNT = "AMOUNT";
    /**
     * Only written to and read from the Bundle; no logic in this class reads it.
     */
    private String mFieldKey;
    private BaseProduct mSelectedBaseProduct;
    /**
     * Field key to entered value, filled by getValues and read by transferRequest. Set to null
     * when a required field has no value, which stops the submission.
     */
    private LinkedHashMap<String, String> mTransferValues;
    /**
     * When non-null, addRegularPayment turns it into the SCHEDULE_* fields of the outgoing
     * content. When null, those fields are cleared.
     */
    private RegularPaymentData mRegularPaymentData;
    /**
     * Presence of this object adds the bill-search fields in transferSave and createTemplate. It
     * is also passed as a boolean to openConfirmScreen. setSelectedProduct keeps its contract
     * number in step with the chosen product.
     */
    private FineAdditinaParams fineAdditinaParams;
    private String templateName;
    /**
     * Cache of the last BIC lookup: lastBic is set when a request starts, and the name and corr
     * account are set when the reply arrives. getBicExtraInfo uses these to skip repeated requests
     * for the same BIC.
     */
    private String lastBic;
    private String lastBicBankName;
    private String lastBicCorAc;
    /**
     * Chooses the step after document creation: createTemplate when true, transferSave when false.
     * It is also passed to the view for validation and layout.
     */
    private boolean isCreateTemplateMode;

    /**
     * Outgoing document body, rebuilt from scratch by transferRequest and then enriched by each
     * reply step until it is sent.
     */
    private RurTransferContent mRurTransferContent;
    /**
     * Kept after a successful save so the SMS success branch can still open the confirm screen
     * with it.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private Operation mDocumentData;
    /**
     * Prefill source from setArguments or a QR scan, read by getValueByKey and
     * fillBudgetTransferField.
     */
    private RubleTypeContent mRubleTypeContent;

    /**
     * Holds only the most recent request. Each request method overwrites it, and the matching
     * onEvent branch releases it with undisposable. Starting with an empty Disposable means
     * onEvent never gets null.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Registered field views as key and position pairs, split by section. The lookups below and
     * getValues walk these to reach the view's BaseField objects.
     */
    private ArrayList<PaymentField> mTransferStaticFieldsViewList = new ArrayList<>();
    private ArrayList<PaymentField> mTransferDinamicFieldsViewList = new ArrayList<>();
    private ArrayList<PaymentField> mTransferOtherFieldsViewList = new ArrayList<>();
    /**
     * Field name and value pairs taken from the view when state is saved. restoreData treats an
     * empty list as nothing to restore.
     */
    private ArrayList<Prop> mPaymentPropList = new ArrayList<>();

    /**
     * Compared with the parsed amount in transferRequest: only an amount strictly greater than
     * this can select the address-extended payer name on the non-charge path.
     */
    public static final int requiredAmount = 15000;

    /**
     * Holds no state of its own; setArguments, onCreate or restoreInstanceState fill the fields.
     */
    @Inject
    public BudgetTransferPresenter() {
        super();
    }

    /**
     * Writes the schedule part of mRurTransferContent, so the content must already exist. It is
     * called from initRtcpBankData just before createDocument.
     */
    private void addRegularPayment() {
        if (mRegularPaymentData != null) {
            // getSelectData is a millisecond timestamp: it is also fed to Calendar.setTimeInMillis
            // just below.
            CustomDate from = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mRegularPaymentData.getSelectData());
            // Calendar.add rolls over into the next year. For example, a start in the last month
            // with a repeat count of 2 gives a till-year one greater than the from-year.
            calendar.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());
            CustomDate to = DateTimeUtils.formatToCustomDate(calendar.getTime().getTime());
            mRurTransferContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
            // The flag is set to "1" only on this branch. The else branch nulls it with every
            // other schedule field, so a content without regular payment data carries no schedule.
            mRurTransferContent.setSCHEDULE("1");
            mRurTransferContent.setSCHEDULE_DAY(String.valueOf(from.getDay()));
            mRurTransferContent.setSCHEDULE_MONTH_FROM(String.valueOf(from.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_FROM(String.valueOf(from.getYear()));
            mRurTransferContent.setSCHEDULE_MONTH_TILL(String.valueOf(to.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_TILL(String.valueOf(to.getYear()));
        } else {
            mRurTransferContent.setSCHEDULE_NAME(null);
            mRurTransferContent.setSCHEDULE(null);
            mRurTransferContent.setSCHEDULE_DAY(null);
            mRurTransferContent.setSCHEDULE_MONTH_FROM(null);
            mRurTransferContent.setSCHEDULE_YEAR_FROM(null);
            mRurTransferContent.setSCHEDULE_MONTH_TILL(null);
            mRurTransferContent.setSCHEDULE_YEAR_TILL(null);
        }
    }

    /**
     * Asks the server for a new document of type "rur_ext_fund_transfer". The controller posts the
     * result to the event bus tagged with the view's unique id. The returned Operation is handled
     * in onEvent's CREATE_RUR_TRANSFER_DOCUMENT_ACTION branch, which calls initTransferContent.
     */
    private void createDocument() {
        // Request code handed to the controller; every request method here defines its own this
        // way.
        final int GET_CREATED_DOCUMENT = 164;
        mDisposable = getDataManager().getRequestManager().createPaymentDocument(
                "rur_ext_fund_transfer",
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), GET_CREATED_DOCUMENT, getMvpView().getClassUniqueDeviceId()));
        // Registering with the base presenter lets all pending requests be disposed together.
        // mDisposable keeps a direct handle for the event handler.
        addDisposable(mDisposable);
    }

    /**
     * Stores the BIC before the reply so that, once the GET_BIC_EXTRA_INFO success branch fills
     * the bank name and corr account, all three cached values describe the same BIC.
     */
    private void getBicExtraRequest(String bic) {
        final int GET_BIC_EXTRA_INFO = 242;
        lastBic = bic;
        mDisposable = getDataManager().getRequestManager().getBicExtraInfo(
                bic,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), GET_BIC_EXTRA_INFO, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * First network step of a transfer, started at the end of transferRequest. The reply decides
     * whether the flow continues or shows a BIC error.
     */
    private void getRtcpBankData(String bic) {
        final int GET_RTCP_BANK_DATA = 167;
        mDisposable = getDataManager().getRequestManager().getRcptBankData(
                bic,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), GET_RTCP_BANK_DATA, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Pushes whatever regular payment data is held, possibly null, back to the view after restore.
     */
    private void initRegularPayment() {
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    /**
     * Copies the recipient bank's name and corr account from the reply, adds the schedule, then
     * creates the document. The content must be complete before createDocument because the chain
     * goes on to save it without rebuilding.
     */
    private void initRtcpBankData(RtcpBankDataResponse bankDataResponse) {
        mRurTransferContent.setRCPT_BANK_NAME(bankDataResponse.getName());
        mRurTransferContent.setRCPT_BANK_ACC(bankDataResponse.getBillCor());
        addRegularPayment();
        createDocument();
    }

    /**
     * Takes the server-assigned number and date from the created document when it has content.
     * Then, by mode, either saves a template or saves the transfer. Both paths send
     * mRurTransferContent.
     */
    private void initTransferContent(Operation operation) {
        if (operation.getContent() != null) {
            mRurTransferContent.setNUM_DOC(operation.getContent().getNUMDOC());
            mRurTransferContent.setDATE_DOC(operation.getContent().getDATEDOC());
        }
        if (isCreateTemplateMode)
            createTemplate();
        else
            transferSave();
    }

    /**
     * Returns the list index of the first entry whose key matches ignoring case, or -1 when there
     * is no match or the list is null or empty. The two methods below do the same for their own
     * lists.
     */
    private int getStaticFieldPosition(String fieldKey) {
        if (mTransferStaticFieldsViewList != null && mTransferStaticFieldsViewList.size() != 0) {
            for (int i = 0 ; i < mTransferStaticFieldsViewList.size() ; i++) {
                if (mTransferStaticFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(fieldKey)) return i;
            }
        }
        return -1;
    }

    private int getDinamicFieldPosition(String fieldKey) {
        if (mTransferDinamicFieldsViewList != null && mTransferDinamicFieldsViewList.size() != 0) {
            for (int i = 0 ; i < mTransferDinamicFieldsViewList.size()  ; i++) {
                if (mTransferDinamicFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(fieldKey)) return i;
            }
        }
        return -1;
    }

    private int getOtherFieldPosition(String fieldKey) {
        if (mTransferOtherFieldsViewList != null && mTransferOtherFieldsViewList.size() != 0) {
            for (int i = 0 ; i < mTransferOtherFieldsViewList.size()  ; i++) {
                if (mTransferOtherFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(fieldKey)) return i;
            }
        }
        return -1;
    }

    /**
     * Fresh start with no saved state. When setArguments gave no product, the data source's
     * priority card is used. initView gets false, meaning nothing is being restored.
     */
    private void init() {
        if (mSelectedBaseProduct != null) {
            getMvpView().initProductData(mSelectedBaseProduct);
        } else {
            mSelectedBaseProduct = getDataManager().getDataSourceManager().getPriorityCard();
            getMvpView().initProductData(mSelectedBaseProduct);
        }
        getMvpView().initView(false, isCreateTemplateMode, templateName);
    }

    /**
     * A restored form counts as filled only when the static list, the dynamic list and the saved
     * values all have entries. The other-fields list is not checked. A missing user profile sends
     * the view to unAuthorized.
     */
    private void restoreData() {
        if (getDataManager().getUserProfile() != null) {
            if (mTransferStaticFieldsViewList != null && mTransferStaticFieldsViewList.size() != 0 &&
                    mTransferDinamicFieldsViewList != null && mTransferDinamicFieldsViewList.size() != 0 &&
                    mPaymentPropList != null && mPaymentPropList.size() != 0) {
                getMvpView().initView(true, isCreateTemplateMode, templateName);
            } else {
                getMvpView().initView(false, isCreateTemplateMode, templateName);
            }
        } else getMvpView().unAuthorized();
    }

    /**
     * Builds the outgoing content from mTransferValues, the selected product and the user profile,
     * then starts the bank-data request. getValues is the only caller and always passes true, so
     * the charge branches are the ones taken.
     */
    private void transferRequest(boolean isCharge) {
        // The progress dialog opened here stays up until a later reply or failure branch completes
        // it or turns it into an error.
        getMvpView().startProgressDialog();
        // A new object each attempt, so nothing from an earlier submission carries over into this
        // document.
        mRurTransferContent = new RurTransferContent();
        if (mRurTransferContent.getCHARGE_NUM_DOC() != null) {
            mTransferValues.remove("CHARGE_NUM_DOC_TYPE_DOC");
            mTransferValues.remove("CHARGE_NUM_DOC_SERIES");
        }
        mRurTransferContent.setPAYMENT_DETAILS(Utils.parseMultiLineText(mTransferValues.get("PAYMENT_DETAILS")));
        mRurTransferContent.setCODE(mTransferValues.get("CODE"));
        mRurTransferContent.setRCPT_NAME(mTransferValues.get("RCPT_NAME"));
        mRurTransferContent.setRCPT_INN(mTransferValues.get("RCPT_INN"));
        mRurTransferContent.setRCPT_ACCOUNT(mTransferValues.get("RCPT_ACCOUNT"));
        mRurTransferContent.setRCPT_KPP(mTransferValues.get("RCPT_KPP"));
        mRurTransferContent.setRCPT_BANK_BIC(mTransferValues.get("RCPT_BANK_BIC"));
        String bankBic;
        // When both parts are present they are joined with ";": type "21" and series "1234" give
        // "21;1234", the same layout getValueByKey splits apart. Otherwise a single CHARGE_NUM_DOC
        // value is used as is. The two parts are then removed from the map.
        if (mTransferValues.containsKey("CHARGE_NUM_DOC_TYPE_DOC") && mTransferValues.containsKey("CHARGE_NUM_DOC_SERIES")) {
            mRurTransferContent.setCHARGE_NUM_DOC(mTransferValues.get("CHARGE_NUM_DOC_TYPE_DOC") + ";" + mTransferValues.get("CHARGE_NUM_DOC_SERIES"));
            mTransferValues.remove("CHARGE_NUM_DOC_TYPE_DOC");
            mTransferValues.remove("CHARGE_NUM_DOC_SERIES");
        } else {
            mRurTransferContent.setCHARGE_NUM_DOC(mTransferValues.get("CHARGE_NUM_DOC"));
        }
        // A Card supplies card number and type. Anything else is cast to Account and supplies an
        // account number. Both supply bank name, BIC and corr account. bankBic keeps the payer's
        // BIC for the name rule below.
        if (mSelectedBaseProduct instanceof Card) {
            mRurTransferContent.setPAYER_CARD_NUMBER(mSelectedBaseProduct.getNumber());
            mRurTransferContent.setPAYER_CARD_TYPE(((Card) mSelectedBaseProduct).getType());
            mRurTransferContent.setPAYER_BANK_NAME(((Card) mSelectedBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Card) mSelectedBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Card) mSelectedBaseProduct).getBankCorrAccount());
            bankBic = ((Card) mSelectedBaseProduct).getBankBic();
        } else {
            mRurTransferContent.setPAYER_ACCOUNT(mSelectedBaseProduct.getNumber());
            mRurTransferContent.setPAYER_BANK_NAME(((Account) mSelectedBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Account) mSelectedBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Account) mSelectedBaseProduct).getBankCorrAccount());
            bankBic = ((Account) mSelectedBaseProduct).getBankBic();
        }
        // The amount string from the view is parsed as a double, so a non-numeric value makes
        // Double.parseDouble throw here.
        mRurTransferContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(getMvpView().getAmount())));
        // && binds tighter than ||. The extended name needs CODE to be present, plus one of two
        // cases. In the charge case, CODE is "0". In the non-charge case, four things must hold:
        // the tax code is null, empty, "0" or twelve zeros; the payer BIC differs from the
        // recipient BIC; and the amount exceeds requiredAmount. Example: charge with CODE "0"
        // gives "Full Name//Reg Address//", and CODE "1" gives just "Full Name".
        if (mTransferValues.get("CODE") != null && (isCharge && mTransferValues.get("CODE").equals("0") || !isCharge && (getDataManager().getUserProfile().getTaxCode() == null || getDataManager().getUserProfile().getTaxCode().isEmpty() || getDataManager().getUserProfile().getTaxCode().equals("0") || getDataManager().getUserProfile().getTaxCode().equals("000000000000")) && bankBic != null && !bankBic.equals(mTransferValues.get("RCPT_BANK_BIC")) && Double.parseDouble(getMvpView().getAmount()) > requiredAmount))
            mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName() + "//" + getDataManager().getUserProfile().getAddressReg() + "//");
        else
            mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
        // The payer INN falls back to "0" for charge transfers but to null for non-charge ones
        // when the profile has no tax code.
        if (isCharge)
            mRurTransferContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager().getUserProfile().getTaxCode() : "0");
        else
            mRurTransferContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager().getUserProfile().getTaxCode() : null);
        mRurTransferContent.setAGREEMENT("1");
        mRurTransferContent.setQUEUE("5");
        // Charge transfers send KPP "0" plus the charge fields copied from the form.
        // CHARGE_DATE_DOC is set only when non-empty, so a blank date field leaves it unset.
        if (isCharge) {
            mRurTransferContent.setIS_CHARGE("1");
            mRurTransferContent.setPAYER_KPP("0");
            mRurTransferContent.setCHARGE_CREATOR(mTransferValues.get("CHARGE_CREATOR"));
            mRurTransferContent.setCHARGE_KBK(mTransferValues.get("CHARGE_KBK"));
            mRurTransferContent.setCHARGE_OKATO(mTransferValues.get("CHARGE_OKATO"));
            mRurTransferContent.setCHARGE_PERIOD(mTransferValues.get("CHARGE_PERIOD"));
            mRurTransferContent.setCHARGE_BASIS(mTransferValues.get("CHARGE_BASIS"));
            if (mTransferValues.get("CHARGE_DATE_DOC") != null && !mTransferValues.get("CHARGE_DATE_DOC").isEmpty())
                mRurTransferContent.setCHARGE_DATE_DOC(mTransferValues.get("CHARGE_DATE_DOC"));
        } else
            mRurTransferContent.setIS_CHARGE("0");
        // Uses the recipient BIC typed into the form. The chain continues in onEvent's
        // GET_RTCP_BANC_DATA branch.
        getRtcpBankData(mTransferValues.get("RCPT_BANK_BIC"));
    }

    /**
     * Final send of the transfer document. With fine params present, the bill-search fields are
     * added and CHARGE_AMOUNT copies the already formatted AMOUNT. The reply goes to the
     * SAVE_RUR_TRANSFER_DOCUMENT_ACTION branch of onEvent.
     */
    private void transferSave() {
        if (fineAdditinaParams != null) {
            mRurTransferContent.setBILL_SEARCH_PARAM_TYPE(fineAdditinaParams.getBILL_SEARCH_PARAM_TYPE());
            mRurTransferContent.setBILL_SEARCH_PARAM_VALUE(fineAdditinaParams.getBILL_SEARCH_PARAM_VALUE());
            mRurTransferContent.setCHARGE_AMOUNT(mRurTransferContent.getAMOUNT());
            mRurTransferContent.setPAYER_ACC_CONTRACT(fineAdditinaParams.getPAYER_ACC_CONTRACT());
            mRurTransferContent.setTRANSFER_TYPE(fineAdditinaParams.getTRANSFER_TYPE());
            mRurTransferContent.setVALID_UNTIL(fineAdditinaParams.getVALID_UNTIL());
        }
        final int SAVE_RUR_TRANSFER = 168;
        mDisposable = getDataManager().getRequestManager().saveRurTransferDocument(
                "rur_ext_fund_transfer",
                mRurTransferContent,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), SAVE_RUR_TRANSFER, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Same fine-params enrichment as transferSave, then saves the content as a named template
     * instead of a document. templateName comes from the TEMPLATE_NAME field read in getValues, or
     * from restored state.
     */
    public void createTemplate() {
        if (fineAdditinaParams != null) {
            mRurTransferContent.setBILL_SEARCH_PARAM_TYPE(fineAdditinaParams.getBILL_SEARCH_PARAM_TYPE());
            mRurTransferContent.setBILL_SEARCH_PARAM_VALUE(fineAdditinaParams.getBILL_SEARCH_PARAM_VALUE());
            mRurTransferContent.setCHARGE_AMOUNT(mRurTransferContent.getAMOUNT());
            mRurTransferContent.setPAYER_ACC_CONTRACT(fineAdditinaParams.getPAYER_ACC_CONTRACT());
            mRurTransferContent.setTRANSFER_TYPE(fineAdditinaParams.getTRANSFER_TYPE());
            mRurTransferContent.setVALID_UNTIL(fineAdditinaParams.getVALID_UNTIL());
        }
        final int SAVE_TRANSFER_TEMPLATE = 153;
        LinkedHashMap<String, Boolean> flags = new LinkedHashMap<>();
        // Sent with the request as a name-to-boolean map holding only this entry.
        flags.put("overwrite", true);
        mDisposable = getDataManager().getRequestManager().saveRurTransferTemplate(
                "doc/rur_ext_fund_transfer".replace("doc/", ""),
                templateName,
                mRurTransferContent,
                flags,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), SAVE_TRANSFER_TEMPLATE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Requests the confirmation SMS for the saved document number. On success, onEvent opens the
     * confirm screen with the response stored at save time.
     */
    public void sendSms(String numDoc) {
        final int SEND_SMS = 166;
        mDisposable = getDataManager().getRequestManager().sendPaymentSms(
                "rur_ext_fund_transfer",
                numDoc,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), SEND_SMS, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Records which view position holds a field with this key. The null guard matches the null
     * checks used wherever these lists are read, since restore replaces them with what
     * StateManager returns.
     */
    @Override
    public void addDinamicField(String fieldKey, int position) {
        if (mTransferDinamicFieldsViewList == null) mTransferDinamicFieldsViewList = new ArrayList<>();
        mTransferDinamicFieldsViewList.add(new PaymentField(fieldKey, position));
    }

    @Override
    public void addOtherField(String fieldKey, int position) {
        if (mTransferOtherFieldsViewList == null) mTransferOtherFieldsViewList = new ArrayList<>();
        mTransferOtherFieldsViewList.add(new PaymentField(fieldKey, position));
    }

    @Override
    public void addStaticField(String fieldKey, int position) {
        if (mTransferStaticFieldsViewList == null) mTransferStaticFieldsViewList = new ArrayList<>();
        mTransferStaticFieldsViewList.add(new PaymentField(fieldKey, position));
    }

    /**
     * Validation lives in the view. The presenter supplies the selected product and the template
     * mode so the view can judge the amount against them.
     */
    @Override
    public boolean checkAmount(boolean showErrorMessage) {
        return getMvpView().checkAmount(mSelectedBaseProduct, showErrorMessage, isCreateTemplateMode);
    }

    /**
     * Passes only when a product is selected and the amount check succeeds with messages shown.
     * The product-empty error is hidden or shown to match.
     */
    @Override
    public boolean checkOtherField() {
        if (mSelectedBaseProduct != null) {
            getMvpView().showProductEmptyError(false);
            if (checkAmount(true)) return true;
        } else {
            getMvpView().showProductEmptyError(true);
            return false;
        }
        return false;
    }

    /**
     * Drops the StateManager entries this screen wrote, so a later instance does not restore stale
     * field lists, values, regular payment or product.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_FIELDS_VALUE);
        StateManager.getInstance().deleteState(SAVE_STATIC_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_DINAMIC_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_OTHER_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
    }

    /**
     * Applies prefill content: budget fields are initialised only when IS_CHARGE is "1" ignoring
     * case. A non-empty amount is copied. The product is looked up by payer account first and by
     * card number only when no account is given.
     */
    @Override
    public void fillBudgetTransferField() {
        if (mRubleTypeContent != null && mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getIS_CHARGE() != null && mRubleTypeContent.getOperationContent().getIS_CHARGE().equalsIgnoreCase("1"))
            getMvpView().initBudgetTransferField();
        if (mRubleTypeContent != null) {
            if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getAMOUNT() != null && !mRubleTypeContent.getOperationContent().getAMOUNT().isEmpty())
                getMvpView().setAmount(mRubleTypeContent.getOperationContent().getAMOUNT());
            if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT() != null)
                setSelectedProduct(getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT(), false, false));
            else if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER() != null)
                setSelectedProduct(getDataManager().getDataSourceManager().getEnableCardByCardNumber(mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER(), false));
        }
    }

    /**
     * Reuses the cached reply when all three cache fields are set and the BIC matches ignoring
     * case. Otherwise it issues a new request. Example: after a lookup of BIC A has completed,
     * asking for A again shows the cache, while asking for B requests again.
     */
    @Override
    public void getBicExtraInfo(String bik) {
        if (lastBic != null && lastBicBankName != null && lastBicCorAc != null) {
            if (lastBic.equalsIgnoreCase(bik)) {
                getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
            } else {
                getBicExtraRequest(bik);
            }
        } else {
            getBicExtraRequest(bik);
        }
    }

    /**
     * Returns the value saved for the first entry whose field name matches ignoring case. It
     * returns an empty string, not null, when no entry matches or nothing was saved.
     */
    @Override
    public String getSaveInstanceStateValue(String field) {
        if (mPaymentPropList != null && mPaymentPropList.size() != 0) {
            for (int i = 0; i < mPaymentPropList.size(); i++) {
                if (mPaymentPropList.get(i).getFIELDNAME().equalsIgnoreCase(field)) {
                    Prop prop = mPaymentPropList.get(i);
                    if (prop != null)
                        return prop.getFIELDVALUE();
                }
            }
        }
        return "";
    }

    /**
     * Maps a form key to the matching getter of the prefill content. It returns null when there is
     * no prefill content or the key is not listed here.
     */
    @Override
    public String getValueByKey(String key) {
        if (mRubleTypeContent != null && mRubleTypeContent.getOperationContent() != null) {
            if (key.equals("PAYMENT_DETAILS")) {
                return mRubleTypeContent.getOperationContent().getPAYMENT_DETAILS();
            } else if (key.equals("CODE")) {
                return mRubleTypeContent.getOperationContent().getCODE();
            } else if (key.equals("RCPT_NAME")) {
                return mRubleTypeContent.getOperationContent().getRCPTNAME();
            } else if (key.equals("RCPT_INN")) {
                return mRubleTypeContent.getOperationContent().getRCPTINN();
            } else if (key.equals("RCPT_ACCOUNT")) {
                return mRubleTypeContent.getOperationContent().getRCPTACCOUNT();
            } else if (key.equals("RCPT_KPP")) {
                return mRubleTypeContent.getOperationContent().getRCPT_KPP();
            } else if (key.equals("RCPT_BANK_BIC")) {
                return mRubleTypeContent.getOperationContent().getRCPTBANKBIC();
            } else if (key.equals("CHARGE_CREATOR")) {
                // A missing charge creator falls back to the literal "24".
                return mRubleTypeContent.getOperationContent().getCHARGE_CREATOR() == null ? "24" : mRubleTypeContent.getOperationContent().getCHARGE_CREATOR();
            } else if (key.equals("CHARGE_KBK")) {
                return mRubleTypeContent.getOperationContent().getCHARGE_KBK();
            } else if (key.equals("CHARGE_OKATO")) {
                return mRubleTypeContent.getOperationContent().getCHARGE_OKATO();
            } else if (mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC() != null && key.equals("CHARGE_NUM_DOC")) {
                if (mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC().length() <= 2) {
                    return mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC();
                } else {
                    return mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC().substring(0, 2);
                }
            } else if (key.equals("CHARGE_NUM_DOC_SERIES")) {
                // The series starts at index 3, past the two-character type and the ";" separator.
                // "21;1234" gives "1234". A value of two characters or fewer falls through to
                // return null.
                if (mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC() != null && mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC().length() > 2)
                    return mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC().substring(3, mRubleTypeContent.getOperationContent().getCHARGE_NUM_DOC().length());
            } else if (key.equals("CHARGE_BASIS")) {
                return mRubleTypeContent.getOperationContent().getCHARGE_BASIS();
            } else if (key.equals("CHARGE_DATE_DOC")) {
                return mRubleTypeContent.getOperationContent().getCHARGE_DATE_DOC();
            } else if (key.equals("CHARGE_PERIOD")) {
                return mRubleTypeContent.getOperationContent().getCHARGE_PERIOD();
            }
        }
        return null;
    }

    /**
     * Reads static fields, then dynamic, then other, into mTransferValues. An existing map is
     * reused rather than cleared, so keys from an earlier attempt stay unless overwritten. Any
     * required field with null params nulls the map and ends collection. A non-empty result
     * disables the button and starts transferRequest(true).
     */
    @Override
    public void getValues() {
        if (mTransferValues == null) mTransferValues = new LinkedHashMap<>();
        // With no static fields registered, nothing is read or sent; the map is left as it was.
        if (mTransferStaticFieldsViewList == null || mTransferStaticFieldsViewList.size() == 0) return;
        for (int i = 0; i < mTransferStaticFieldsViewList.size(); i++) {
            BaseField fieldStatic = getMvpView().getBaseStaticFieldByKey(mTransferStaticFieldsViewList.get(i).getFieldPosition());
            if (fieldStatic.getParams() != null) {
                // The template name is kept in templateName and not added to the submitted values.
                if (fieldStatic.getParams().containsKey("TEMPLATE_NAME")) {
                    templateName = fieldStatic.getParams().get("TEMPLATE_NAME");
                } else if (fieldStatic.getParams().containsKey("RCPT_ACCOUNT")) {
                    HashMap<String, String> value = new HashMap<>();
                    String recipientAcc = fieldStatic.getParams().get("RCPT_ACCOUNT");
                    // Spaces are stripped from the account: "4070 1810" is stored as "40701810".
                    value.put("RCPT_ACCOUNT", recipientAcc.replaceAll(" ", ""));
                    mTransferValues.putAll(value);
                } else {
                    mTransferValues.putAll(fieldStatic.getParams());
                }
            } else if (fieldStatic.isRequired()) {
                mTransferValues = null;
                break;
            }
        }
        if (mTransferValues == null) return;
        if (mTransferDinamicFieldsViewList != null && mTransferDinamicFieldsViewList.size() != 0) {
            for (int i = 0; i < mTransferDinamicFieldsViewList.size(); i++) {
                BaseField fieldDinamic = getMvpView().getBaseDinamicFieldByKey(mTransferDinamicFieldsViewList.get(i).getFieldPosition());
                if (fieldDinamic.getParams() != null) {
                    mTransferValues.putAll(fieldDinamic.getParams());
                } else if (fieldDinamic.isRequired()) {
                    mTransferValues = null;
                    break;
                }
            }
        }
        if (mTransferValues == null) return;
        if (mTransferOtherFieldsViewList != null && mTransferOtherFieldsViewList.size() != 0) {
            for (int i = 0; i < mTransferOtherFieldsViewList.size(); i++) {
                BaseField baseField = getMvpView().getBaseOtherFieldByKey(mTransferOtherFieldsViewList.get(i).getFieldPosition());
                if (baseField.getParams() != null) {
                    mTransferValues.putAll(baseField.getParams());
                } else if (baseField.isRequired()) {
                    mTransferValues = null;
                    break;
                }
            }
        }
        // An empty map means no field produced a value, so nothing is sent and the button stays
        // enabled.
        if (mTransferValues == null || mTransferValues.isEmpty())
            return;
        // Disabled until a reply branch in onEvent calls changeStateButton(true), which blocks a
        // second submission while the chain runs.
        getMvpView().changeStateButton(false);
        transferRequest(true);
    }

    /**
     * A saved Bundle means the screen is being recreated, so the state is rebuilt instead of
     * taking a fresh start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            init();
        }
    }

    /**
     * Events are shared on a bus, so only those tagged with this view's unique id are handled.
     * Success branches move the transfer chain one step forward. Failure branches release the
     * request and report the error by kind.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION: //Создание документа
                            undisposable(mDisposable);
                            mDocumentData = (Operation) eventSuccessRequestData.getData().getValue();
                            initTransferContent(mDocumentData);
                            break;
                        case Action.GET_RTCP_BANC_DATA: //Данные банка получателя
                            undisposable(mDisposable);
                            RtcpBankDataResponse rtcpBankDataResponse = (RtcpBankDataResponse) eventSuccessRequestData.getData().getValue();
                            if (rtcpBankDataResponse != null) {
                                initRtcpBankData(rtcpBankDataResponse);
                            } else {
                                getMvpView().changeStateButton(true);
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bic));
                            }
                            break;
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION: //Сохранение документа на сервере
                            undisposable(mDisposable);
                            mSaveRurTransferDocumentResponse = (SaveRurTransferDocumentResponse) eventSuccessRequestData.getData().getValue();
                            // A saved document must come back with content; otherwise the user
                            // sees the generic bad-request error and can submit again.
                            if (mSaveRurTransferDocumentResponse.getDocument() != null && mSaveRurTransferDocumentResponse.getDocument().getContent() != null) {
                                // Only the first confirmation type is checked. "NONE" opens the
                                // confirm screen directly, and any other type sends an SMS first.
                                // With a missing or empty list, no branch runs here.
                                if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                    if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().changeStateButton(true);
                                        getMvpView().openConfirmScreen(mSaveRurTransferDocumentResponse, fineAdditinaParams != null);
                                    } else {
                                        sendSms(mSaveRurTransferDocumentResponse.getDocument().getContent().getNUM_DOC());
                                    }
                                }
                            } else {
                                getMvpView().changeStateButton(true);
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION: //Отправка sms
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().changeStateButton(true);
                            getMvpView().openConfirmScreen(mSaveRurTransferDocumentResponse, fineAdditinaParams != null);
                            break;
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION: //Сохранение шаблона
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().transferSuccess();
                            break;
                        case Action.GET_BIC_EXTRA_INFO:
                            undisposable(mDisposable);
                            BicExtraInfoResponse bicExtraInfoResponse = (BicExtraInfoResponse) eventSuccessRequestData.getData().getValue();
                            // A null reply leaves the cache and the view unchanged.
                            if (bicExtraInfoResponse != null) {
                                lastBicBankName = bicExtraInfoResponse.getName();
                                lastBicCorAc = bicExtraInfoResponse.getBillCor();
                                getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // A failed BIC lookup is released silently, with no message and no button
                        // change.
                        case Action.GET_BIC_EXTRA_INFO:
                            undisposable(mDisposable);
                            break;
                        // The three actions share one handler: re-enable the button, then show the
                        // server message, show the throwable, or route to unauthorized or logout
                        // by error kind.
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION: //Сохранение шаблона
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION: //Создание документа
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION: //Отправка sms
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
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
                        // Unlike the shared group above, this branch does not re-enable the submit
                        // button.
                        case Action.SEND_SMS_TRANSFER_ACTION:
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
                        case Action.GET_RTCP_BANC_DATA: //Данные банка получателя
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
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
                        // Adds field-level error kinds on top of the usual ones, so server
                        // validation messages land on the offending inputs where possible.
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION: //Сохранение документа на сервере
                            undisposable(mDisposable);
                            final String IS_CHARGE_KEY = "IS_CHARGE";
                            final String GLOBAL_KEY = "global";
                            getMvpView().changeStateButton(true);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().changeStateButton(true);
                                    // Several errors with no entries fall back to the generic
                                    // message. Otherwise AMOUNT errors go to the amount input and
                                    // the rest are joined with ", ". For example, AMOUNT "x",
                                    // RCPT_INN "a", RCPT_KPP "b" marks the amount and shows "a,
                                    // b". If only AMOUNT errors came back, the dialog just closes.
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() == null || eventFailRequestData.getErrorData().getKeyValueObjectList().size() == 0) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    } else {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                                getMvpView().errorAmount(true, eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1)
                                                    stringBuilder.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                else
                                                    stringBuilder.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        if (!stringBuilder.toString().isEmpty()) {
                                            getMvpView().errorProgressDialog(stringBuilder.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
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
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    // Routing for a single error: IS_CHARGE and "global" go to the
                                    // dialog, AMOUNT goes to the amount input, CHARGE_NUM_DOC goes
                                    // to the series field, and any other key goes to the static
                                    // field with that key, falling back to the dynamic one.
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equals(IS_CHARGE_KEY) || eventFailRequestData.getErrorData().getKeyValueObject().getKey().equals(GLOBAL_KEY)) {
                                            getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().completeProgressDialog();
                                            getMvpView().errorAmount(true, eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase("CHARGE_NUM_DOC")) {
                                            getMvpView().completeProgressDialog();
                                            BaseField baseField = getMvpView().getBaseOtherFieldByKey(getDinamicFieldPosition("CHARGE_NUM_DOC_SERIES"));
                                            if (baseField == null)
                                                baseField = getMvpView().getBaseOtherFieldByKey(getOtherFieldPosition("CHARGE_NUM_DOC_SERIES"));
                                            if (baseField != null)
                                                baseField.setError(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                            BaseField baseField = getMvpView().getBaseStaticFieldByKey(getStaticFieldPosition(eventFailRequestData.getErrorData().getKeyValueObject().getKey()));
                                            if (baseField == null)
                                                baseField = getMvpView().getBaseDinamicFieldByKey(getDinamicFieldPosition(eventFailRequestData.getErrorData().getKeyValueObject().getKey()));
                                            if (baseField != null) {
                                                baseField.setError(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                            }
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Opening the product picker needs a data manager with an access token. Without one the user
     * is sent to unAuthorized.
     */
    @Override
    public void openSelectProductView() {
        if (getDataManager() == null || getDataManager().getAccessToken() == null) {
            getMvpView().unAuthorized();
        } else {
            getMvpView().showSelectProductView(mSelectedBaseProduct);
        }
    }

    /**
     * Clears only the presenter's position bookkeeping; the field views themselves are managed by
     * the view.
     */
    @Override
    public void removeAllFields() {
        if (mTransferStaticFieldsViewList != null) mTransferStaticFieldsViewList.clear();
        if (mTransferDinamicFieldsViewList != null) mTransferDinamicFieldsViewList.clear();
        if (mTransferOtherFieldsViewList != null) mTransferOtherFieldsViewList.clear();
    }

    @Override
    public void removeDinamicFields() {
        if (mTransferDinamicFieldsViewList != null)
            mTransferDinamicFieldsViewList.clear();
    }

    @Override
    public void removeOtherFields() {
        if (mTransferOtherFieldsViewList != null) mTransferOtherFieldsViewList.clear();
    }

    /**
     * Reads the Bundle and StateManager halves written by saveInstanceState, then rebuilds the UI
     * in order: product, regular payment, form via restoreData, and finally the cached BIC details
     * when both the name and corr account are non-empty.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mFieldKey = savedInstanceState.getString(SAVE_FIELD_KEY);
        templateName = savedInstanceState.getString(TEMPLATE_NAME);
        lastBic = savedInstanceState.getString(LAST_BIC);
        lastBicBankName = savedInstanceState.getString(LAST_BIC_BANK_NAME);
        lastBicCorAc = savedInstanceState.getString(LAST_BIC_COR_AC);
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        mRurTransferContent = savedInstanceState.getParcelable(SAVE_RUR_TRANSFER_CONTENT);
        mSaveRurTransferDocumentResponse = savedInstanceState.getParcelable(SAVE_TRANSFER_DOC_RESPONSE);
        mDocumentData = savedInstanceState.getParcelable(SAVE_DOCUMENT_DATA);
        mRubleTypeContent = savedInstanceState.getParcelable(SAVE_RUBLE_TYPE_CONTENT);
        mPaymentPropList = StateManager.getInstance().getDataList(SAVE_FIELDS_VALUE, new TypeToken<ArrayList<Prop>>() {}.getType());
        mTransferStaticFieldsViewList = StateManager.getInstance().getDataList(SAVE_STATIC_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {}.getType());
        mTransferDinamicFieldsViewList = StateManager.getInstance().getDataList(SAVE_DINAMIC_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {}.getType());
        mTransferOtherFieldsViewList = StateManager.getInstance().getDataList(SAVE_OTHER_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {}.getType());
        mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);
        fineAdditinaParams = StateManager.getInstance().getData(FINE_ADDITIONALS_PARAMS, FineAdditinaParams.class);
        getMvpView().initProductData(mSelectedBaseProduct);
        initRegularPayment();
        restoreData();
        if (lastBicBankName != null && !lastBicBankName.isEmpty() && lastBicCorAc != null && !lastBicCorAc.isEmpty())
            getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
    }

    /**
     * The saved field values are refreshed from the view just before storing, so a later restore
     * sees what is on screen now rather than an older snapshot.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        outState.putString(SAVE_FIELD_KEY, mFieldKey);
        outState.putString(TEMPLATE_NAME, templateName);
        outState.putString(LAST_BIC, lastBic);
        outState.putString(LAST_BIC_BANK_NAME, lastBicBankName);
        outState.putString(LAST_BIC_COR_AC, lastBicCorAc);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        outState.putParcelable(SAVE_RUR_TRANSFER_CONTENT, mRurTransferContent);
        outState.putParcelable(SAVE_TRANSFER_DOC_RESPONSE, mSaveRurTransferDocumentResponse);
        outState.putParcelable(SAVE_DOCUMENT_DATA, mDocumentData);
        outState.putParcelable(SAVE_RUBLE_TYPE_CONTENT, mRubleTypeContent);
        mPaymentPropList = getMvpView().getAllSaveStateFields();
        StateManager.getInstance().setDataList(SAVE_FIELDS_VALUE, mPaymentPropList);
        StateManager.getInstance().setDataList(SAVE_STATIC_FIELDS_LIST, mTransferStaticFieldsViewList);
        StateManager.getInstance().setDataList(SAVE_DINAMIC_FIELDS_LIST, mTransferDinamicFieldsViewList);
        StateManager.getInstance().setDataList(SAVE_OTHER_FIELDS_LIST, mTransferOtherFieldsViewList);
        StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
        StateManager.getInstance().setData(FINE_ADDITIONALS_PARAMS, fineAdditinaParams);
    }

    /**
     * Arguments are positional: prefill content, product, fine params and template mode. A null
     * array leaves every field unchanged. A product passed here is what init uses instead of the
     * priority card.
     */
    @Override
    public void setArguments(Object... args) {
        if (args == null) return;
        mRubleTypeContent = (RubleTypeContent) args[0];
        mSelectedBaseProduct = (BaseProduct) args[1];
        fineAdditinaParams = (FineAdditinaParams) args[2];
        isCreateTemplateMode = (boolean) args[3];
    }

    @Override
    public void setQrScanResult(QrScanResult qrScanResult) {
        // result type 3 carries ruble transfer content
        if (qrScanResult.getResultType() == 3) {
            // A scan replaces the prefill content and forgets all registered field positions.
            // initView(false, ...) then rebuilds the form as new rather than as restored.
            mRubleTypeContent = qrScanResult.getRubleTypeContent();
            if (mTransferStaticFieldsViewList != null) mTransferStaticFieldsViewList.clear();
            if (mTransferDinamicFieldsViewList != null) mTransferDinamicFieldsViewList.clear();
            if (mTransferOtherFieldsViewList != null) mTransferOtherFieldsViewList.clear();
            getMvpView().initView(false, isCreateTemplateMode, templateName);
        }
    }

    /**
     * Stored for addRegularPayment on the next submission, so passing null removes the schedule
     * from the next document.
     */
    @Override
    public void setRegularPaymentData(RegularPaymentData regularPaymentData) {
        mRegularPaymentData = regularPaymentData;
        getMvpView().showRegularPaymentData(regularPaymentData);
    }

    @Override
    public void setSelectedItem(SelectionType selectionType) {
        getMvpView().showSelectedItem(selectionType);
    }

    /**
     * With fine params present, the contract number is copied from the new Account or Card. A
     * product of neither type leaves it as before. The amount is re-checked without error
     * messages.
     */
    @Override
    public void setSelectedProduct(BaseProduct product) {
        mSelectedBaseProduct = product;
        if (fineAdditinaParams != null) {
            if (mSelectedBaseProduct instanceof Account)
                fineAdditinaParams.setPAYER_ACC_CONTRACT(((Account) mSelectedBaseProduct).getContractNumber());
            else if (mSelectedBaseProduct instanceof Card)
                fineAdditinaParams.setPAYER_ACC_CONTRACT(((Card) mSelectedBaseProduct).getContractNumber());
        }
        getMvpView().initProductData(mSelectedBaseProduct);
        checkAmount(false);
    }

    /**
     * Passes the current data, possibly null, so the schedule screen can start from it.
     */
    @Override
    public void showRegularPaymentScreen() {
        getMvpView().openRegularPaymentScreen(mRegularPaymentData);
    }

    /**
     * Sets the required flag on every registered field view. getValues treats a required field
     * with null params as a reason to stop, so this controls whether blank fields block
     * submission.
     */
    @Override
    public void updateRequiredField(boolean isRequired) {
        for (int i = 0; i < mTransferStaticFieldsViewList.size(); i++) {
            getMvpView().getBaseStaticFieldByKey(mTransferStaticFieldsViewList.get(i).getFieldPosition()).setRequired(isRequired);
        }
        for (int i = 0; i < mTransferDinamicFieldsViewList.size(); i++) {
            getMvpView().getBaseDinamicFieldByKey(mTransferDinamicFieldsViewList.get(i).getFieldPosition()).setRequired(isRequired);
        }
        for (int i = 0; i < mTransferOtherFieldsViewList.size(); i++) {
            getMvpView().getBaseOtherFieldByKey(mTransferOtherFieldsViewList.get(i).getFieldPosition()).setRequired(isRequired);
        }
    }
}
