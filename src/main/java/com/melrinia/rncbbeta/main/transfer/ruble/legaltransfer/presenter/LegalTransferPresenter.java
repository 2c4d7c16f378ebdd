/*
 * Drives a ruble transfer form whose documents are sent with type "rur_ext_fund_transfer".
 * getValues gathers field values from the view, and transferRequest turns them, the chosen product
 * and the user profile into a RurTransferContent. Sending is a chain of requests whose replies
 * arrive as events in onEvent: first the recipient bank data by BIC, then a new document number
 * and date, then either a template save or a document save. A document save is followed by an SMS
 * request unless the first confirmation type is NONE. mDisposable and mRurTransferContent are
 * shared by these steps, and each step overwrites or extends them. State survives recreation in
 * the Bundle and in StateManager, and destroyObject clears the StateManager part.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter;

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
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.ILegalTransferContract;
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

/**
 * Every request started here reports back through the event bus, so results arrive in onEvent
 * rather than in callbacks, and the half-built transfer waits in fields between those events.
 */
@ConfigPersistent
public class LegalTransferPresenter extends BaseEventBusPresenter<ILegalTransferContract.View>
        implements ILegalTransferContract.Presenter {

    /**
     * Keys for state kept across recreation. Strings and parcelables go into the Bundle, while
     * field lists, regular payment data and the selected product go into StateManager.
     */
    private static final String SAVE_FIELDS_VALUE = "LegalTransferPresenter.SAVE_FIELDS_VALUE";
    private static final String SAVE_FIELD_KEY = "LegalTransferPresenter.SAVE_FIELD_KEY";
    private static final String SAVE_SELECTED_PRODUCT = "LegalTransferPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_DOCUMENT_DATA = "LegalTransferPresenter.SAVE_DOCUMENT_DATA";
    private static final String SAVE_FIELDS_LIST = "LegalTransferPresenter.SAVE_FIELDS_LIST";
    private static final String TEMPLATE_NAME = "LegalTransferPresenter.TEMPLATE_NAME";
    private static final String LAST_BIC = "LegalTransferPresenter.LAST_BIC";
    private static final String LAST_BIC_BANK_NAME = "LegalTransferPresenter.LAST_BIC_BANK_NAME";
    private static final String LAST_BIC_COR_AC = "LegalTransferPresenter.LAST_BIC_COR_AC";
    private static final String CREATE_TEMPLATE_MODE = "LegalTransferPresenter.CREATE_TEMPLATE_MODE";
    private static final String SAVE_TRANSFER_DOC_RESPONSE = "LegalTransferPresenter.SAVE_TRANSFER_DOC_RESPONSE";
    private static final String SAVE_RUR_TRANSFER_CONTENT = "LegalTransferPresenter.SAVE_RUR_TRANSFER_CONTENT";
    private static final String SAVE_RUBLE_TYPE_CONTENT = "LegalTransferPresenter.SAVE_RUBLE_TYPE_CONTENT";
    private static final String SAVE_REGULAR_PAYMENT_DATA = "LegalTransferPresenter.SAVE_REGULAR_PAYMENT_DATA";
    /**
     * Error key from the server that is routed to the amount field. It is always compared ignoring
     * case.
     */
    private static final String AMOUNT = "AMOUNT";

    //Сумма, выше которой к имени плательщика без ИНН добавляется адрес
    public static final int requiredAmount = 15000;

    /**
     * Takes no arguments. setArguments supplies the starting content, product, template mode and
     * template name.
     */
    @Inject
    public LegalTransferPresenter() {
    }

    /**
     * Holds the subscription of the latest request only. Each request method overwrites it, and
     * each matching response or failure disposes it.
     */
    private Disposable mDisposable = Disposables.empty();
    private BaseProduct mSelectedBaseProduct;
    /**
     * Field values gathered by getValues, keyed by server field name. The map is created once and
     * later passes put into the same map, so keys from earlier passes stay unless they are
     * overwritten.
     */
    private LinkedHashMap<String, String> mTransferValues;
    /**
     * Pairs of field key and view position registered by addField. getFieldPosition returns an
     * index into this list.
     */
    private ArrayList<PaymentField> mTransferFieldsViewList = new ArrayList<>();
    private String mFieldKey;
    private String templateName;
    private String lastBic;
    private String lastBicBankName;
    private String lastBicCorAc;
    private boolean isCreateTemplateMode;
    /**
     * Field name and value pairs read from the view at save time, used to refill the fields after
     * recreation.
     */
    private ArrayList<Prop> mTransferPropList = new ArrayList<>();
    /**
     * The transfer being built. transferRequest replaces it, and the bank data, schedule and
     * document number steps fill it further before it is saved or stored as a template.
     */
    private RurTransferContent mRurTransferContent;
    /**
     * Kept after the save response so the confirmation screen can still be opened once the SMS
     * request succeeds.
     */
    private SaveRurTransferDocumentResponse mSaveRurTransferDocumentResponse;
    private Operation mDocumentData;
    private RegularPaymentData mRegularPaymentData;
    private RubleTypeContent mRubleTypeContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null Bundle means the screen is being recreated, so state is read back instead of
        // a default product being chosen.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else
            init();
    }

    @Override
    public void onEvent(Event event) {
        // Events from other screens share the bus. Only events tagged with this view's id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                // Failures for most actions re-enable the send button and show the error by kind.
                // That is a server message, the thrown error, or a switch to the unauthorized or
                // logout flow.
                case FAIL_REQUEST: {
                    EventFailRequestData response = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION: {
                            // Releases the finished request before the view is updated.
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
                            switch (response.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(response.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(response.getThrowable());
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
                        // Save failures also cover server validation errors, which are reported
                        // either for one field or for several.
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION: {
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
                            switch (response.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(response.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(response.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // A single field error is routed by key. IS_CHARGE and global,
                                // matched case-sensitively, go to the dialog; AMOUNT goes to the
                                // amount field; CHARGE_NUM_DOC goes to the CHARGE_NUM_DOC_SERIES
                                // field; any other key goes to the field registered under it.
                                case FIELD_DOCUMENT_SINGLE_ERROR: {
                                    if (response.getErrorData().getKeyValueObject() != null) {
                                        if (response.getErrorData().getKeyValueObject().getKey().equals("IS_CHARGE")
                                                || response.getErrorData().getKeyValueObject().getKey().equals("global")) {
                                            getMvpView().errorProgressDialog(response.getErrorData().getKeyValueObject().getValue());
                                        } else if (response.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().completeProgressDialog();
                                            getMvpView().errorAmount(true, response.getErrorData().getKeyValueObject().getValue());
                                        } else if (response.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase("CHARGE_NUM_DOC")) {
                                            getMvpView().completeProgressDialog();
                                            // getFieldPosition returns -1 for a key that was never
                                            // registered. The null check skips the error when the
                                            // view has no field for the position.
                                            int fieldPosition = getFieldPosition("CHARGE_NUM_DOC_SERIES");
                                            BaseField baseField = getMvpView().getBaseFieldByKey(fieldPosition);
                                            if (baseField != null)
                                                baseField.setError(response.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                            int fieldPosition = getFieldPosition(response.getErrorData().getKeyValueObject().getKey());
                                            BaseField baseField = getMvpView().getBaseFieldByKey(fieldPosition);
                                            if (baseField != null)
                                                baseField.setError(response.getErrorData().getKeyValueObject().getValue());
                                        }
                                    }
                                    break;
                                }
                                // Several field errors: AMOUNT entries go to the amount field and
                                // the rest are joined into one message. For keys AMOUNT, RCPT_INN,
                                // RCPT_KPP, the message is the INN text, a comma and space, then
                                // the KPP text. If every entry is AMOUNT, the message stays empty
                                // and only the dialog is closed.
                                case FIELD_DOCUMENT_SEVERAL_ERROR: {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().changeStateButton(true);
                                    if (response.getErrorData().getKeyValueObjectList() != null && response.getErrorData().getKeyValueObjectList().size() != 0) {
                                        StringBuilder messageErrors = new StringBuilder();
                                        for (int i = 0; i < response.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (response.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT))
                                                getMvpView().errorAmount(true, response.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            else if (i == response.getErrorData().getKeyValueObjectList().size() - 1)
                                                messageErrors.append(response.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            else
                                                messageErrors.append(response.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                        }
                                        if (!messageErrors.toString().isEmpty())
                                            getMvpView().errorProgressDialog(messageErrors.toString());
                                        else
                                            getMvpView().completeProgressDialog();
                                    } else
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    break;
                                }
                            }
                            break;
                        }

                        case Action.GET_RTCP_BANC_DATA: {
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
                            switch (response.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(response.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(response.getThrowable());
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
                        // 153 is the template save request started by createTemplate, 166 the
                        // SMS request started by sendSms.
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
                        // Template save and SMS failures are handled the same way as document
                        // creation failures.
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION: {
                            undisposable(mDisposable);
                            getMvpView().changeStateButton(true);
                            switch (response.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(response.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(response.getThrowable());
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
                        // Failures of this action release the request and show the error by kind,
                        // but leave the send button state as it is.
                        case Action.SEND_SMS_TRANSFER_ACTION:{
                            undisposable(mDisposable);
                            switch (response.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(response.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(response.getThrowable());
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
                        // A failed BIC lookup only releases the request. No message is shown and
                        // the view is not changed.
                        case Action.GET_BIC_EXTRA_INFO: {
                            undisposable(mDisposable);
                            break;
                        }
                    }
                    break;
                }
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData response = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // Second step of sending. The created document supplies the number and
                        // date, and the chain continues in initTransferContent.
                        case Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION: {
                            undisposable(mDisposable);
                            mDocumentData = (Operation) response.getData().getValue();
                            initTransferContent(mDocumentData);
                            break;
                        }
                        case Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION: {
                            undisposable(mDisposable);
                            // Success needs a document with content. The confirmation object is
                            // read without a null check, so the response must carry one.
                            mSaveRurTransferDocumentResponse = (SaveRurTransferDocumentResponse) response.getData().getValue();
                            if (mSaveRurTransferDocumentResponse.getDocument() != null && mSaveRurTransferDocumentResponse.getDocument().getContent() != null) {
                                if (mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null &&
                                        mSaveRurTransferDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                    // Only the first confirmation type decides. NONE, ignoring
                                    // case, opens the confirmation screen at once; anything else
                                    // first requests an SMS for the document number. With a null
                                    // or empty list, neither branch runs.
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
                        }

                        // First reply after the content is built: the recipient bank data for the
                        // BIC. A null body stops the chain with the BIC error text and re-enables
                        // the button.
                        case Action.GET_RTCP_BANC_DATA: {
                            undisposable(mDisposable);
                            RtcpBankDataResponse rtcpBankDataResponse = (RtcpBankDataResponse) response.getData().getValue();
                            if (rtcpBankDataResponse != null) {
                                initRtcpBankData(rtcpBankDataResponse);
                            } else {
                                getMvpView().changeStateButton(true);
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bic));
                            }
                            break;
                        }
                        // A saved template ends the flow. In template mode no document is saved
                        // for execution.
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION: {
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().transferSuccess();
                            break;
                        }
                        // Caches the bank name and correspondent account for lastBic, so
                        // getBicExtraInfo can answer a repeated lookup of the same BIC without a
                        // request.
                        case Action.GET_BIC_EXTRA_INFO: {
                            undisposable(mDisposable);
                            BicExtraInfoResponse bicExtraInfoResponse = (BicExtraInfoResponse) response.getData().getValue();
                            if (bicExtraInfoResponse != null) {
                                lastBicBankName = bicExtraInfoResponse.getName();
                                lastBicCorAc = bicExtraInfoResponse.getBillCor();
                                getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
                            }
                            break;
                        }
                        // The SMS was sent, so the confirmation screen opens with the save
                        // response stored earlier.
                        case Action.SEND_SMS_RUR_TRANSFER_ACTION:{
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().changeStateButton(true);
                            getMvpView().openConfirmScreen(mSaveRurTransferDocumentResponse);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void showRegularPaymentScreen() {
        // Passes the current schedule, which is null when none was set.
        getMvpView().openRegularPaymentScreen(mRegularPaymentData);
    }

    @Override
    public boolean checkOtherField() {
        // A missing product fails the check and shows its error. Otherwise the result is the
        // amount check, with an empty amount treated as an error.
        boolean success = true;
        if (mSelectedBaseProduct != null) {
            getMvpView().showProductEmptyError(false);
            success = checkAmount(true);
        } else {
            getMvpView().showProductEmptyError(true);
            success = false;
        }
        return success;
    }


    @Override
    public boolean checkAmount(boolean checkEmptyValue) {
        // The validation itself lives in the view. The presenter supplies the selected product and
        // whether a template is being created.
        return getMvpView().checkAmount(mSelectedBaseProduct, checkEmptyValue, isCreateTemplateMode);
    }

    @Override
    public void getBicExtraInfo(String bic) {
        // The cached bank data is reused only when all three cached values exist and the BIC
        // matches ignoring case. For example, asking twice for the same BIC after one successful
        // reply makes only one request.
        if (lastBic != null && lastBicBankName != null && lastBicCorAc != null) {
            if (lastBic.equalsIgnoreCase(bic)) {
                getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
            } else {
                getBicExtraRequest(bic);
            }
        } else {
            getBicExtraRequest(bic);
        }
    }


    @Override
    public void getValues() {

        // Created lazily and reused across calls, so values gathered by an earlier pass remain in
        // the map.
        if (mTransferValues == null)
            mTransferValues = new LinkedHashMap<>();

        if (mTransferFieldsViewList != null && mTransferFieldsViewList.size() != 0) {
            for (int i = 0; i < mTransferFieldsViewList.size(); i++) {
                // Each registered field is read through its stored view position. Its params map
                // holds server keys and their values.
                BaseField field = getMvpView().getBaseFieldByKey(mTransferFieldsViewList.get(i).getFieldPosition());
                if (field.getParams() != null) {
                    // The template name field only sets templateName and is not sent as a transfer
                    // value.
                    if (field.getParams().containsKey("TEMPLATE_NAME")) {
                        templateName = field.getParams().get("TEMPLATE_NAME");
                    } else if (field.getParams().containsKey("RCPT_ACCOUNT")) {
                        // The account is sent without spaces, so a value typed as "1234 5678"
                        // becomes "12345678". Other keys in this field's params are not copied.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("RCPT_ACCOUNT", field.getParams().get("RCPT_ACCOUNT").replaceAll(" ", ""));
                        mTransferValues.putAll(hashMap);
                    } else
                        mTransferValues.putAll(field.getParams());
                } else if (field.isRequired()) {
                    mTransferValues = null;
                    break;
                }
            }
            // The button is disabled before the chain starts. The failure handlers for every
            // action in the chain re-enable it.
            if (mTransferValues != null) {
                getMvpView().changeStateButton(false);
                transferRequest(false);
            }
        }
    }


    @Override
    public void addField(String key, int position) {
        if (mTransferFieldsViewList == null)
            mTransferFieldsViewList = new ArrayList<>();
        // Entries are appended in call order and never deduplicated. If a key is added twice, both
        // entries are kept and getFieldPosition finds the first.
        mTransferFieldsViewList.add(new PaymentField(key, position));
    }

    @Override
    public void removeAllFields() {
        // Empties the registrations but keeps the same list object.
        if (mTransferFieldsViewList != null)
            mTransferFieldsViewList.clear();
    }

    @Override
    public void setArguments(Object... args) {
        // Expects at least four elements in a fixed order: ruble content, product, template-mode
        // flag and template name. A null or non-boolean third element makes the unboxing cast
        // throw.
        if (args != null) {
            mRubleTypeContent = (RubleTypeContent) args[0];
            mSelectedBaseProduct = (BaseProduct) args[1];
            isCreateTemplateMode = (boolean) args[2];
            templateName = (String) args[3];
        }
    }

    @Override
    public void setQrScanResult(QrScanResult qrScanResult) {
        // Only results of type 7 are applied. Such a result replaces the prefilled content,
        // empties the field registrations and asks the view to build the form again without saved
        // values.
        if (qrScanResult.getResultType() == 7) {
            mRubleTypeContent = qrScanResult.getRubleTypeContent();
            if (mTransferFieldsViewList != null) {
                mTransferFieldsViewList.clear();
            }
            getMvpView().initView(false, isCreateTemplateMode, templateName);
        }
    }

    @Override
    public void fillTransferField() {
        // Prefills from the starting content. The amount is set only when it is non-empty, and the
        // payer product is looked up by account number first, by card number only when no account
        // is given.
        if (mRubleTypeContent != null) {
            if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getAMOUNT() != null && !mRubleTypeContent.getOperationContent().getAMOUNT().isEmpty()) {
                getMvpView().setAmount(mRubleTypeContent.getOperationContent().getAMOUNT());
            }
            if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT() != null) {
                // The lookup result goes to setSelectedProduct as it is. That call also reruns the
                // amount check without flagging an empty amount.
                setSelectedProduct(getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mRubleTypeContent.getOperationContent().getPAYER_ACCOUNT(), false, false));
            } else if (mRubleTypeContent.getOperationContent() != null && mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER() != null) {
                setSelectedProduct(getDataManager().getDataSourceManager().getEnableCardByCardNumber(mRubleTypeContent.getOperationContent().getPAYER_CARD_NUMBER(), false));
            }
        }
    }

    @Override
    public void setRegularPaymentData(RegularPaymentData data) {
        this.mRegularPaymentData = data;
        getMvpView().showRegularPaymentData(data);
    }

    @Override
    public void setSelectedProduct(BaseProduct baseProduct) {
        // Setting a product updates the view and rechecks the amount, without treating an empty
        // amount as an error.
        mSelectedBaseProduct = baseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
        checkAmount(false);
    }

    @Override
    public void openSelectProductView() {
        // Choosing a product needs a data manager with an access token. Otherwise the unauthorized
        // flow runs.
        if (getDataManager() != null && getDataManager().getAccessToken() != null)
            getMvpView().showSelectProductView(mSelectedBaseProduct);
        else
            getMvpView().unAuthorized();
    }

    @Override
    public String getValueByKey(String key) {
        // Maps a form key to the matching value in the prefilled content. Keys are compared
        // case-sensitively, and unknown keys or missing content give null.
        if (mRubleTypeContent != null && mRubleTypeContent.getOperationContent() != null) {
            if (key.equals("PAYMENT_DETAILS"))
                return mRubleTypeContent.getOperationContent().getPAYMENT_DETAILS();
            else if (key.equals("RCPT_NAME"))
                return mRubleTypeContent.getOperationContent().getRCPTNAME();
            else if (key.equals("RCPT_ACCOUNT"))
                return mRubleTypeContent.getOperationContent().getRCPTACCOUNT();
            else if (key.equals("RCPT_BANK_BIC"))
                return mRubleTypeContent.getOperationContent().getRCPTBANKBIC();
            else if (key.equals("RCPT_INN"))
                return mRubleTypeContent.getOperationContent().getRCPTINN();
            else if (key.equals("RCPT_KPP"))
                return mRubleTypeContent.getOperationContent().getRCPT_KPP();

        }
        return null;
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        // The selected product comes from StateManager rather than the Bundle. saveInstanceState
        // writes it there.
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mFieldKey = bundle.getString(SAVE_FIELD_KEY);
        templateName = bundle.getString(TEMPLATE_NAME);
        lastBic = bundle.getString(LAST_BIC);
        lastBicBankName = bundle.getString(LAST_BIC_BANK_NAME);
        lastBicCorAc = bundle.getString(LAST_BIC_COR_AC);
        isCreateTemplateMode = bundle.getBoolean(CREATE_TEMPLATE_MODE);
        mRurTransferContent = bundle.getParcelable(SAVE_RUR_TRANSFER_CONTENT);
        mSaveRurTransferDocumentResponse = bundle.getParcelable(SAVE_TRANSFER_DOC_RESPONSE);
        mDocumentData = bundle.getParcelable(SAVE_DOCUMENT_DATA);
        mRubleTypeContent = bundle.getParcelable(SAVE_RUBLE_TYPE_CONTENT);

        // Field values and registrations are restored before restoreData, because restoreData
        // needs both lists to decide whether the view refills saved values.
        mTransferPropList = StateManager.getInstance().getDataList(SAVE_FIELDS_VALUE,  new TypeToken<ArrayList<Prop>>() {}.getType());
        mTransferFieldsViewList = StateManager.getInstance().getDataList(SAVE_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {}.getType());
        mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);

        getMvpView().initProductData(mSelectedBaseProduct);
        initRegularPayment();
        restoreData();
        // Bank details are shown again only when both cached values are non-empty.
        if (lastBicBankName != null && !lastBicBankName.isEmpty() && lastBicCorAc != null && !lastBicCorAc.isEmpty())
            getMvpView().showBicExtraInfo(lastBicBankName, lastBicCorAc);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putString(SAVE_FIELD_KEY, mFieldKey);
        bundle.putString(TEMPLATE_NAME, templateName);
        bundle.putString(LAST_BIC, lastBic);
        bundle.putString(LAST_BIC_BANK_NAME, lastBicBankName);
        bundle.putString(LAST_BIC_COR_AC, lastBicCorAc);
        bundle.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        bundle.putParcelable(SAVE_RUR_TRANSFER_CONTENT, mRurTransferContent);
        bundle.putParcelable(SAVE_TRANSFER_DOC_RESPONSE, mSaveRurTransferDocumentResponse);
        bundle.putParcelable(SAVE_DOCUMENT_DATA, mDocumentData);
        bundle.putParcelable(SAVE_RUBLE_TYPE_CONTENT, mRubleTypeContent);
        // The current field values are read from the view at save time, so mTransferPropList
        // reflects the last save, not live input.
        mTransferPropList = getMvpView().getAllSaveStateFields();

        // These entries outlive the Bundle and stay in StateManager until destroyObject removes
        // them.
        StateManager.getInstance().setDataList(SAVE_FIELDS_VALUE, mTransferPropList);
        StateManager.getInstance().setDataList(SAVE_FIELDS_LIST, mTransferFieldsViewList);
        StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);

    }

    @Override
    public String getSaveInstanceStateValue(String field) {
        // Returns the value of the first saved field whose name matches ignoring case. It returns
        // an empty string when nothing matches or nothing was saved.
        String value = "";
        if (mTransferPropList != null && mTransferPropList.size() != 0) {
            for (int i = 0; i < mTransferPropList.size(); i++) {
                if (mTransferPropList.get(i).getFIELDNAME().equalsIgnoreCase(field)) {
                    Prop prop = mTransferPropList.get(i);
                    if (prop != null)
                        value = prop.getFIELDVALUE();
                    break;
                }
            }
        }
        return value;
    }

    @Override
    public void destroyObject() {
        // Removes only the StateManager keys. The Bundle entries go away with the Bundle.
        StateManager.getInstance().deleteState(SAVE_FIELDS_VALUE);
        StateManager.getInstance().deleteState(SAVE_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
    }

    private void restoreData() {
        if (getDataManager().getUserProfile() != null) {
            // initView receives true only when both the registered fields and the saved values are
            // non-empty. Otherwise the form starts without saved values. A missing user profile
            // sends the user to the unauthorized flow instead.
            if (mTransferFieldsViewList != null && mTransferFieldsViewList.size() != 0 && mTransferPropList != null && mTransferPropList.size() != 0)
                getMvpView().initView(true, isCreateTemplateMode, templateName);
            else
                getMvpView().initView(false, isCreateTemplateMode, templateName);
        } else
            getMvpView().unAuthorized();
    }

    private void initRegularPayment() {
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    private void init() {
        // A product set earlier through setArguments is kept. Otherwise the priority card from the
        // data source is used.
        if (mSelectedBaseProduct != null)
            getMvpView().initProductData(mSelectedBaseProduct);
        else {
            mSelectedBaseProduct = getDataManager().getDataSourceManager().getPriorityCard();
            getMvpView().initProductData(mSelectedBaseProduct);
        }
        getMvpView().initView(false, isCreateTemplateMode, templateName);
    }


    private void transferSave() {
        // Saves the filled document. The response arrives as SAVE_RUR_TRANSFER_DOCUMENT_ACTION.
        mDisposable = getDataManager()
                .getRequestManager()
                .saveRurTransferDocument("rur_ext_fund_transfer", mRurTransferContent, new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SAVE_RUR_TRANSFER_DOCUMENT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Builds a fresh transfer from mTransferValues, the selected product and the user profile,
     * then starts the chain with the recipient bank lookup. Both mTransferValues and a selected
     * product must be set. The only call in this class passes riskCheck false.
     */
    private void transferRequest(boolean riskCheck) {
        getMvpView().startProgressDialog();
        mRurTransferContent = new RurTransferContent();

        mRurTransferContent.setPAYMENT_DETAILS(Utils.parseMultiLineText(mTransferValues.get("PAYMENT_DETAILS")));
        mRurTransferContent.setRCPT_NAME(mTransferValues.get("RCPT_NAME"));
        mRurTransferContent.setRCPT_ACCOUNT(mTransferValues.get("RCPT_ACCOUNT"));
        mRurTransferContent.setRCPT_BANK_BIC(mTransferValues.get("RCPT_BANK_BIC"));
        mRurTransferContent.setRCPT_INN(mTransferValues.get("RCPT_INN"));
        mRurTransferContent.setRCPT_KPP(mTransferValues.get("RCPT_KPP"));

        String bankBic;

        // Card payers send the card number and type. Any other product is cast to Account, so the
        // product must be one of the two.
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
        // The view amount must parse as a decimal number, otherwise parseDouble throws before any
        // request is made.
        mRurTransferContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(getMvpView().getAmount())));

        //Проверка на отсутствие ИНН у пользователя при переводе в другой банк на сумму выше порога
        if (!riskCheck && (getDataManager().getUserProfile().getTaxCode() == null ||
                getDataManager().getUserProfile().getTaxCode().isEmpty() ||
                getDataManager().getUserProfile().getTaxCode().equals("0") ||
                getDataManager().getUserProfile().getTaxCode().equals("000000000000")) &&
                bankBic != null && !bankBic.equals(mTransferValues.get("RCPT_BANK_BIC"))
                && Double.parseDouble(getMvpView().getAmount()) > requiredAmount) {

            //Формирование специальнного поля для плательщика
            mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName() + "//" +
                    getDataManager().getUserProfile().getAddressReg() + "//"
            );
        } else {
            mRurTransferContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
        }

        //ИНН плательщика передаётся, только если он указан в профиле
        mRurTransferContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty() ?
                getDataManager().getUserProfile().getTaxCode() : null);

        // Fixed values sent with every document built here, not taken from the form.
        mRurTransferContent.setAGREEMENT("1");
        mRurTransferContent.setQUEUE("5");
        mRurTransferContent.setIS_CHARGE("0");
        // The recipient bank BIC from the form drives the next request. Its reply continues in
        // initRtcpBankData.
        getRtcpBankData(mTransferValues.get("RCPT_BANK_BIC"));
    }

    private void createDocument() {
        // Asks the server for a new document of this type. Its number and date come back as
        // CREATE_RUR_TRANSFER_DOCUMENT_ACTION.
        mDisposable = getDataManager()
                .getRequestManager()
                .createPaymentDocument("rur_ext_fund_transfer", new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.CREATE_RUR_TRANSFER_DOCUMENT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getRtcpBankData(String bic) {
        // The reply arrives as GET_RTCP_BANC_DATA and supplies the recipient bank name and
        // correspondent account.
        mDisposable = getDataManager()
                .getRequestManager()
                .getRcptBankData(bic, new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_RTCP_BANC_DATA,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getBicExtraRequest(String bic) {
        // lastBic is updated before the reply arrives, so the cache pairs it with the name and
        // account of whichever reply comes next.
        lastBic = bic;
        mDisposable = getDataManager()
                .getRequestManager()
                .getBicExtraInfo(bic, new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_BIC_EXTRA_INFO,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Получение индекса добавленного поля по ключу - уникальному значению
     *
     * @param key - ключ
     * @return - позиция в списке
     */
    private int getFieldPosition(String key) {
        // Linear search ignoring case. It returns the list index of the first match, or -1 when
        // the list is empty or the key was never registered.
        if (mTransferFieldsViewList != null && mTransferFieldsViewList.size() != 0) {
            for (int i = 0; i < mTransferFieldsViewList.size(); i++) {
                if (mTransferFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void initRtcpBankData(RtcpBankDataResponse response) {
        // Order matters here: the schedule is added first and only then is the document created,
        // so each later step sends the complete content.
        mRurTransferContent.setRCPT_BANK_NAME(response.getName());
        mRurTransferContent.setRCPT_BANK_ACC(response.getBillCor());
        addRegularPayment();
        createDocument();
    }

    private void initTransferContent(Operation operation) {
        // A document without content leaves NUM_DOC and DATE_DOC unset, and the chain still
        // continues.
        if (operation.getContent() != null) {
            mRurTransferContent.setNUM_DOC(operation.getContent().getNUMDOC());
            mRurTransferContent.setDATE_DOC(operation.getContent().getDATEDOC());
        }
        // In template mode the content is stored as a template instead of being saved for
        // execution.
        if (isCreateTemplateMode) {
            createTemplate();
        } else
            transferSave();
    }

    private void addRegularPayment() {
        // With a schedule, the start comes from the selected date and the end is that date moved
        // forward by repeatCount months. Calendar rolls the year over, so a start in November with
        // 3 repeats ends in February of the next year.
        if (mRegularPaymentData != null) {
            CustomDate date = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mRegularPaymentData.getSelectData());
            calendar.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());

            CustomDate till = DateTimeUtils.formatToCustomDate(calendar.getTime().getTime());

            mRurTransferContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
            mRurTransferContent.setSCHEDULE("1");
            mRurTransferContent.setSCHEDULE_DAY(String.valueOf(date.getDay()));
            mRurTransferContent.setSCHEDULE_MONTH_FROM(String.valueOf(date.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_FROM(String.valueOf(date.getYear()));
            mRurTransferContent.setSCHEDULE_MONTH_TILL(String.valueOf(till.getMonth()));
            mRurTransferContent.setSCHEDULE_YEAR_TILL(String.valueOf(till.getYear()));
        } else {
            // Without a schedule, every schedule field is set to null so that no schedule is sent.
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
     * Requests the confirmation SMS for the saved document number. Success opens the confirmation
     * screen with the stored save response.
     */
    public void sendSms(String numDoc) {
        mDisposable = getDataManager()
                .getRequestManager()
                .sendPaymentSms("rur_ext_fund_transfer", numDoc, new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.SEND_SMS_RUR_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    public void createTemplate() {

        LinkedHashMap<String, Boolean> otherParams = new LinkedHashMap<>();
        // The request always carries overwrite set to true.
        otherParams.put("overwrite", true);

        // The replace call strips the prefix, leaving the same type string the other requests use.
        // The name comes from setArguments or from the template name field.
        mDisposable = getDataManager().getRequestManager()
                .saveRurTransferTemplate("doc/rur_ext_fund_transfer".replace("doc/", ""), templateName, mRurTransferContent, otherParams,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SAVE_TRANSFER_TEMPLATE_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

}
