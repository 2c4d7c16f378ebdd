/*
 * Drives a screen for a ruble transfer from the user's card or account to another person, and for
 * saving the same data as a template. getValues collects the field values from the view and
 * transferRequest builds a RurTransferContent from them. onEvent then runs the request chain one
 * step per server reply: recipient bank data, then document creation (which supplies a number and
 * date), then either a template save or a document save, the last possibly followed by an SMS
 * request before the confirmation screen opens. mRurTransferContent is shared by every step and
 * filled in stage by stage, so each reply handler relies on the earlier steps having run in this
 * order. Screen state is split between the Bundle (strings, flags, parcelables) and StateManager
 * (product, field lists, schedule), and destroyObject clears the StateManager part.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter;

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
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.IIndividualTransferContract;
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
import java.util.Map;

import javax.inject.Inject;

@ConfigPersistent
public class IndividualTransferPresenter extends BaseEventBusPresenter<IIndividualTransferContract.View> implements IIndividualTransferContract.Presenter {

    /**
     * Payer product. transferRequest treats it as a Card or, in every other case, casts it to
     * Account. It is null until set by setArguments, product selection, restore, or the
     * priority-card fallback in init.
     */
    private BaseProduct mSelectedBaseProduct;
    /**
     * Holds the subscription of the most recent request. Each request method overwrites it, and
     * onEvent disposes whatever it holds when a reply for this view arrives.
     */
    private Disposable mDisposable = Disposables.empty();

    /* Данные для транспортировки по методам */
    private String mFieldKey;
    public static final int requiredAmount = 15000;
    /* Данные для создания документа */
    private LinkedHashMap<String, String> mTransferValues;
    /**
     * Request body. transferRequest creates it fresh, then the bank-data reply, the schedule step
     * and the document reply complete it before it is saved or stored as a template.
     */
    private RurTransferContent mRurTransferContent;
    /* Данные которые хранятся в сохраниях */
    private static final String SAVE_FIELD_KEY = "IndividualTransferPresenter.SAVE_FIELD_KEY";
    /**
     * The keys for the selected product, field values, field list and regular-payment data go to
     * StateManager. The other keys go into the Bundle.
     */
    private static final String SAVE_SELECTED_PRODUCT = "IndividualTransferPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_FIELDS_VALUE = "IndividualTransferPresenter.SAVE_FIELDS_VALUE";
    private static final String SAVE_FIELDS_LIST = "IndividualTransferPresenter.SAVE_FIELDS_LIST";
    private static final String SAVE_REGULAR_PAYMENT_DATA = "IndividualTransferPresenter.SAVE_REGULAR_PAYMENT_DATA";
    private static final String SAVE_RUR_TRANSFER_CONTENT = "IndividualTransferPresenter.SAVE_RUR_TRANSFER_CONTENT";
    private static final String SAVE_TRANSFER_DOC_RESPONSE = "IndividualTransferPresenter.SAVE_TRANSFER_DOC_RESPONSE";
    private static final String SAVE_DOCUMENT_DATA = "IndividualTransferPresenter.SAVE_DOCUMENT_DATA";
    private static final String CREATE_TEMPLATE_MODE = "IndividualTransferPresenter.CREATE_TEMPLATE_MODE";
    private static final String LAST_BIC = "IndividualTransferPresenter.LAST_BIC";
    private static final String TEMPLATE_NAME = "IndividualTransferPresenter.TEMPLATE_NAME";
    private static final String LAST_BIC_BANK_NAME = "IndividualTransferPresenter.LAST_BIC_BANK_NAME";
    private static final String LAST_BIC_COR_AC = "IndividualTransferPresenter.LAST_BIC_COR_AC";

    /**
     * Set from setArguments and kept in the Bundle. When true, the document chain ends in
     * createTemplate instead of transferSave, and the view is told through initView.
     */
    private boolean isCreateTemplateMode;
    private String templateName;
    /**
     * Cache for getBicExtraInfo. lastBic is recorded when a lookup starts; the bank name and
     * correspondent account are recorded only when a lookup succeeds.
     */
    private String lastBic;
    private String lastBicCorAc;
    private String lastBicBankName;
    private static final String SAVE_RUBLE_TYPE_CONTENT = "IndividualTransferPresenter.SAVE_RUBLE_TYPE_CONTENT";
    private static final String AMOUNT = "AMOUNT";
    /**
     * Prefill source for the form, taken from setArguments or a QR scan. getValueByKey and
     * fillTransferField read it, and it is kept in the Bundle.
     */
    private RubleTypeContent mRubleTypeContent;

    /* Сохраненные данные для сохранения */
    private ArrayList<Prop> mPaymentPropList;
    /**
     * Keys and stored positions of the fields the view registered through addField, in
     * registration order. getValues walks it to read field values, and getFieldPosition searches
     * it to map server error keys to fields.
     */
    private ArrayList<PaymentField> mPaymentFieldsViewList;
    /**
     * Schedule chosen on the regular-payment screen. When it is non-null, addRegularPayment fills
     * the SCHEDULE fields of the request; when it is null, they are set to null.
     */
    private RegularPaymentData mRegularPaymentData;
    /**
     * Kept after the save reply so that the later SMS reply, which is not read, can still open the
     * confirmation screen with this response.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    /**
     * Created document from the CREATE reply. It is stored here and parcelled on
     * saveInstanceState.
     */
    private Operation mDocumentData;

    /**
     * The lists start empty rather than null, so the view can register fields and the null checks
     * pass before any state is restored.
     */
    @Inject
    public IndividualTransferPresenter() {
        mPaymentFieldsViewList = new ArrayList<>();
        mPaymentPropList = new ArrayList<>();
    }

    /**
     * Fresh-start path from onCreate. A product passed through setArguments is kept; otherwise the
     * data source's priority card is used. initView gets false, the same flag restoreData passes
     * when there are no saved field values.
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

    private void initRegularPayment() {
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    /**
     * initView gets true only when both the registered field list and the saved property values
     * are non-empty. A missing user profile sends the view to unAuthorized instead of building
     * fields.
     */
    private void restoreData() {
        if (getDataManager().getUserProfile() != null) {
            // Проверяем поля по mPaymentFieldsViewList
            if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0) {
                if (mPaymentPropList != null && mPaymentPropList.size() != 0) {
                    getMvpView().initView(true, isCreateTemplateMode, templateName);
                } else {
                    getMvpView().initView(false, isCreateTemplateMode, templateName);
                }
            } else {
                getMvpView().initView(false, isCreateTemplateMode, templateName);
            }
        } else {
            // UNAUTHORIZED
            getMvpView().unAuthorized();
        }
    }

    /* Добавление поля во внутреннюю переменную */

    @Override
    public void addField(String key, int position) {
        // Guards against a null list, which restoreInstanceState may assign from StateManager.
        if (mPaymentFieldsViewList == null)
            mPaymentFieldsViewList = new ArrayList<>();
        mPaymentFieldsViewList.add(new PaymentField(key, position));
    }

    /**
     * Drops every registered field key, so the next getValues reads no fields and starts no
     * request until the view registers fields again through addField.
     */
    @Override
    public void removeAllFields() {
        if (mPaymentFieldsViewList != null)
            mPaymentFieldsViewList.clear();
    }

    /**
     * Writes the schedule into mRurTransferContent, so it must run after transferRequest has
     * created that object; initRtcpBankData calls it at that point. Without a schedule, every
     * SCHEDULE field is set to null.
     */
    private void addRegularPayment() {
        if (mRegularPaymentData != null) {
            CustomDate customDateFrom = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mRegularPaymentData.getSelectData());
            // The end date is the start plus getRepeatCount months. Calendar.add rolls over the
            // year, so a start in November with a repeat count of 3 ends in February of the next
            // year: MONTH_TILL comes from February and YEAR_TILL is one higher.
            c.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());

            CustomDate customDateTo = DateTimeUtils.formatToCustomDate(c.getTime().getTime());

            mRurTransferContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
            // SCHEDULE is set to "1", and the day comes from the start date only. The end keeps
            // just its month and year.
            mRurTransferContent.setSCHEDULE("1");
            mRurTransferContent.setSCHEDULE_DAY(String.valueOf(customDateFrom.getDay()));
            mRurTransferContent.setSCHEDULE_MONTH_FROM(String.valueOf(customDateFrom.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_FROM(String.valueOf(customDateFrom.getYear()));
            mRurTransferContent.setSCHEDULE_MONTH_TILL(String.valueOf(customDateTo.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_TILL(String.valueOf(customDateTo.getYear()));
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

    /* Функция для перехода при проверке данных полей в экран подтверждения */

    @Override
    public void getValues() {
        // The map is created once and reused across calls. Values put by an earlier call remain
        // unless the required-field check below set the map to null.
        if (mTransferValues == null) {
            mTransferValues = new LinkedHashMap<>();
        }

        // With no registered fields, nothing is collected and no request starts.
        if (mPaymentFieldsViewList == null || mPaymentFieldsViewList.size() == 0)
            return;

        for (int i = 0; i < mPaymentFieldsViewList.size(); i++) {
            // Each field's params are merged in registration order, so a later field with the same
            // key overrides an earlier one.
            BaseField baseField = getMvpView().getBaseFieldByKey(mPaymentFieldsViewList.get(i).getFieldPosition());
            if (baseField.getParams() != null) {
                // A template-name field only updates templateName, which createTemplate later
                // sends. It adds nothing to the request values.
                if (baseField.getParams().containsKey("TEMPLATE_NAME")) {
                    this.templateName = baseField.getParams().get("TEMPLATE_NAME");
                } else {
                    // For the account field, only RCPT_ACCOUNT is copied, with spaces removed: "12
                    // 34 56" becomes "123456". Any other keys in that field's params are dropped.
                    if (baseField.getParams().containsKey("RCPT_ACCOUNT")) {
                        Map<String, String> map;
                        map = new HashMap<>();
                        map.put("RCPT_ACCOUNT", baseField.getParams().get("RCPT_ACCOUNT").replaceAll(" ", ""));
                        mTransferValues.putAll(map);
                    } else {
                        mTransferValues.putAll(baseField.getParams());
                    }
                }
            } else {
                // A required field without params stops the whole collection. The map is set to
                // null so the request below is skipped, and the next call starts with a new empty
                // map.
                if (baseField.isRequired()) {
                    mTransferValues = null;
                    break;
                }
            }
        }

        if (mTransferValues != null) {
            // Disables the send button before the chain starts. The failure handlers and the
            // confirmation path in onEvent enable it again.
            getMvpView().changeStateButton(false);
            transferRequest(false);
        }

    }

    /**
     * Delegates to the view with the current payer product and template mode. setSelectedProduct
     * passes false so that a product change rechecks without showing an error.
     */
    @Override
    public boolean checkAmount(boolean needShowError) {
        return getMvpView().checkAmount(mSelectedBaseProduct, needShowError, isCreateTemplateMode);
    }

    /**
     * Checks product presence first. With no product, the amount check is skipped, the product
     * error is shown and false is returned.
     */
    @Override
    public boolean checkOtherField() {
        if (mSelectedBaseProduct == null) {
            getMvpView().showProductEmptyError(true);
            return false;
        } else {
            getMvpView().showProductEmptyError(false);
            return checkAmount(true);
        }
    }

    /**
     * Maps four form keys to the matching values of the prefill operation content. Any other key,
     * or missing prefill content, yields null.
     */
    @Override
    public String getValueByKey(String key) {
        String value = null;
        if (mRubleTypeContent != null && mRubleTypeContent.getOperationContent() != null) {
            if (key.equals("PAYMENT_DETAILS")) {
                value = mRubleTypeContent.getOperationContent().getPAYMENT_DETAILS();
            } else if (key.equals("RCPT_NAME")) {
                value = mRubleTypeContent.getOperationContent().getRCPTNAME();
            } else if (key.equals("RCPT_ACCOUNT")) {
                value = mRubleTypeContent.getOperationContent().getRCPTACCOUNT();
            } else if (key.equals("RCPT_BANK_BIC")) {
                value = mRubleTypeContent.getOperationContent().getRCPTBANKBIC();
            }
        }

        return value;
    }

    /**
     * Returns the list index of the first registered field whose key matches case-insensitively,
     * or -1 when none matches. onEvent passes this index to getBaseFieldByKey to place server
     * field errors.
     */
    private int getFieldPosition(String key) {
        if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0) {
            for (int i = 0; i < mPaymentFieldsViewList.size(); i++) {
                if (mPaymentFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Looks up the saved value for a field name in mPaymentPropList, matched case-insensitively.
     * The first match wins, and an unknown name or an empty list yields an empty string rather
     * than null.
     */
    @Override
    public String getSaveInstanceStateValue(String key) {
        Prop prop = null;
        if (mPaymentPropList != null && mPaymentPropList.size() != 0) {
            for (int i = 0; i < mPaymentPropList.size(); i++) {
                if (mPaymentPropList.get(i).getFIELDNAME().equalsIgnoreCase(key)) {
                    prop = mPaymentPropList.get(i);
                    if (prop != null) {
                        return prop.getFIELDVALUE();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Updates the view, then reruns the amount check without showing an error, since checkAmount
     * depends on the selected product.
     */
    @Override
    public void setSelectedProduct(BaseProduct selectedProduct) {
        mSelectedBaseProduct = selectedProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
        checkAmount(false);
    }

    @Override
    public void fillTransferField() {
        // Если пустой мод или поля не пришли
        if (mRubleTypeContent == null) {
            return;
        }
        // The amount is prefilled only when the prefill holds a non-empty value.
        if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getAMOUNT() != null && !mRubleTypeContent.getOperationContent().getAMOUNT().isEmpty()) {
            getMvpView().setAmount(mRubleTypeContent.getOperationContent().getAMOUNT());
        }

        // A payer account takes precedence over a payer card number. The product is resolved from
        // the data source and passed through setSelectedProduct, which also rechecks the amount.
        if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT() != null) {
            setSelectedProduct(getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT(), false, false));
        } else if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER() != null) {
            setSelectedProduct(getDataManager().getDataSourceManager().getEnableCardByCardNumber(mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER(), false));
        }
    }

    /**
     * Builds a new request body from the collected values and the payer product, then starts the
     * chain with the recipient-bank lookup. It requires a non-null mTransferValues, a selected
     * product that is a Card or an Account, and a view amount that Double.parseDouble accepts;
     * otherwise it throws. getValues calls it only with amountChecked false.
     */
    private void transferRequest(boolean amountChecked) {
        getMvpView().startProgressDialog();

        mRurTransferContent = new RurTransferContent();

        mRurTransferContent.setPAYMENT_DETAILS(Utils.parseMultiLineText(mTransferValues.get("PAYMENT_DETAILS")));
        mRurTransferContent.setRCPT_NAME(mTransferValues.get("RCPT_NAME"));
        mRurTransferContent.setRCPT_ACCOUNT(mTransferValues.get("RCPT_ACCOUNT"));
        mRurTransferContent.setRCPT_BANK_BIC(mTransferValues.get("RCPT_BANK_BIC"));

        String payerBicBank = null;
        // Card payers send the card number and type; any other product is cast to Account and
        // sends its account number. Both branches record the payer bank BIC for the name rule
        // below.
        if (mSelectedBaseProduct instanceof Card) {
            mRurTransferContent.setPAYER_CARD_NUMBER(mSelectedBaseProduct.getNumber());
            mRurTransferContent.setPAYER_CARD_TYPE(((Card) mSelectedBaseProduct).getType());
            mRurTransferContent.setPAYER_BANK_NAME(((Card) mSelectedBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Card) mSelectedBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Card) mSelectedBaseProduct).getBankCorrAccount());
            payerBicBank = ((Card) mSelectedBaseProduct).getBankBic();
        } else {
            mRurTransferContent.setPAYER_ACCOUNT(mSelectedBaseProduct.getNumber());
            mRurTransferContent.setPAYER_BANK_NAME(((Account) mSelectedBaseProduct).getBankName());
            mRurTransferContent.setPAYER_BANK_BIC(((Account) mSelectedBaseProduct).getBankBic());
            mRurTransferContent.setPAYER_BANK_ACC(((Account) mSelectedBaseProduct).getBankCorrAccount());
            payerBicBank = ((Account) mSelectedBaseProduct).getBankBic();
        }

        double amount = Double.parseDouble(getMvpView().getAmount());

        // The parsed double is reformatted for the server by Utils.formatServerMoneyValue before
        // it is stored as AMOUNT.
        mRurTransferContent.setAMOUNT(Utils.formatServerMoneyValue(amount));

        // Без ИНН при переводе в другой банк на сумму свыше 15000 к имени плательщика добавляется адрес регистрации
        if (!amountChecked && (getDataManager().getUserProfile().getTaxCode() == null || getDataManager().getUserProfile().getTaxCode().isEmpty() || getDataManager().getUserProfile().getTaxCode().equals("0") || getDataManager().getUserProfile().getTaxCode().equals("000000000000"))) {
            // Example without a tax code: a payer BIC different from RCPT_BANK_BIC with an amount
            // of 20000 gives "FullName//AddressReg//". An amount of exactly 15000, the same BIC,
            // or a null payer BIC keeps the plain full name.
            if (payerBicBank != null && !payerBicBank.equals(mTransferValues.get("RCPT_BANK_BIC")) && amount > 15000) {
                mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName() + "//" + getDataManager().getUserProfile().getAddressReg() + "//");
            } else {
                mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
            }
        } else {
            mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
        }

        // PAYER_INN carries the tax code whenever it is non-empty, independent of the name rule
        // above. A null or empty tax code sends null.
        mRurTransferContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager().getUserProfile().getTaxCode() : null);
        mRurTransferContent.setAGREEMENT("1");
        mRurTransferContent.setQUEUE("5");
        mRurTransferContent.setIS_CHARGE("0");

        // The chain continues in onEvent when the GET_RTCP_BANC_DATA reply arrives.
        getRtcpBankData(mTransferValues.get("RCPT_BANK_BIC"));
    }

    /**
     * The reply arrives on the event bus tagged with GET_RTCP_BANC_DATA and this view's unique id,
     * which onEvent uses to route it.
     */
    private void getRtcpBankData(String rcptBic) {
        mDisposable = getDataManager().getRequestManager()
                .getRcptBankData(
                        rcptBic,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_RTCP_BANC_DATA,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    /**
     * lastBic is set before the reply arrives, so the cache check in getBicExtraInfo compares
     * against the BIC most recently requested, whether or not that lookup succeeded.
     */
    private void getBicExtraRequest(String bic) {
        this.lastBic = bic;
        mDisposable = getDataManager().getRequestManager()
                .getBicExtraInfo(
                        bic,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_BIC_EXTRA_INFO,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    /**
     * The document type is fixed. The reply carries an Operation whose number and date
     * initTransferContent copies into the request.
     */
    private void createDocument() {
        mDisposable = getDataManager().getRequestManager()
                .createPaymentDocument("rur_ext_fund_transfer",
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    /**
     * Sends the fully built mRurTransferContent. onEvent then either opens confirmation or
     * requests an SMS, depending on the confirmation types in the reply.
     */
    private void transferSave() {
        mDisposable = getDataManager().getRequestManager()
                .saveRurTransferDocument("rur_ext_fund_transfer", mRurTransferContent,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    /**
     * Saves mRurTransferContent under templateName with the overwrite option set to true. The type
     * string reduces to rur_ext_fund_transfer once the prefix is stripped.
     */
    public void createTemplate() {
        LinkedHashMap<String, Boolean> userOptions = new LinkedHashMap<>();
        userOptions.put("overwrite", true);

        mDisposable = getDataManager().getRequestManager().saveRurTransferTemplate("doc/rur_ext_fund_transfer".replace("doc/", ""), templateName, mRurTransferContent, userOptions, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_TRANSFER_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * idDoc is the NUM_DOC of the saved document. On success, onEvent opens confirmation using the
     * stored save response.
     */
    public void sendSms(String idDoc) {
        mDisposable = getDataManager().getRequestManager()
                .sendPaymentSms("rur_ext_fund_transfer", idDoc,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SEND_SMS_RUR_TRANSFER_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(mDisposable);
    }

    /**
     * Routes bus events by success or failure and then by action code, ignoring any event whose id
     * differs from this view's, so replies meant for other screens pass through untouched. Each
     * handled action first disposes mDisposable.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_RTCP_BANC_DATA:
                            undisposable(mDisposable);
                            RtcpBankDataResponse response = (RtcpBankDataResponse) eventSuccessRequestData.getData().getValue();
                            // A null body is treated as a BIC error: the button is re-enabled and
                            // the BIC message is shown instead of continuing to document creation.
                            if (response != null) {
                                initRtcpBankData(response);
                            } else {
                                getMvpView().changeStateButton(true);
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bic));
                            }
                            break;
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            // Stored for state saving, then used to finish the request body and
                            // choose between the save step and the template step.
                            mDocumentData = (Operation) eventSuccessRequestData.getData().getValue();
                            initTransferContent(mDocumentData);
                            break;
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION:
                            undisposable(mDisposable);
                            mSaveRurTransferDocumentResponse = (SaveRurTransferDocumentResponse) eventSuccessRequestData.getData().getValue();
                            // The chain goes on only when the saved document has content;
                            // otherwise the generic bad-request message is shown.
                            if (mSaveRurTransferDocumentResponse.getDocument() != null && mSaveRurTransferDocumentResponse.getDocument().getContent() != null) {
                                // Проверка по списку подтверждения
                                if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                    // Only the first confirmation type is checked. NONE opens
                                    // confirmation directly; any other type first requests an SMS
                                    // for the document number.
                                    if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().changeStateButton(true);
                                        getMvpView().openConfirmScreen(mSaveRurTransferDocumentResponse);
                                    } else {
                                        sendSms(mSaveRurTransferDocumentResponse.getDocument().getContent().getNUM_DOC());
                                    }
                                }
                            } else {
                                getMvpView().changeStateButton(true);
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                            }
                            break;
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().changeStateButton(true);
                            // Uses the response stored at the save step, since the body of the SMS
                            // reply is not read.
                            getMvpView().openConfirmScreen(mSaveRurTransferDocumentResponse);
                            break;
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // Template mode finishes here, without a confirmation screen.
                            getMvpView().transferSuccess();
                            break;
                        case Action.GET_BIC_EXTRA_INFO:
                            undisposable(mDisposable);
                            BicExtraInfoResponse bicExtraInfoResponse = (BicExtraInfoResponse) eventSuccessRequestData.getData().getValue();
                            if (bicExtraInfoResponse != null) {
                                // Caches the bank name and correspondent account for the BIC held
                                // in lastBic and shows them. A null body leaves the cache and the
                                // view unchanged.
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
                        // Code 151 is never issued from this presenter. 242 has no error display.
                        case Action.SEND_SMS_TRANSFER_ACTION:
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
                        // These failures share one handling. The button is re-enabled and the view
                        // shows the error message or the throwable, or moves to unauthorized or
                        // logout, closing the progress dialog first in those two cases.
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION:
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION:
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
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION:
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
                                // For a single field error, IS_CHARGE and global keys go to the
                                // dialog, AMOUNT to the amount field, CHARGE_NUM_DOC to the
                                // CHARGE_NUM_DOC_SERIES field, and any other key to the matching
                                // registered field. The field error is set only when the view
                                // returns a field for that index.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equals("IS_CHARGE") || eventFailRequestData.getErrorData().getKeyValueObject().getKey().equals("global")) {
                                            getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().completeProgressDialog();
                                            getMvpView().errorAmount(true, eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else if (eventFailRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase("CHARGE_NUM_DOC")) {
                                            getMvpView().completeProgressDialog();
                                            BaseField baseField = getMvpView().getBaseFieldByKey(getFieldPosition("CHARGE_NUM_DOC_SERIES"));
                                            if (baseField != null) {
                                                baseField.setError(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                            }
                                        } else {
                                            getMvpView().completeProgressDialog();
                                            BaseField baseField = getMvpView().getBaseFieldByKey(getFieldPosition(eventFailRequestData.getErrorData().getKeyValueObject().getKey()));
                                            if (baseField != null) {
                                                baseField.setError(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                            }
                                        }
                                    }
                                    break;
                                // For several errors, AMOUNT entries mark the amount field and all
                                // others are joined with commas into one dialog message. RCPT_NAME
                                // "bad", AMOUNT "high", RCPT_ACCOUNT "wrong" gives "bad, wrong".
                                // When only AMOUNT entries came, the dialog just closes.
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().changeStateButton(true);
                                    // A missing or empty error list falls back to the generic
                                    // bad-request message.
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() == null || eventFailRequestData.getErrorData().getKeyValueObjectList().size() == 0) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                        break;
                                    }

                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                        if (eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().errorAmount(true, eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else {
                                            if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                stringBuilder.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                stringBuilder.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                    }
                                    if (!stringBuilder.toString().isEmpty()) {
                                        getMvpView().errorProgressDialog(stringBuilder.toString());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                    break;
                            }
                            break;
                        case Action.GET_RTCP_BANC_DATA:
                            undisposable(mDisposable);
                            // A failed bank lookup stops the chain before any document is created,
                            // with the same error routing as above.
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
                        case Action.GET_BIC_EXTRA_INFO:
                            // A failed BIC lookup only releases the subscription. Nothing is
                            // shown, and the cache keeps its previous name and correspondent
                            // account.
                            undisposable(mDisposable);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Copies the server-assigned document number and date into the request when content is
     * present, then branches on the mode: template save or document save.
     */
    private void initTransferContent(Operation document) {
        if (document.getContent() != null) {
            mRurTransferContent.setNUM_DOC(document.getContent().getNUMDOC());
            mRurTransferContent.setDATE_DOC(document.getContent().getDATEDOC());
        }

        if (isCreateTemplateMode) {
            createTemplate();
        } else {
            transferSave();
        }
    }

    /**
     * Completes the recipient bank name and correspondent account from the lookup, writes or
     * clears the schedule, then requests document creation, so all of these are in
     * mRurTransferContent before the save step.
     */
    private void initRtcpBankData(RtcpBankDataResponse rtcpBankDataResponse) {
        mRurTransferContent.setRCPT_BANK_NAME(rtcpBankDataResponse.getName());
        mRurTransferContent.setRCPT_BANK_ACC(rtcpBankDataResponse.getBillCor());

        addRegularPayment();

        createDocument();
    }

    /* Работа с сохранением состояние */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved Bundle means the screen is being recreated, so state is restored; otherwise init
        // runs. setArguments must come before this call for a passed product to be used instead of
        // the priority card.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            init();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the Bundle and the StateManager entries written by saveInstanceState, then redraws
        // the product, schedule and fields. Cached BIC info is shown again only when both the name
        // and the correspondent account are non-empty.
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

        mPaymentPropList = StateManager.getInstance().getDataList(SAVE_FIELDS_VALUE, new TypeToken<ArrayList<Prop>>() {
        }.getType());
        mPaymentFieldsViewList = StateManager.getInstance().getDataList(SAVE_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {
        }.getType());
        mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);

        getMvpView().initProductData(mSelectedBaseProduct);
        initRegularPayment();
        restoreData();

        if (lastBicBankName != null && !lastBicBankName.isEmpty()) {
            if (lastBicCorAc != null && !lastBicCorAc.isEmpty()) {
                getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
            }
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Mirror of restoreInstanceState: the Bundle gets strings, flags and parcelables, and
        // StateManager gets the product, the two lists and the schedule.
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

        // Field values are pulled from the view at save time, so the stored list holds the view's
        // current values, which getSaveInstanceStateValue later serves.
        mPaymentPropList = getMvpView().getAllSaveStateFields();
        StateManager.getInstance().setDataList(SAVE_FIELDS_VALUE, mPaymentPropList);
        StateManager.getInstance().setDataList(SAVE_FIELDS_LIST, mPaymentFieldsViewList);
        StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
    }

    @Override
    public void setArguments(Object... object) {
        // Expects, in order, the prefill RubleTypeContent, the payer product, the template-mode
        // flag and the template name. A null array leaves all four unchanged, while a shorter
        // array, wrong types or a null flag throw.
        if (object != null) {
            mRubleTypeContent = (RubleTypeContent) object[0];
            mSelectedBaseProduct = (BaseProduct) object[1];
            isCreateTemplateMode = (boolean) object[2];
            templateName = (String) object[3];
        }
    }

    @Override
    public void destroyObject() {
        // Removes only the StateManager entries written by saveInstanceState. Bundle values and
        // in-memory fields are not touched.
        StateManager.getInstance().deleteState(SAVE_FIELDS_VALUE);
        StateManager.getInstance().deleteState(SAVE_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
    }

    /* Работа с QR */

    @Override
    public void setQrScanResult(QrScanResult qrScanResult) {
        // Any other result type is ignored. On a match, the scanned content replaces the prefill
        // and the field registry is emptied before initView rebuilds the form.
        if (qrScanResult.getResultType() == 8) {
            mRubleTypeContent = qrScanResult.getRubleTypeContent();
            if (mPaymentFieldsViewList != null) {
                mPaymentFieldsViewList.clear();
            }
            getMvpView().initView(false, isCreateTemplateMode, templateName);
        }
    }

    /* Работа с регулярным платежом */

    @Override
    public void setRegularPaymentData(RegularPaymentData regularPaymentData) {
        // Stores the schedule for the next transferRequest chain, where addRegularPayment writes
        // it into the request, and shows it on the view.
        mRegularPaymentData = regularPaymentData;
        getMvpView().showRegularPaymentData(regularPaymentData);
    }

    @Override
    public void showRegularPaymentScreen() {
        // Passes the current schedule, which may be null, to the view.
        getMvpView().openRegularPaymentScreen(mRegularPaymentData);
    }

    /* Работа с получением данных доп.инфы по бику*/
    @Override
    public void getBicExtraInfo(String bicBank) {
        // A lookup runs whenever any cached value is missing or the BIC differs, compared
        // case-insensitively. Only the same BIC with a complete cache is answered from memory.
        if (lastBic == null || lastBicBankName == null || lastBicCorAc == null) {
            getBicExtraRequest(bicBank);
        } else if (lastBic.equalsIgnoreCase(bicBank)) {
            getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
        } else {
            getBicExtraRequest(bicBank);
        }
    }

    @Override
    public void openSelectProductView() {
        // A missing data manager or access token is treated as signed out, so the product picker
        // is not opened.
        if (getDataManager() == null || getDataManager().getAccessToken() == null) {
            getMvpView().unAuthorized();
            return;
        }
        getMvpView().showSelectProductView(mSelectedBaseProduct);
    }
}
