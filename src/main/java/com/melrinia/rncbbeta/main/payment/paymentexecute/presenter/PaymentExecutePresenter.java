/*
 * Drives a payment-to-provider screen: it loads the provider and its field descriptors, has the
 * view build one input per descriptor, gathers the entered values into a PaymentContent, and sends
 * it through a chain of requests. The chain runs create document, then save document or save
 * template, then an SMS request when confirmation needs it, then the confirm screen. Each request
 * carries an Action code and the view's unique id, and its outcome comes back later through
 * onEvent, which dispatches on that code. State that must survive recreation is split between the
 * Bundle (strings, booleans, ages) and the StateManager singleton (objects and lists);
 * destroyObject removes the StateManager entries. mFieldKey records which field opened a picker or
 * a server check, so that the later result can be routed back to that field.
 */
package com.melrinia.rncbbeta.main.payment.paymentexecute.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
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
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentDocument;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentField;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.dataclasses.qr.QrScanResult;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.fields.PaymentBaseField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentDateField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentPhoneNumberField;
import com.melrinia.rncbbeta.main.payment.fields.PaymentSelectionField;
import com.melrinia.rncbbeta.main.payment.paymentexecute.IPaymentExecuteContract;
import com.melrinia.rncbbeta.main.templates.event.CreatedTemplateEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Created through the injected no-argument constructor. On a fresh start, setArguments must run
 * before onCreate, because initView reads the provider, sum, template flags and ages that
 * setArguments assigns.
 */
@ConfigPersistent
public class PaymentExecutePresenter extends BaseEventBusPresenter<IPaymentExecuteContract.View> implements IPaymentExecuteContract.Presenter {

    /**
     * Keys for the saved state. The field key, template name, amount, the two flags and ages go
     * into the Bundle; the rest go to StateManager. Two more StateManager keys, "payment_response"
     * and "payment_field_list", appear as literals in the methods. They are written in
     * saveInstanceState and again just before openConfirmScreen, and destroyObject deletes them.
     */
    private static final String SAVE_FIELD_KEY = "PaymentExecutePresenter.SAVE_FIELD_KEY";
    private static final String SAVE_PAYMENT_TYPE_CONTENT = "PaymentExecutePresenter.SAVE_PAYMENT_TYPE_CONTENT";
    private static final String SAVE_PAYMENT_CONTENT = "PaymentExecutePresenter.SAVE_PAYMENT_CONTENT";
    private static final String SAVE_DOCUMENT_DATA = "PaymentExecutePresenter.SAVE_DOCUMENT_DATA";
    private static final String SAVE_SELECTED_PRODUCT = "PaymentExecutePresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_IS_CREATE_OPTION_MENU = "PaymentExecutePresenter.SAVE_IS_CREATE_OPTION_MENU";
    private static final String SAVE_PROVIDER = "PaymentExecutePresenter.SAVE_PROVIDER";
    private static final String SAVE_AMOUNT = "PaymentExecutePresenter.SAVE_AMOUNT";
    private static final String SAVE_FIELDS_VALUE = "PaymentExecutePresenter.SAVE_FIELDS_VALUE";
    private static final String SAVE_FIELDS_LIST = "PaymentExecutePresenter.SAVE_FIELDS_LIST";
    private static final String CREATE_TEMPLATE_MODE = "PaymentExecutePresenter.CREATE_TEMPLATE_MODE";
    private static final String TEMPLATE_NAME = "PaymentExecutePresenter.TEMPLATE_NAME";
    private static final String SAVE_REGULAR_PAYMENT_DATA = "PaymentExecutePresenter.SAVE_REGULAR_PAYMENT_DATA";
    private static final String SAVE_AGES = "PaymentExecutePresenter.SAVE_AGES";

    /**
     * Keys the server uses in field error responses. AMOUNT sends the message to the amount input,
     * and GLOBAL_ERROR sends it to the field named by mFieldKey during a field check. PROPS is the
     * prefix tested on prop-related keys before the field lookup.
     */
    private static final String PROPS = "PROPS.";
    private static final String AMOUNT = "AMOUNT";
    private static final String GLOBAL_ERROR = "global";

    /**
     * Subscription of the most recent request. Each new request overwrites it and also registers
     * it through addDisposable, and the success and failure handlers pass it to undisposable. It
     * starts as an empty disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();
    private PaymentProvider mPaymentProvider;
    private PaymentTypeContent mPaymentTypeContent;
    private BaseProduct mSelectedBaseProduct;
    /**
     * Field descriptors returned by the server. In template mode a TEMPLATE_NAME entry sits at
     * index 0. Null means the descriptors have not been loaded, which is the test initOptionMenu
     * uses before loading.
     */
    private List<ProviderField> mProviderFieldList;
    /**
     * Operation returned by the create-document request. Its number and date are copied into
     * mPaymentContent before saving.
     */
    private Operation mDocumentData;
    /**
     * Key of the field that last opened the enum picker, date picker or contact book, or asked for
     * a server check. The later callback turns it into a position through getFieldPosition.
     */
    private String mFieldKey;
    /**
     * Gate for loadPaymentData: nothing is requested until the view reports through initOptionMenu
     * that its option menu exists.
     */
    private boolean isCreateOptionMenu;
    /**
     * Fields the view has registered through addField, each with a key and a position. An entry's
     * index in this list is what getFieldPosition returns, and that index is what most callers
     * pass to getBaseFieldByKey.
     */
    private ArrayList<PaymentField> mPaymentFieldsViewList = new ArrayList<>();
    /**
     * Values read back from the view in saveInstanceState. After recreation, fillFieldsValue
     * replays them by index.
     */
    private ArrayList<Prop> mPaymentPropList = new ArrayList<>();
    private String mAmount;
    /**
     * Request body built in paymentRequest, then given NUM_DOC and DATE_DOC from the
     * create-document response, then sent by paymentExecute or createTemplate. The object is
     * reused across attempts, so a setter that is not called again keeps its earlier value.
     */
    private PaymentContent mPaymentContent;
    /**
     * When true, or when templateName is already set, a template-name field is prepended and the
     * flow ends in createTemplate instead of paymentExecute.
     */
    private boolean isCreateTemplateMode;
    private String templateName;
    private SavePaymentDocumentResponse mSavePaymentDocumentResponse;
    /**
     * Schedule chosen on the regular-payment screen. Null means a one-off payment, and
     * addRegularPayment then clears every schedule field.
     */
    private RegularPaymentData mRegularPaymentData;
    /**
     * Initial amount handed to the view's initView. A deep link replaces it with def_sum, or with
     * 0 when that value does not parse.
     */
    private int sum;
    /**
     * Passed unchanged to each initPaymentField call; -1 is both the default and the fallback when
     * restoring from the Bundle.
     */
    private int ages = -1;

    @Inject
    public PaymentExecutePresenter() {
    }

    /**
     * The arguments are positional: provider, type content, product, sum, template flag, template
     * name, ages. Elements 3 and 6 are unboxed to int, so a null there throws
     * NullPointerException. An array with fewer than seven elements throws
     * ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            mPaymentProvider = (PaymentProvider) args[0];
            mPaymentTypeContent = (PaymentTypeContent) args[1];
            mSelectedBaseProduct = (BaseProduct) args[2];
            sum = (int) args[3];
            isCreateTemplateMode = (boolean) args[4];
            templateName = (String) args[5];
            ages = (int) args[6];
        }
    }

    /**
     * Three start paths: a fresh start with pending deep-link parameters resolves the provider
     * first, a plain fresh start builds the screen at once, and recreation restores the saved
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getDataManager().getDeepLinkParams() != null) {
                followDeepLink();
            } else {
                initView();
            }
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    private void initView() {
            // The view is set up before loadPaymentData. That call does nothing until
            // isCreateOptionMenu is true; in that case the later initOptionMenu call starts the
            // load, because mProviderFieldList is still null.
            getMvpView().initView(sum, isCreateTemplateMode, templateName);
            getMvpView().initPaymentProvider(mPaymentProvider);
            loadPaymentData();
    }

    /**
     * Reads back exactly the keys written by saveInstanceState, from the Bundle or from
     * StateManager. Then restoreData decides whether to replay saved values, rebuild the fields
     * from the descriptors, or load again.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mPaymentProvider = StateManager.getInstance().getData(SAVE_PROVIDER, PaymentProvider.class);
        mPaymentTypeContent = StateManager.getInstance().getData(SAVE_PAYMENT_TYPE_CONTENT, PaymentTypeContent.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mProviderFieldList = StateManager.getInstance().getDataList("payment_field_list", new TypeToken<ArrayList<ProviderField>>() {
        }.getType());
        mDocumentData = StateManager.getInstance().getData(SAVE_DOCUMENT_DATA, Operation.class);
        mFieldKey = savedInstanceState.getString(SAVE_FIELD_KEY);
        templateName = savedInstanceState.getString(TEMPLATE_NAME);
        mPaymentContent = StateManager.getInstance().getData(SAVE_PAYMENT_CONTENT, PaymentContent.class);
        mSavePaymentDocumentResponse = StateManager.getInstance().getData("payment_response", SavePaymentDocumentResponse.class);
        mAmount = savedInstanceState.getString(SAVE_AMOUNT);
        isCreateOptionMenu = savedInstanceState.getBoolean(SAVE_IS_CREATE_OPTION_MENU);
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        mPaymentPropList = StateManager.getInstance().getDataList(SAVE_FIELDS_VALUE, new TypeToken<ArrayList<Prop>>() {
        }.getType());
        mPaymentFieldsViewList = StateManager.getInstance().getDataList(SAVE_FIELDS_LIST, new TypeToken<ArrayList<PaymentField>>() {
        }.getType());
        mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);
        ages = savedInstanceState.getInt(SAVE_AGES, -1);
        // Tells the view directly, because mSelectedBaseProduct was just restored and needs no
        // reassignment through the private initProductData.
        getMvpView().initProductData(mSelectedBaseProduct);
        initRegularPayment();
        restoreData();
    }

    /**
     * Pairs with restoreInstanceState; a key added here needs a matching read there and, for
     * StateManager keys, a deleteState in destroyObject.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_PROVIDER, mPaymentProvider);
        StateManager.getInstance().setData(SAVE_PAYMENT_TYPE_CONTENT, mPaymentTypeContent);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setDataList("payment_field_list", mProviderFieldList);
        StateManager.getInstance().setData(SAVE_DOCUMENT_DATA, mDocumentData);
        outState.putString(SAVE_FIELD_KEY, mFieldKey);
        outState.putString(TEMPLATE_NAME, templateName);
        StateManager.getInstance().setData(SAVE_PAYMENT_CONTENT, mPaymentContent);
        outState.putString(SAVE_AMOUNT, mAmount);
        StateManager.getInstance().setData("payment_response", mSavePaymentDocumentResponse);
        outState.putBoolean(SAVE_IS_CREATE_OPTION_MENU, isCreateOptionMenu);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        // Captures the values currently typed in the view, so that restoreData can tell it has
        // values to replay and fillFieldsValue can put them back.
        mPaymentPropList = getMvpView().getAllSaveStateFields();
        StateManager.getInstance().setDataList(SAVE_FIELDS_VALUE, mPaymentPropList);
        StateManager.getInstance().setDataList(SAVE_FIELDS_LIST, mPaymentFieldsViewList);
        StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
        outState.putInt(SAVE_AGES, ages);
    }

    /**
     * Called by the view once its menu exists. The load runs only when descriptors are missing, so
     * a recreation that restored mProviderFieldList does not request them again.
     */
    @Override
    public void initOptionMenu(boolean isCreateOptionMenu) {
        this.isCreateOptionMenu = isCreateOptionMenu;
        if (mProviderFieldList == null) {
            loadPaymentData();
        }
    }

    /**
     * With a known provider, only its fields are requested. With only type content, the provider
     * is requested first, and its success handler then requests the fields. With neither, the view
     * gets the universal error text.
     */
    @Override
    public void loadPaymentData() {
        if (isCreateOptionMenu) {
            if (mPaymentProvider != null) {
                getMvpView().startLoading();
                loadProviderFields();
            } else if (mPaymentTypeContent != null) {
                getMvpView().startLoading();
                loadPaymentProvider();
            } else {
                getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
            }
        }
    }

    /**
     * A null barcode flag from the provider counts as false. mPaymentProvider must be non-null
     * whenever the content type is not 2; the method runs from the fields-success handler, after
     * the provider has been set.
     */
    @Override
    public void initQrScanMenuItem() {
        // type 2: the content already came from a QR scan
        if (mPaymentTypeContent != null && mPaymentTypeContent.getType() == 2) {
            getMvpView().enableQrScan(false);
        } else if ((mPaymentProvider.getAllowLinearBarcode() != null && mPaymentProvider.getAllowLinearBarcode())
                || (mPaymentProvider.getAllowMatrixBarcode() != null && mPaymentProvider.getAllowMatrixBarcode())) {
            getMvpView().enableQrScan(true);
        } else {
            getMvpView().enableQrScan(false);
        }
    }

    /**
     * The provider is looked up by the category and recipient names from the type content. The
     * answer arrives in onEvent as GET_DETAIL_PAYMENT_PROVIDER_ACTION.
     */
    private void loadPaymentProvider() {
        mDisposable = getDataManager().getRequestManager().getPaymentProvider(mPaymentTypeContent.getCategoryName(), mPaymentTypeContent.getRecipientName(),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId())
        );
        addDisposable(mDisposable);
    }

    /**
     * Requests the descriptors for the current provider's category and recipient. The answer
     * arrives as GET_PAYMENT_PROVIDER_FIELDS_ACTION.
     */
    private void loadProviderFields() {
        mDisposable = getDataManager().getRequestManager().getPaymentProviderFields(mPaymentProvider.getCategoryName(), mPaymentProvider.getRecipientName(),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION, getMvpView().getClassUniqueDeviceId())
        );
        addDisposable(mDisposable);
    }

    /**
     * The QR button is disabled and a progress dialog shown while barcode providers load.
     * FINISH_REQUEST re-enables the button, and success opens the scanner.
     */
    @Override
    public void loadBarcodeProviders() {
        getMvpView().enableQrButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getBarcodeProviderList(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_BARCODE_PROVIDER_ACTION, getMvpView().getClassUniqueDeviceId())
        );
        addDisposable(mDisposable);
    }

    /**
     * Creates one view field per descriptor, using the loop index as its position and prefilling
     * from a matching prop, then picks the product. With type content the order is: account from
     * its payment data, then card from its payment data, then the priority card, then null.
     * Without type content it is the argument product, then the priority card, then null. An empty
     * or null list does nothing, not even the product setup.
     */
    private void fillPaymentFields(List<ProviderField> providerFieldList) {
        if (providerFieldList != null && providerFieldList.size() != 0) {
            for (int i = 0; i < providerFieldList.size(); i++) {
                getMvpView().initPaymentField(getDataManager().getUserProfile(), providerFieldList.get(i), getProp(mPaymentTypeContent, providerFieldList.get(i)), i, ages);
            }
            if (mPaymentTypeContent != null) {
                if (mPaymentTypeContent.getPaymentData() != null && mPaymentTypeContent.getPaymentData().getAccount() != null) {
                    initProductData(getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mPaymentTypeContent.getPaymentData().getAccount(), false, false));
                } else if (mPaymentTypeContent.getPaymentData() != null && mPaymentTypeContent.getPaymentData().getCard() != null) {
                    initProductData(getDataManager().getDataSourceManager().getEnableCardByCardNumber(mPaymentTypeContent.getPaymentData().getCard(), false));
                } else {
                    if (getDataManager().getDataSourceManager().getPriorityCard() != null) {
                        initProductData(getDataManager().getDataSourceManager().getPriorityCard());
                    } else {
                        initProductData(null);
                    }
                }
                if (mPaymentTypeContent.getAmount() != null && !mPaymentTypeContent.getAmount().isEmpty()) {
                    getMvpView().setAmount(mPaymentTypeContent.getAmount());
                }
                // Runs after the content-level amount, so when both are present the payment-data
                // amount is the one the view keeps.
                if (mPaymentTypeContent.getPaymentData() != null && mPaymentTypeContent.getPaymentData().getAmount() != null && !mPaymentTypeContent.getPaymentData().getAmount().isEmpty()) {
                    getMvpView().setAmount(mPaymentTypeContent.getPaymentData().getAmount());
                }
            } else {
                if (mSelectedBaseProduct != null) {
                    initProductData(mSelectedBaseProduct);
                } else {
                    if (getDataManager().getDataSourceManager().getPriorityCard() != null) {
                        initProductData(getDataManager().getDataSourceManager().getPriorityCard());
                    } else {
                        initProductData(null);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds fields from saved values after recreation. The copy fixes the loop count before
     * mPaymentFieldsViewList is emptied, so registrations arriving through addField start from an
     * empty list. An index is rebuilt only if it exists in both the descriptor and value lists.
     * For example, with 5 registered fields, 4 descriptors and 3 values, only indices 0 to 2 are
     * rebuilt.
     */
    private void fillFieldsValue() {
        getMvpView().clearFields();
        ArrayList<PaymentField> paymentFields = new ArrayList<>(mPaymentFieldsViewList);
        if (paymentFields.size() != 0 && mPaymentPropList != null && mPaymentPropList.size() != 0) {
            if (!ObjectUtils.isEmpty(mPaymentFieldsViewList)){
                mPaymentFieldsViewList.clear();
            }
            for (int i = 0; i < paymentFields.size(); i++) {
                // mProviderFieldList is dereferenced here; restoreData calls this method only
                // after checking that the list is non-empty.
                if (i <= mProviderFieldList.size() - 1 && i <= mPaymentPropList.size() - 1) {
                    Log.i("Payment field", "Payment Field size = " + paymentFields.size() + " ==position == " + i);
                    ProviderField providerField = mProviderFieldList.get(i);
                    Prop prop = mPaymentPropList.get(i);
                    getMvpView().initPaymentField(getDataManager().getUserProfile(), providerField, prop, i, ages);
                }
            }
        }
    }

    /**
     * Finds the prefill value for one descriptor. For type 2 content, the prop's FIELDNAME is
     * compared with the descriptor's matrix barcode name, and descriptors without one get null.
     * Otherwise it is compared with the field name. Comparison ignores case and the first match
     * wins. A null or empty prop list returns null.
     */
    private Prop getProp(PaymentTypeContent paymentTypeContent, ProviderField providerField) {
        if (paymentTypeContent != null && paymentTypeContent.getPropList() != null && paymentTypeContent.getPropList().size() != 0) {
            for (Prop prop : paymentTypeContent.getPropList()) {
                // QR content is matched by the field's matrix barcode name
                if (paymentTypeContent.getType() == 2){
                    if (providerField.getMatrixBarcodeFieldName() != null && !providerField.getMatrixBarcodeFieldName().isEmpty()){
                        if (prop.getFIELDNAME().equalsIgnoreCase(providerField.getMatrixBarcodeFieldName())) {
                            return prop;
                        }
                    }
                } else {
                    if (prop.getFIELDNAME().equalsIgnoreCase(providerField.getFieldName())) {
                        return prop;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Recreates the list if detachView nulled it. A duplicate key is appended again, and
     * getFieldPosition then finds only the first copy.
     */
    @Override
    public void addField(String method, int position) {
        if (mPaymentFieldsViewList == null) {
            mPaymentFieldsViewList = new ArrayList<>();
        }
        mPaymentFieldsViewList.add(new PaymentField(method, position));
    }

    /**
     * All presenters share the event bus. Events whose id differs from the one this view put on
     * its request controllers are dropped before any handling.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    // Stores the provider, shows it, and chains straight into the descriptor
                    // request.
                    case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION: // payment provider
                        undisposable(mDisposable);
                        mPaymentProvider = (PaymentProvider) successRequestData.getData().getValue();
                        getMvpView().initPaymentProvider(mPaymentProvider);
                        loadProviderFields();
                        break;
                    // Deep-link path: once the provider is resolved, the normal initView start
                    // runs, including loadPaymentData.
                    case Action.GET_PROVIDER_BY_RECIPIENT_NAME: // provider by category and recipient
                        undisposable(mDisposable);
                        mPaymentProvider = (PaymentProvider) successRequestData.getData().getValue();
                        getMvpView().completeLoading();
                        initView();
                        break;
                    // The server list is stored first, and in template mode the name pseudo-field
                    // is then inserted at index 0, moving every server field down one position.
                    // The name is editable only when no templateName was supplied, and both length
                    // limits are 50. paymentRequest later pulls this field's value back out of the
                    // props.
                    case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION: // provider fields
                        undisposable(mDisposable);
                        mProviderFieldList = (List<ProviderField>) successRequestData.getData().getValue();
                        ProviderField nameField = new ProviderField();
                        if (isCreateTemplateMode || templateName != null) {
                            nameField.setFieldName("TEMPLATE_NAME");
                            nameField.setName(FieldConverter.getString(R.string.template_name));
                            nameField.setFormatter("text");
                            nameField.setMaxLengthWithTemplate(50);
                            nameField.setMaxLength(50);
                            nameField.setRule("50");
                            nameField.setEditNotAllowed(templateName != null);
                            nameField.setRequired(1);
                            nameField.setRemoteCallTypeValue(0);
                            mProviderFieldList.add(0, nameField);
                        }

                        // Field creation needs the user profile, which fillPaymentFields passes
                        // into every initPaymentField call. Without a profile the loader closes
                        // and the view is told the user is unauthorized.
                        if (getDataManager().getUserProfile() != null) {
                            fillPaymentFields(mProviderFieldList);
                            initQrScanMenuItem();
                            initCommissionValue();
                            getMvpView().completeLoading();
                        } else {
                            getMvpView().completeLoading();
                            getMvpView().unAuthorized();
                        }
                        break;
                    // The response supplies the document number and date. initPaymentContent then
                    // either saves the document or, in template mode, saves a template.
                    case Action.CREATE_PAYMENT_DOCUMENT_ACTION: // create payment document
                        undisposable(mDisposable);
                        mDocumentData = (Operation) successRequestData.getData().getValue();
                        initPaymentContent(mDocumentData);
                        break;
                    // The returned content goes through filterPaymentContent inside
                    // Utils.makeObservable. successFilterPaymentContent then handles it and
                    // chooses between opening the confirm screen and requesting an SMS. The
                    // subscription replaces mDisposable.
                    case Action.SAVE_PAYMENT_DOCUMENT_ACTION: // save payment document
                        undisposable(mDisposable);
                        mSavePaymentDocumentResponse = (SavePaymentDocumentResponse) successRequestData.getData().getValue();
                        mDisposable = Utils.makeObservable(() -> filterPaymentContent(mSavePaymentDocumentResponse.getDocument().getContent()))
                                .subscribe(paymentContent -> {
                                    successFilterPaymentContent(paymentContent);
                                });
                        addDisposable(mDisposable);
                        break;
                    // The response and descriptors are written to StateManager before
                    // openConfirmScreen, as in the no-confirmation branch of
                    // successFilterPaymentContent.
                    case Action.SEND_SMS_PAYMENT_ACTION: // send payment sms
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        StateManager.getInstance().setData("payment_response", mSavePaymentDocumentResponse);
                        StateManager.getInstance().setDataList("payment_field_list", mProviderFieldList);
                        getMvpView().openConfirmScreen();
                        break;
                    // CreatedTemplateEvent is posted on the shared bus before the view reports
                    // success.
                    case Action.SAVE_PAYMENT_TEMPLATE_ACTION: // save template
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        getEventBusController().notifyEvent(new CreatedTemplateEvent());
                        getMvpView().paymentSuccess();
                        break;
                    // The check response carries props, and initDefaultValue applies each one to
                    // the registered field with the same FIELDNAME.
                    case Action.CHECK_FIELD_ACTION: // check field
                        undisposable(mDisposable);
                        PaymentContent paymentContent = (PaymentContent) successRequestData.getData().getValue();
                        initDefaultValue(paymentContent.getPROPS());
                        getMvpView().completeProgressDialog();
                        break;
                    case Action.GET_BARCODE_PROVIDER_ACTION: // barcode providers
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        // A null linear-barcode flag is treated as false when the scanner is
                        // opened.
                        getMvpView().showQrScanScreen(mPaymentProvider.getAllowLinearBarcode() != null ? mPaymentProvider.getAllowLinearBarcode() : false);
                        break;
                }
                break;
            // Each failed action follows the same pattern: DEFAULT_ERROR shows the server message,
            // REQUEST_ERROR shows the throwable, and unauthorized or logout first closes the
            // loader. Loading actions use the full-screen loader calls, and later actions use the
            // progress dialog.
            case FAIL_REQUEST:
                EventFailRequestData failRequestData = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION: // payment provider
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failRequestData.getThrowable());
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
                    case Action.GET_PROVIDER_BY_RECIPIENT_NAME: // provider by category and recipient
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failRequestData.getThrowable());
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
                    case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION: // provider fields
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorLoading(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorLoading(failRequestData.getThrowable());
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
                    case Action.CREATE_PAYMENT_DOCUMENT_ACTION: // create payment document
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                    case Action.SAVE_PAYMENT_DOCUMENT_ACTION: // save payment document
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            // A single field error with key AMOUNT marks the amount input. Any
                            // other key is resolved against the registered field keys through
                            // getFieldPosition. A match shows the message on that field; with no
                            // match the message is shown as a progress-dialog error. A missing
                            // key-value object falls back to the generic bad-request text.
                            case FIELD_DOCUMENT_SINGLE_ERROR:
                                if (failRequestData.getErrorData().getKeyValueObject() != null) {
                                    if (failRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObject().getValue());
                                    } else {
                                        if (failRequestData.getErrorData().getKeyValueObject().getKey().contains(PROPS)) {
                                            failRequestData.getErrorData().getKeyValueObject().getKey().replaceAll(PROPS, "");
                                        }
                                        PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(failRequestData.getErrorData().getKeyValueObject().getKey()));
                                        if (field != null) {
                                            getMvpView().completeProgressDialog();
                                            field.setError(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().errorProgressDialog(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        }
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                                break;
                            // Each error is routed as in the single case. Messages with no
                            // matching field are joined with ", ". For example, three errors where
                            // the first and last match no field give "a, c". An amount error does
                            // not close the dialog on its own: the dialog is closed only when
                            // nothing was collected.
                            case FIELD_DOCUMENT_SEVERAL_ERROR:
                                StringBuilder fieldSeveral = new StringBuilder();
                                if (failRequestData.getErrorData().getKeyValueObjectList() != null && failRequestData.getErrorData().getKeyValueObjectList().size() != 0) {
                                    for (int i = 0; i < failRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                        if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else {
                                            if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().contains(PROPS)) {
                                                failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().replaceAll(PROPS, "");
                                            }
                                            PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey()));
                                            if (field != null) {
                                                field.setError(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                // The separator is left out only when the unmatched
                                                // message is the final entry of the whole list.
                                                if (i == failRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    fieldSeveral.append(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    fieldSeveral.append(String.valueOf(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue()) + ", ");
                                                }
                                            }
                                        }
                                    }
                                    if (!fieldSeveral.toString().isEmpty()) {
                                        getMvpView().errorProgressDialog(fieldSeveral.toString());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                                break;
                        }
                        break;
                    case Action.SEND_SMS_PAYMENT_ACTION: // send payment sms
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                    case Action.SAVE_PAYMENT_TEMPLATE_ACTION: // save template
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                    case Action.CHECK_FIELD_ACTION: // check field
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                break;
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            // For a field check, the key "global" means the error belongs to the
                            // field under check. It is resolved through mFieldKey instead of the
                            // key itself; AMOUNT and other keys are handled as for saving.
                            case FIELD_DOCUMENT_SINGLE_ERROR:
                                if (failRequestData.getErrorData().getKeyValueObject() != null) {
                                    if (failRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(GLOBAL_ERROR)) {
                                        PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(mFieldKey));
                                        if (field != null) {
                                            getMvpView().completeProgressDialog();
                                            field.setError(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().errorProgressDialog(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        }
                                    } else if (failRequestData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObject().getValue());
                                    } else {

                                        if (failRequestData.getErrorData().getKeyValueObject().getKey().contains(PROPS)) {
                                            failRequestData.getErrorData().getKeyValueObject().getKey().replaceAll(PROPS, "");
                                        }
                                        PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(failRequestData.getErrorData().getKeyValueObject().getKey()));
                                        if (field != null) {
                                            getMvpView().completeProgressDialog();
                                            field.setError(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        } else {
                                            getMvpView().errorProgressDialog(failRequestData.getErrorData().getKeyValueObject().getValue());
                                        }
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                                break;
                            // Same joining rule as for saving, with "global" entries sent to the
                            // field under check. For example, a list of "global" followed by an
                            // unknown key, with the checked field present, sets the field error
                            // and shows only the second message in the dialog.
                            case FIELD_DOCUMENT_SEVERAL_ERROR:
                                StringBuilder fieldSeveral = new StringBuilder();
                                if (failRequestData.getErrorData().getKeyValueObjectList() != null && failRequestData.getErrorData().getKeyValueObjectList().size() != 0) {
                                    for (int i = 0; i < failRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                        if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(GLOBAL_ERROR)) {
                                            PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(mFieldKey));
                                            if (field != null) {
                                                field.setError(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                if (i == failRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    fieldSeveral.append(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    fieldSeveral.append(String.valueOf(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue()) + ", ");
                                                }
                                            }
                                        } else if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().errorAmount(true, failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else {
                                            if (failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().contains(PROPS)) {
                                                failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey().replaceAll(PROPS, "");
                                            }
                                            PaymentBaseField field = getMvpView().getBaseFieldByKey(getFieldPosition(failRequestData.getErrorData().getKeyValueObjectList().get(i).getKey()));
                                            if (field != null) {
                                                field.setError(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                if (i == failRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                                    fieldSeveral.append(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                                } else {
                                                    fieldSeveral.append(String.valueOf(failRequestData.getErrorData().getKeyValueObjectList().get(i).getValue()) + ", ");
                                                }
                                            }
                                        }
                                    }
                                    if (!fieldSeveral.toString().isEmpty()) {
                                        getMvpView().errorProgressDialog(fieldSeveral.toString());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }

                                break;
                        }
                        break;
                    case Action.GET_BARCODE_PROVIDER_ACTION: // barcode providers
                        undisposable(mDisposable);
                        switch (failRequestData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
            // Runs for any action when its request finishes. It re-enables the payment button
            // disabled by paymentRequest and the QR button disabled by loadBarcodeProviders.
            case FINISH_REQUEST:
                getMvpView().enablePaymentButton(true);
                getMvpView().enableQrButton(true);
                break;
        }
    }

    /**
     * The enum list is handed over through the data source manager rather than passed directly.
     * destroyObject clears it.
     */
    @Override
    public void openSelectScreen(String fieldKey, String fieldTitle, List<EnumItems> enumList) {
        mFieldKey = fieldKey;
        getDataManager().getDataSourceManager().setEnumList(enumList);
        getMvpView().showSelectEnumScreen(fieldTitle);
    }

    @Override
    public void openSelectDateScreen(String fieldKey) {
        mFieldKey = fieldKey;
        getMvpView().showSelectDateScreen();
    }

    @Override
    public void openContactBookScreen(String fieldKey) {
        mFieldKey = fieldKey;
        getMvpView().showContactBookScreen();
    }

    @Override
    public void setSelectEnum(EnumItems selectedEnum) {
        // Assumes the field at mFieldKey is a selection field, otherwise the cast fails. A key
        // that is not registered gives position -1, which is passed to the view as it is.
        PaymentSelectionField paymentSelectionField = (PaymentSelectionField) getMvpView().getBaseFieldByKey(getFieldPosition(mFieldKey));
        if (paymentSelectionField != null) {
            paymentSelectionField.setEnumItemObject(selectedEnum);
        }
    }

    @Override
    public void setSelectedDate(Date selectedDate) {
        // Same routing as setSelectEnum, for a date field.
        PaymentDateField paymentDateField = (PaymentDateField) getMvpView().getBaseFieldByKey(getFieldPosition(mFieldKey));
        if (paymentDateField != null) {
            paymentDateField.setDate(selectedDate);
        }
    }

    @Override
    public void setPhoneNumber(String phone) {
        // The number is normalized by Utils.refactorPhoneNumber before it reaches the field found
        // through mFieldKey.
        PaymentPhoneNumberField phoneField = (PaymentPhoneNumberField) getMvpView().getBaseFieldByKey(getFieldPosition(mFieldKey));
        if (phoneField != null) {
            phoneField.setValue(Utils.refactorPhoneNumber(phone));
        }
    }

    @Override
    public void payment() {
        // Field validation is left to the view, which receives the full registration list.
        getMvpView().checkPaymentProps(mPaymentFieldsViewList);
    }

    /**
     * A product is required first. The amount is checked only when one is selected, with scrolling
     * to the amount input enabled.
     */
    @Override
    public boolean checkOtherField() {
        if (mSelectedBaseProduct != null) {
            getMvpView().showProductEmptyError(false);
            return checkAmount(true);
        } else {
            getMvpView().showProductEmptyError(true);
            return false;
        }
    }

    @Override
    public boolean checkAmount(boolean scrollToAmount) {
        return getMvpView().checkAmount(mPaymentProvider, mSelectedBaseProduct, scrollToAmount, isCreateTemplateMode);
    }

    /**
     * Requires a user profile and a selected product that is either a Card or an Account; any
     * non-Card product is cast to Account. An empty tax code is sent as null. The TEMPLATE_NAME
     * prop is removed from a copy and stored in templateName, so it is not sent as a prop. The
     * schedule and amounts are then set before the create-document request goes out.
     */
    @Override
    public void paymentRequest(String amount, ArrayList<Prop> propList) {
        if (getDataManager().getUserProfile() != null) {
            getMvpView().enablePaymentButton(false);
            getMvpView().startProgressDialog();
            if (mPaymentContent == null) {
                mPaymentContent = new PaymentContent();
            }
            mPaymentContent.setPAYER_INN(getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty() ? getDataManager().getUserProfile().getTaxCode() : null);
            mPaymentContent.setPAYMENT_CATEGORY(mPaymentProvider.getCategoryName());
            mPaymentContent.setRCPT_BANK_NAME(mPaymentProvider.getBankName());
            mPaymentContent.setRCPT_BANK_BIC(mPaymentProvider.getBankBic());
            mPaymentContent.setRCPT_NAME(mPaymentProvider.getRcptName());
            mPaymentContent.setRCPT_ACCOUNT(mPaymentProvider.getAccount());
            mPaymentContent.setAGREEMENT("1");
            mPaymentContent.setPAYMENT_RCPT(mPaymentProvider.getRecipientName());
            mPaymentContent.setRCPT_INN(mPaymentProvider.getInn());

            // Card and account payments set mirror-image fields: the unused number and type are
            // nulled explicitly, because mPaymentContent is reused between attempts.
            if (mSelectedBaseProduct instanceof Card) {
                mPaymentContent.setCARD_NUMBER(mSelectedBaseProduct.getNumber());
                mPaymentContent.setCARD_TYPE(((Card) mSelectedBaseProduct).getType());
                mPaymentContent.setACCOUNT_NUMBER(null);
                mPaymentContent.setPAYER_BANK_NAME(((Card) mSelectedBaseProduct).getBankName());
                mPaymentContent.setPAYER_BANK_BIC(((Card) mSelectedBaseProduct).getBankBic());
                mPaymentContent.setPAYER_BANK_ACC(((Card) mSelectedBaseProduct).getBankCorrAccount());
            } else {
                mPaymentContent.setACCOUNT_NUMBER(mSelectedBaseProduct.getNumber());
                mPaymentContent.setCARD_NUMBER(null);
                mPaymentContent.setCARD_TYPE(null);
                mPaymentContent.setPAYER_BANK_NAME(((Account) mSelectedBaseProduct).getBankName());
                mPaymentContent.setPAYER_BANK_BIC(((Account) mSelectedBaseProduct).getBankBic());
                mPaymentContent.setPAYER_BANK_ACC(((Account) mSelectedBaseProduct).getBankCorrAccount());
            }

            mPaymentContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
            mPaymentContent.setCURRENCY(mSelectedBaseProduct.getCurrencyCode());
            ArrayList<Prop> propArrayList = new ArrayList<>(propList);
            for (Prop prop : propArrayList) {
                if (prop.getFIELDNAME().equalsIgnoreCase("TEMPLATE_NAME")) {
                    templateName = prop.getFIELDVALUE();
                    // Removing during the for-each is followed at once by break, so the iterator
                    // is not advanced after the list changes.
                    propArrayList.remove(prop);
                    break;
                }
            }
            mPaymentContent.setPROPS(propArrayList);
            addRegularPayment();
            initEnrollAmount(amount);
            createDocument();
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Builds the commission label. For percent, the percentage is truncated to an int, so 1.5
     * appears as "1%". For fixed, the sum is formatted as money. Every other case, including a
     * missing fixed sum, shows the empty-commission text.
     */
    private void initCommissionValue() {
        if (mPaymentProvider.getCommission() != null) {
            if (mPaymentProvider.getCommission().equalsIgnoreCase("percent")) {
                getMvpView().initCommissionValue(String.format(FieldConverter.getString(R.string.payment_commission_percent), String.valueOf(mPaymentProvider.getCommissionPercent().intValue()) + "%"));
            } else if (mPaymentProvider.getCommission().equalsIgnoreCase("fixed")) {
                if (mPaymentProvider.getCommissionSum() != null) {
                    getMvpView().initCommissionValue(String.format(FieldConverter.getString(R.string.payment_commission_ruble), Utils.formatMoneyValue(mPaymentProvider.getCommissionSum())));
                } else {
                    getMvpView().initCommissionValue(FieldConverter.getString(R.string.payment_commission_empty));
                }
            } else if (mPaymentProvider.getCommission().equalsIgnoreCase("no")) {
                getMvpView().initCommissionValue(FieldConverter.getString(R.string.payment_commission_empty));
            } else {
                getMvpView().initCommissionValue(FieldConverter.getString(R.string.payment_commission_empty));
            }
        } else {
            getMvpView().initCommissionValue(FieldConverter.getString(R.string.payment_commission_empty));
        }
    }

    /**
     * ENROLL_AMOUNT is the entered amount plus commission, and AMOUNT is the entered amount. For
     * percent, 1000 at 2% gives 20, so 1020 is sent. When the provider has a non-zero min sum and
     * a commission minimum above the computed percent, the minimum is used: 100 at 1% with minimum
     * 10 sends 110. For fixed, 500 plus 30 sends 530. The amount must parse as a double, otherwise
     * NumberFormatException is thrown.
     */
    private void initEnrollAmount(String amount) {
        if (mPaymentProvider != null && mPaymentProvider.getCommission() != null) {
            double amountSum = Double.parseDouble(amount);
            if (mPaymentProvider.getCommission().equalsIgnoreCase("percent")) {
                double percent = amountSum / 100 * mPaymentProvider.getCommissionPercent();
                if (mPaymentProvider.getMinSum() != null && mPaymentProvider.getMinSum() != 0 && mPaymentProvider.getCommissionMinSum() != null && percent < mPaymentProvider.getCommissionMinSum()) {
                    double sumAmount = amountSum + (double) mPaymentProvider.getCommissionMinSum();
                    mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(sumAmount));
                    mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
                } else {
                    double sumAmount = amountSum + percent;
                    mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(sumAmount));
                    mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
                }
            } else if (mPaymentProvider.getCommission().equalsIgnoreCase("fixed")) {
                if (mPaymentProvider.getCommissionSum() != null) {
                    double sumAmount = amountSum + mPaymentProvider.getCommissionSum();
                    mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(sumAmount));
                    mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
                } else {
                    setEmptyCommission(amount);
                }
            } else if (mPaymentProvider.getCommission().equalsIgnoreCase("no")) {
                setEmptyCommission(amount);
            } else {
                setEmptyCommission(amount);
            }
        } else {
            setEmptyCommission(amount);
        }
    }

    /**
     * Sends the entered amount for both fields and sets the provider's commission to null, so a
     * later initCommissionValue shows the empty-commission text.
     */
    private void setEmptyCommission(String amount) {
        mPaymentProvider.setCommission(null);
        mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
        mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
    }

    /**
     * Returns the index of the first registered field whose key matches, ignoring case. It returns
     * -1 when there is no match or the list is null or empty; callers pass that -1 on to
     * getBaseFieldByKey.
     */
    private int getFieldPosition(String fieldName) {
        if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0) {
            for (int i = 0; i < mPaymentFieldsViewList.size(); i++) {
                if (mPaymentFieldsViewList.get(i).getFieldKey().equalsIgnoreCase(fieldName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only the document type is sent. The response brings the NUM_DOC and DATE_DOC that
     * initPaymentContent copies into mPaymentContent.
     */
    private void createDocument() {
        mDisposable = getDataManager().getRequestManager().createPaymentDocument("struct_payment", new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CREATE_PAYMENT_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Sends the fully built mPaymentContent; the response comes back as
     * SAVE_PAYMENT_DOCUMENT_ACTION.
     */
    private void paymentExecute() {
        mDisposable = getDataManager().getRequestManager().savePaymentDocument("struct_payment", mPaymentContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_PAYMENT_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * The product list opens only when an access token exists; the current product is passed so
     * the view can mark it.
     */
    @Override
    public void openSelectProductView() {
        if (getDataManager() != null && getDataManager().getAccessToken() != null) {
            getMvpView().showSelectProductView(mSelectedBaseProduct);
        } else {
            getMvpView().unAuthorized();
        }
    }

    /**
     * Result type 4 is a linear barcode. It is used only when the provider has an amount regex:
     * the regex's first match supplies the amount from group 1, so it needs at least one capture
     * group, and every registered field receives the raw scan text. Type 5 carries parsed content:
     * its amount is set and each prop is routed to the field whose descriptor has that matrix
     * barcode name. Other types are ignored.
     */
    @Override
    public void setQrScanResult(QrScanResult qrScanResult) {
        switch (qrScanResult.getResultType()) {
            case 4: // linear barcode
                if(mPaymentProvider.getLinearBarcodeAmountRegexp() != null && !mPaymentProvider.getLinearBarcodeAmountRegexp().isEmpty()){
                    Pattern pattern = Pattern.compile(mPaymentProvider.getLinearBarcodeAmountRegexp());
                    Matcher matcher = pattern.matcher(qrScanResult.getOneDScanResult());
                    if (matcher.find()){
                        getMvpView().setAmount(matcher.group(1));
                    }
                    if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0){
                        for (int i = 0; i < mPaymentFieldsViewList.size(); i++){
                            PaymentBaseField baseField = getMvpView().getBaseFieldByKey(mPaymentFieldsViewList.get(i).getFieldPosition());
                            if (baseField != null){
                                baseField.setQRScanValue(qrScanResult.getOneDScanResult());
                            }
                        }
                    }
                }
                break;
            case 5: // matrix code with payment content
                if (qrScanResult.getPaymentTypeContent() != null && qrScanResult.getPaymentTypeContent().getPropList() != null && qrScanResult.getPaymentTypeContent().getPropList().size() != 0){
                    if (qrScanResult.getPaymentTypeContent().getAmount() != null && !qrScanResult.getPaymentTypeContent().getAmount().isEmpty()){
                        getMvpView().setAmount(qrScanResult.getPaymentTypeContent().getAmount());
                    }
                    for (Prop prop : qrScanResult.getPaymentTypeContent().getPropList()){
                        ProviderField providerField = getProviderFieldByQrScanProp(prop);
                        if (providerField != null){
                            if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0){
                                PaymentBaseField baseField = getMvpView().getBaseFieldByKey(getFieldPosition(providerField.getFieldName()));
                                if (baseField != null){
                                    baseField.setProp(prop);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Case-insensitive match of the prop's FIELDNAME against each descriptor's matrix barcode
     * name; descriptors without one are skipped, and the first match wins.
     */
    private ProviderField getProviderFieldByQrScanProp(Prop prop){
        if (mProviderFieldList != null && mProviderFieldList.size() != 0){
            for (ProviderField providerField : mProviderFieldList){
                if (providerField.getMatrixBarcodeFieldName() != null && !providerField.getMatrixBarcodeFieldName().isEmpty()){
                    if (providerField.getMatrixBarcodeFieldName().equalsIgnoreCase(prop.getFIELDNAME())){
                        return providerField;
                    }
                }
            }
        }
        return null;
    }

    /**
     * After the new product is shown, the amount is revalidated against it without scrolling the
     * form.
     */
    @Override
    public void setSelectedProduct(BaseProduct selectedProduct) {
        this.mSelectedBaseProduct = selectedProduct;
        initProductData(mSelectedBaseProduct);
        checkAmount(false);
    }

    private void initProductData(BaseProduct baseProduct) {
        mSelectedBaseProduct = baseProduct;
        getMvpView().initProductData(mSelectedBaseProduct);
    }

    /**
     * Only runs when a provider is loaded. The current check props of all registered fields are
     * sent with the category and recipient, and the key of the field under check goes separately.
     * The reply arrives as CHECK_FIELD_ACTION and is routed through mFieldKey.
     */
    @Override
    public void checkField(String fieldKey, Prop prop) {
        if (mPaymentProvider != null){
            mFieldKey = fieldKey;
            getMvpView().startProgressDialog();
            PaymentContent paymentContent = new PaymentContent();
            paymentContent.setPAYMENT_CATEGORY(mPaymentProvider.getCategoryName());
            paymentContent.setPAYMENT_RCPT(mPaymentProvider.getRecipientName());
            List<Prop> propList = getCheckProps();
            paymentContent.setPROPS(propList);
            mDisposable = getDataManager().getRequestManager().checkPaymentField("struct_payment", fieldKey, paymentContent, new BaseMelriniaRequestDataController(
                    getDataManager().getAppDataManager(), getEventBusController(), Action.CHECK_FIELD_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    /**
     * Only stores the value; it is saved and restored through the Bundle.
     */
    @Override
    public void setAmount(String amount) {
        mAmount = amount;
    }

    @Override
    public void showRegularPaymentScreen() {
        getMvpView().openRegularPaymentScreen(mRegularPaymentData);
    }

    /**
     * Stores the schedule and shows it. A null argument returns the form to a one-off payment when
     * addRegularPayment next runs.
     */
    @Override
    public void setRegularPaymentData(RegularPaymentData regularPaymentData) {
        mRegularPaymentData = regularPaymentData;
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    private void initRegularPayment() {
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    /**
     * mPaymentContent must already exist, which paymentRequest guarantees before createDocument.
     * Without content in the response, the number and date keep their earlier values.
     */
    private void initPaymentContent(Operation content){
        if (content.getContent() != null){
            mPaymentContent.setNUM_DOC(content.getContent().getNUMDOC());
            mPaymentContent.setDATE_DOC(content.getContent().getDATEDOC());
        }
        if (isCreateTemplateMode){
           createTemplate();
        } else {
            paymentExecute();
        }
    }

    /**
     * The start date comes from the selected millis, and the end date is that date plus
     * repeatCount months, with Calendar carrying over into the next year. A start in November with
     * 3 repeats ends in February of the following year. Only the start day is sent, together with
     * the start and end month and year.
     */
    private void addRegularPayment() {
        if (mRegularPaymentData != null) {
            CustomDate fromDate = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mRegularPaymentData.getSelectData());
            calendar.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());
            CustomDate toDate = DateTimeUtils.formatToCustomDate(calendar.getTime().getTime());
            mPaymentContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
            mPaymentContent.setSCHEDULE("1");
            mPaymentContent.setSCHEDULE_DAY(String.valueOf(fromDate.getDay()));
            mPaymentContent.setSCHEDULE_MONTH_FROM(String.valueOf(fromDate.getMonth()));
            mPaymentContent.setSCHEDULE_YEAR_FROM(String.valueOf(fromDate.getYear()));
            mPaymentContent.setSCHEDULE_MONTH_TILL(String.valueOf(toDate.getMonth()));
            mPaymentContent.setSCHEDULE_YEAR_TILL(String.valueOf(toDate.getYear()));

        } else {
            // The schedule fields are nulled so that a reused mPaymentContent carries no schedule
            // from an earlier attempt.
            mPaymentContent.setSCHEDULE_NAME(null);
            mPaymentContent.setSCHEDULE(null);
            mPaymentContent.setSCHEDULE_DAY(null);
            mPaymentContent.setSCHEDULE_MONTH_FROM(null);
            mPaymentContent.setSCHEDULE_YEAR_FROM(null);
            mPaymentContent.setSCHEDULE_MONTH_TILL(null);
            mPaymentContent.setSCHEDULE_YEAR_TILL(null);
        }
    }

    /**
     * Lightweight-Stream-API's ofNullable yields an empty stream for a null list. Entries whose
     * view field cannot be found at their stored position are skipped, and the rest contribute
     * their check prop.
     */
    private List<Prop> getCheckProps(){
        return Stream.ofNullable(mPaymentFieldsViewList)
                .filter(field -> field != null && getMvpView().getBaseFieldByKey(field.getFieldPosition()) != null)
                .map(paymentField -> getMvpView().getBaseFieldByKey(paymentField.getFieldPosition()).getCheckProp())
                .toList();
    }

    /**
     * Drops references held by this presenter. The two lists become null here, which is why
     * addField recreates its list lazily.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mPaymentProvider = null;
        mPaymentTypeContent = null;
        mSelectedBaseProduct = null;
        mProviderFieldList = null;
        mDocumentData = null;
        mFieldKey = null;
        mSavePaymentDocumentResponse = null;
        mPaymentFieldsViewList = null;
        mPaymentPropList = null;
        mPaymentContent = null;
        mRegularPaymentData = null;
        super.detachView();
    }

    /**
     * Only the StateManager entries need removing, because the Bundle values disappear with the
     * Bundle. The barcode provider list and enum list kept in the data source manager are cleared
     * as well.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_PROVIDER);
        StateManager.getInstance().deleteState(SAVE_PAYMENT_TYPE_CONTENT);
        StateManager.getInstance().deleteState(SAVE_PAYMENT_CONTENT);
        StateManager.getInstance().deleteState(SAVE_DOCUMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState("payment_response");
        StateManager.getInstance().deleteState("payment_field_list");
        StateManager.getInstance().deleteState(SAVE_FIELDS_VALUE);
        StateManager.getInstance().deleteState(SAVE_FIELDS_LIST);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        getDataManager().getDataSourceManager().clearBarcodeProviderListValue();
        getDataManager().getDataSourceManager().clearEnumList();
    }

    /**
     * The overwrite parameter is set to true. The document type string reduces to "struct_payment"
     * once the prefix is stripped. templateName comes from the TEMPLATE_NAME prop or from
     * setArguments.
     */
    private void createTemplate(){
        getMvpView().startProgressDialog();
        LinkedHashMap<String, Boolean> parameters = new LinkedHashMap<>();
        parameters.put("overwrite", true);
        mDisposable = getDataManager().getRequestManager().savePaymentTemplate("doc/struct_payment".replace("doc/", ""), templateName, mPaymentContent, parameters,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_PAYMENT_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId())
                );
        addDisposable(mDisposable);
    }

    /**
     * Asks the server for a confirmation SMS for the given document number. Success opens the
     * confirm screen after storing the response and descriptors.
     */
    public void sendSms(String numDoc) {
        mDisposable = getDataManager().getRequestManager().sendPaymentSms("struct_payment", numDoc, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.SEND_SMS_PAYMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Mutates and returns the same content object. A null content or an empty prop list passes
     * through unchanged.
     */
    private PaymentContent filterPaymentContent(PaymentContent paymentContent) {
        if (paymentContent != null && paymentContent.getPROPS() != null && paymentContent.getPROPS().size() != 0) {
            for (Prop prop : paymentContent.getPROPS()) {
                fillPaymentContentObject(paymentContent, prop);
            }
        }
        return paymentContent;
    }

    /**
     * The filtered content is put back into the stored response. If the first confirmation type is
     * "NONE", the confirm screen opens at once. Any other type leads to an SMS request for the
     * document number. With a null or empty type list, neither branch runs.
     */
    private void successFilterPaymentContent(PaymentContent paymentContent) {
        undisposable(mDisposable);
        PaymentDocument document = mSavePaymentDocumentResponse.getDocument();
        document.setContent(paymentContent);
        mSavePaymentDocumentResponse.setDocument(document);
        if (mSavePaymentDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSavePaymentDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0){
            if (mSavePaymentDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")){
                getMvpView().completeProgressDialog();
                StateManager.getInstance().setData("payment_response", mSavePaymentDocumentResponse);
                StateManager.getInstance().setDataList("payment_field_list", mProviderFieldList);
                getMvpView().openConfirmScreen();
            } else {
                sendSms(paymentContent.getNUM_DOC());
            }
        }
    }

    // copies the payer name parts from the props into the content
    private void fillPaymentContentObject(PaymentContent paymentContent, Prop prop) {
        // Matches FIELDNAME exactly, including case. Other names are ignored, and a null FIELDNAME
        // throws NullPointerException in a String switch.
        switch (prop.getFIELDNAME()) {
            case "OWNER":
                paymentContent.setOwnerName(prop.getFIELDVALUE());
                break;
            case "FIRST":
                paymentContent.setFirstName(prop.getFIELDVALUE());
                break;
            case "MIDLE":
                paymentContent.setMiddleName(prop.getFIELDVALUE());
                break;
        }
    }

    /**
     * Only action "payment" starts a load. A missing or non-numeric def_sum becomes 0. The
     * provider is requested with the key category_name, "/", provider_name. The parameters are
     * cleared in every case, so the next fresh onCreate takes the plain path; for any other action
     * no request is made.
     */
    private void followDeepLink(){
        Map<String, String> params = getDataManager().getDeepLinkParams();
        if (params.containsKey("action") && params.get("action") != null && params.get("action").equals("payment")){
            try {
                this.sum = Integer.parseInt(params.get("def_sum"));
            } catch (Exception ex){
                this.sum = 0;
            }
            String recipientAndCategory = params.get("category_name") + "/" + params.get("provider_name");
            getProvider(recipientAndCategory);
        }
        getDataManager().setDeepLinkParams(null);
    }

    /**
     * Shows the full-screen loader. Success arrives as GET_PROVIDER_BY_RECIPIENT_NAME and
     * continues with initView.
     */
    private void getProvider(String recipientAndCategory){
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getProviderByRecipientNameAndCategory(recipientAndCategory,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_PROVIDER_BY_RECIPIENT_NAME, getMvpView().getClassUniqueDeviceId())
                );
        addDisposable(mDisposable);
    }

    /**
     * With a provider and descriptors: saved values are replayed if both the registration and
     * value lists are non-empty, otherwise fields are rebuilt from the descriptors. Missing
     * profile means unauthorized. Missing provider or descriptors leads back to loadPaymentData,
     * which still waits for isCreateOptionMenu.
     */
    private void restoreData() {
        if (mPaymentProvider != null) {
            getMvpView().initPaymentProvider(mPaymentProvider);
            if (mProviderFieldList != null && mProviderFieldList.size() != 0){
                if (getDataManager().getUserProfile() != null){
                    if (mPaymentFieldsViewList != null && mPaymentFieldsViewList.size() != 0 && mPaymentPropList != null && mPaymentPropList.size() != 0) {
                        fillFieldsValue();
                    } else {
                        fillPaymentFields(mProviderFieldList);
                    }
                } else {
                    getMvpView().unAuthorized();
                }
            } else {
                loadPaymentData();
            }
        } else {
            loadPaymentData();
        }
    }

    /**
     * Each prop is applied to the registered field with the same FIELDNAME, compared ignoring
     * case. Props without a matching view field are skipped, and the field is looked up again for
     * the actual setProp call.
     */
    private void initDefaultValue(List<Prop> props) {
        Stream.ofNullable(props)
                .filter(value -> getMvpView().getBaseFieldByKey(getFieldPosition(value.getFIELDNAME())) != null)
                .forEach(prop -> getMvpView().getBaseFieldByKey(getFieldPosition(prop.getFIELDNAME())).setProp(prop));
    }

}
