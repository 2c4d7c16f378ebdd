/*
 * Runs the screen for an intrabank transfer between clients. It fills the view from a transfer
 * template or from earlier transfer content, and checks the selected sender product and the
 * amount. It then builds a TransferClientContent request and sends it through a chain of requests.
 * First a document is created, and its number and date are copied into the content. Next the
 * transfer is saved, or saved as a template in template mode. When the server asks for
 * confirmation, an SMS is sent before the confirm screen opens. Each result comes back through
 * onEvent on the event bus, keyed by an Action code. Object state outlives recreation in the
 * StateManager singleton; strings and flags go in the Bundle.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter;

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
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.templates.event.CreatedTemplateEvent;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.IClientTransferContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter kept across configuration changes by its DI scope. Every network call stores its
 * Disposable in mDisposable and finishes by posting an Event that onEvent routes by action code.
 * So the order of steps lives in the success branches of onEvent, not in a single method.
 */
@ConfigPersistent
public class ClientTransferPresenter extends BaseEventBusPresenter<IClientTransferContract.View> implements IClientTransferContract.Presenter {

    /**
     * Starts as an empty Disposable, so undisposable has an object to act on even before the first
     * request. Each new request overwrites it, so it only ever refers to the latest call in the
     * chain.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Source data from setArguments slot 0; its operation content fills the view and the recipient
     * fields of the request. When it is present, initView ignores mTransferClientContent.
     */
    private TransferClientTypeContent mTransferClientTypeContent;
    private BaseProduct mSelectedBaseProduct;
    private RegularPaymentData mRegularPaymentData;
    /**
     * Request body that transferRequest fills and that every later request in the chain sends or
     * updates. It is created lazily if no content was passed in.
     */
    private TransferClientContent mTransferClientContent;
    private TransferClientType mTransferClientType;
    private boolean isCreateTemplateMode;
    private String templateName;

    /**
     * Amount passed in through setArguments; initView applies it last, so it overrides any amount
     * taken from the content objects.
     */
    private String mAmount;

    /**
     * Server reply to the save call; it is stored under "client_transfer_response" for the confirm
     * screen, both directly and after the SMS step.
     */
    private SaveClientTransferDocumentResponse mSaveClientTransferDocumentResponse;

    /**
     * Keys for objects kept in the StateManager singleton; SAVE_AMOUNT, TEMPLATE_NAME and
     * CREATE_TEMPLATE_MODE are used only with the Bundle.
     */
    private static final String SAVE_CLIENT_TRANSFER_CONTENT = "ClientTransferPresenter.SAVE_CLIENT_TRANSFER_CONTENT";
    private static final String SAVE_CLIENT_TRANSFER_TYPE_CONTENT = "ClientTransferPresenter.SAVE_CLIENT_TRANSFER_TYPE_CONTENT";
    private static final String SAVE_SELECTED_PRODUCT = "ClientTransferPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_REGULAR_PAYMENT_DATA = "ClientTransferPresenter.SAVE_REGULAR_PAYMENT_DATA";
    private static final String SAVE_TRANSFER_TYPE = "ClientTransferPresenter.SAVE_TRANSFER_TYPE";
    private static final String SAVE_AMOUNT = "ClientTransferPresenter.SAVE_AMOUNT";
    private static final String TEMPLATE_NAME = "ClientTransferPresenter.TEMPLATE_NAME";

    private static final String CREATE_TEMPLATE_MODE = "ClientTransferPresenter.CREATE_TEMPLATE_MODE";

    /**
     * Server field key that onEvent compares case-insensitively with error keys, so amount errors
     * go to the amount field and not to the dialog.
     */
    private static final String AMOUNT = "AMOUNT";

    @Inject
    public ClientTransferPresenter() {
    }

    /**
     * A null bundle means a fresh start, so the view is filled from the arguments. Otherwise the
     * state is restored and initView is not run; restoreInstanceState pushes only the product and
     * the regular payment data to the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            initView();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Fills the view in a fixed order: template content, or else transfer content; then the sender
     * product; then the amount. Later steps override earlier ones. Example: if the operation
     * content has amount "100" and mAmount is "250", the view ends up showing "250".
     */
    private void initView() {
        getMvpView().initView(isCreateTemplateMode, templateName);
        // Template content takes priority; mTransferClientContent is read only when no template
        // content was given.
        if(mTransferClientTypeContent != null) {
            // The recipient name is shown through Utils.maskLastName, and the full name is never
            // passed to the view.
            if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getAMOUNT() != null && !mTransferClientTypeContent.getOperationContent().getAMOUNT().isEmpty()) {
                getMvpView().setAmount(mTransferClientTypeContent.getOperationContent().getAMOUNT());
            }

            if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPTNAME() != null && !mTransferClientTypeContent.getOperationContent().getRCPTNAME().isEmpty()) {
                getMvpView().setRecipient(Utils.maskLastName(mTransferClientTypeContent.getOperationContent().getRCPTNAME()));
            }

            // A card recipient wins over an account recipient. A card number is masked with
            // getMaskedPan. For an account, every digit is replaced, so "1234" is shown as "****".
            if (mTransferClientTypeContent.getOperationContent() != null &&
                    mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER() != null
                    && !mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER().isEmpty()) {

                getMvpView().setProductNumber(FieldConverter.getString(R.string.transfer_client_card_sender), Utils.getMaskedPan(mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER()));

            } else if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER().isEmpty()) {
                getMvpView().setProductNumber(FieldConverter.getString(R.string.transfer_client_account_sender), mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER().replaceAll("[0-9]", "*"));
            }

            // The sender product is looked up by account number first and by card number only when
            // no account number is set. The lookup result goes into mSelectedBaseProduct through
            // initProductData.
            if(mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getCLIENT_ACCOUNT_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getCLIENT_ACCOUNT_NUMBER().isEmpty()){
                initProductData(getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mTransferClientTypeContent.getOperationContent().getCLIENT_ACCOUNT_NUMBER(), false, false));
            }
            else if(mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getCLIENT_CARD_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getCLIENT_CARD_NUMBER().isEmpty()){
                initProductData(getDataManager().getDataSourceManager().getEnableCardByCardNumber(mTransferClientTypeContent.getOperationContent().getCLIENT_CARD_NUMBER(), false));
            }

        }else if(mTransferClientContent != null) {
            // Same rules as the template branch above, but the name field here is RCPT_NAME and
            // not RCPTNAME.
            if (mTransferClientContent.getAMOUNT() != null && !mTransferClientContent.getAMOUNT().isEmpty()) {
                getMvpView().setAmount(mTransferClientContent.getAMOUNT());
            }

            if (mTransferClientContent.getRCPT_NAME() != null && !mTransferClientContent.getRCPT_NAME().isEmpty()) {
                getMvpView().setRecipient(Utils.maskLastName(mTransferClientContent.getRCPT_NAME()));
            }

            if (mTransferClientContent != null &&
                    mTransferClientContent.getRCPT_CARD_NUMBER() != null
                    && !mTransferClientContent.getRCPT_CARD_NUMBER().isEmpty()) {

                getMvpView().setProductNumber(FieldConverter.getString(R.string.transfer_client_card_sender),
                        Utils.getMaskedPan(mTransferClientContent.getRCPT_CARD_NUMBER()));

            } else if (mTransferClientContent != null && mTransferClientContent.getRCPT_ACCOUNT_NUMBER() != null && !mTransferClientContent.getRCPT_ACCOUNT_NUMBER().isEmpty()) {
                getMvpView().setProductNumber(FieldConverter.getString(R.string.transfer_client_account_sender), mTransferClientContent.getRCPT_ACCOUNT_NUMBER().replaceAll("[0-9]", "*"));
            }
        }


        // This may be the product just found from the template, or one passed in. If the lookup
        // above gave null, the code falls through to the priority card instead.
        if(mSelectedBaseProduct != null) {
            initProductData(mSelectedBaseProduct);
        }else{
            // Default sender when none is known: the priority card from the data source.
            mSelectedBaseProduct = getDataManager().getDataSourceManager().getPriorityCard();
            getMvpView().initProductData(mSelectedBaseProduct);
        }

        // Applied last so an amount passed in explicitly replaces one read from the content.
        if(mAmount != null && !mAmount.isEmpty()){
            getMvpView().setAmount(mAmount);
        }
    }

    /**
     * Keeps the presenter's selection and the view in step; every product change except the
     * priority-card default and restore goes through here.
     */
    private void initProductData(BaseProduct product) {
        mSelectedBaseProduct = product;

        getMvpView().initProductData(mSelectedBaseProduct);
    }



    /**
     * Drops every reference to data and to the request before the base class detaches the view.
     */
    @Override
    public void detachView() {
        mDisposable = null;
        mTransferClientTypeContent = null;
        mSelectedBaseProduct = null;
        mRegularPaymentData = null;
        mTransferClientContent = null;
        mAmount = null;
        mSaveClientTransferDocumentResponse = null;
        mTransferClientType = null;

        super.detachView();
    }

    /**
     * Object state goes to the StateManager singleton under fixed keys, while strings and the mode
     * flag go to the Bundle. Both stores must be read back together in restoreInstanceState.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        // The selected product is written with BaseProduct.class, the same class
        // restoreInstanceState passes when it reads the product back.
        StateManager.getInstance().setData(SAVE_CLIENT_TRANSFER_TYPE_CONTENT, mTransferClientTypeContent);
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_TRANSFER_TYPE, mTransferClientType);
        StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
        StateManager.getInstance().setData(SAVE_CLIENT_TRANSFER_CONTENT, mTransferClientContent);
        StateManager.getInstance().setData("client_transfer_response", mSaveClientTransferDocumentResponse);
        // templateName and the template mode flag are kept here so a recreated screen still knows
        // it is creating a template and under which name.
        outState.putString(SAVE_AMOUNT, mAmount);
        outState.putString(TEMPLATE_NAME, templateName);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
    }

    /**
     * Reads back every key that saveInstanceState wrote. The StateManager values are read under
     * the same keys and classes, and the Bundle values by their constants.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mTransferClientTypeContent = StateManager.getInstance().getData(SAVE_CLIENT_TRANSFER_TYPE_CONTENT, TransferClientTypeContent.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mTransferClientType = StateManager.getInstance().getData(SAVE_TRANSFER_TYPE, TransferClientType.class);
        mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);
        mTransferClientContent = StateManager.getInstance().getData(SAVE_CLIENT_TRANSFER_CONTENT, TransferClientContent.class);
        mSaveClientTransferDocumentResponse = StateManager.getInstance().getData("client_transfer_response", SaveClientTransferDocumentResponse.class);
        mAmount = savedInstanceState.getString(SAVE_AMOUNT);
        templateName = savedInstanceState.getString(TEMPLATE_NAME);
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);

        // Only the product and the regular payment data are pushed back to the view here; the
        // amount and recipient fields are left to the view's own restored state.
        getMvpView().initProductData(mSelectedBaseProduct);

        initRegularPayment();
    }

    /**
     * Removes the StateManager entries when the presenter is finished for good. Bundle values need
     * no cleanup, since the Bundle is discarded with the screen.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CLIENT_TRANSFER_CONTENT);
        StateManager.getInstance().deleteState(SAVE_CLIENT_TRANSFER_TYPE_CONTENT);
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
        StateManager.getInstance().deleteState(SAVE_TRANSFER_TYPE);

        StateManager.getInstance().deleteState("client_transfer_response");
    }

    @Override
    public void showRegularPaymentScreen() {
        getMvpView().openRegularPaymentScreen(mRegularPaymentData);
    }

    /**
     * Shows the stored schedule on the view; called after a restore so a recreated screen shows it
     * again.
     */
    private void initRegularPayment() {
        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }
    /**
     * Saves the prepared content as an "intrabank_transfer" document. The reply comes back as
     * SAVE_CLIENT_TRANSFER_DOCUMENT_ACTION, and the request is tagged with the view's unique id so
     * onEvent can tell its own events apart.
     */
    @Override
    public void clientTransferExecute() {
        mDisposable = getDataManager().getRequestManager()
                .saveClientTransferDocument("intrabank_transfer", mTransferClientContent,
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.SAVE_CLIENT_TRANSFER_DOCUMENT_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Stores the new product, then checks the amount again with isSubmitClick false, so the check
     * can tell a product change from a submit.
     */
    @Override
    public void setSelectedProduct(BaseProduct baseProduct) {
        initProductData(baseProduct);
        checkAmount(false);
    }

    /**
     * Entry point for the submit button. It checks the template name, the product and the amount,
     * fills mTransferClientContent, attaches any schedule and starts the chain with
     * createDocument. The button stays disabled until a FINISH_REQUEST event arrives.
     */
    @Override
    public void transferRequest(String date, String amount, String templateNameText) {
        // In template mode a blank or whitespace-only name stops the submit. The error is shown
        // through the progress dialog, which is why the dialog is started and then failed at once.
        if (isCreateTemplateMode) {
            if (templateNameText == null || templateNameText.trim().isEmpty()) {
                getMvpView().startProgressDialog();
                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.template_name_dialog_error));
                return;
            }
            templateName = templateNameText;
        }
        // Nothing is sent unless a product is selected and the view accepts the amount.
        boolean isPassesCheck = checkOtherField();
        if(isPassesCheck){
            // A missing user profile means the session is gone, so the view is told it is
            // unauthorized and no request is made.
            if (getDataManager().getUserProfile() != null) {
                getMvpView().enableTransferButton(false);
                getMvpView().startProgressDialog();
                // The content may come from setArguments. It is reused when present, so fields not
                // set below keep their earlier values.
                if(mTransferClientContent == null) {
                    mTransferClientContent = new TransferClientContent();
                }

                UserProfile userProfile = getDataManager().getUserProfile();

                if(userProfile != null && userProfile.getLastName() != null) {
                    mTransferClientContent.setCLIENT_LAST_NAME(userProfile.getLastName());
                }

                if(userProfile != null && userProfile.getFirstName() != null) {
                    mTransferClientContent.setCLIENT_FIRST_NAME(userProfile.getFirstName());
                }

                if(userProfile != null && userProfile.getMiddleName() != null) {
                    mTransferClientContent.setCLIENT_MIDDLE_NAME(userProfile.getMiddleName());
                }

                // Card and account senders are kept exclusive: the fields of the other kind are
                // set to null, so a content object that is reused never carries both. Any product
                // that is not a Card is treated as an Account.
                if(mSelectedBaseProduct instanceof Card){
                    mTransferClientContent.setCLIENT_CARD_NUMBER(mSelectedBaseProduct.getNumber());
                    mTransferClientContent.setCLIENT_CARD_TYPE(((Card) mSelectedBaseProduct).getType());
                    mTransferClientContent.setCLIENT_BANK_NAME(((Card) mSelectedBaseProduct).getBankName());
                    mTransferClientContent.setCLIENT_BANK_BIC(((Card) mSelectedBaseProduct).getBankBic());
                    mTransferClientContent.setCLIENT_ACCOUNT_NUMBER(null);
                }else {
                    mTransferClientContent.setCLIENT_ACCOUNT_NUMBER(mSelectedBaseProduct.getNumber());
                    mTransferClientContent.setCLIENT_BANK_NAME(((Account) mSelectedBaseProduct).getBankName());
                    mTransferClientContent.setCLIENT_BANK_BIC(((Account) mSelectedBaseProduct).getBankBic());
                    mTransferClientContent.setCLIENT_CARD_NUMBER(null);
                    mTransferClientContent.setCLIENT_CARD_TYPE(null);
                }

                // Recipient data is copied only from non-empty template fields; empty ones leave
                // the existing content values in place.
                if(mTransferClientTypeContent != null){
                    if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPTNAME() != null && !mTransferClientTypeContent.getOperationContent().getRCPTNAME().isEmpty()) {
                        mTransferClientContent.setRCPT_NAME(mTransferClientTypeContent.getOperationContent().getRCPTNAME());
                    }

                    // Sets TYPE to "RCPT_CARD_NUMBER" for a card recipient, but a non-empty TYPE
                    // in the operation content, set just below, replaces it.
                    if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER().isEmpty()) {
                        mTransferClientContent.setRCPT_CARD_NUMBER(mTransferClientTypeContent.getOperationContent().getRCPT_CARD_NUMBER());
                        mTransferClientContent.setTYPE("RCPT_CARD_NUMBER");

                        if(mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID().isEmpty()){
                            mTransferClientContent.setRCPT_CARD_ID(mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID());
                        }

                        if(mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID_TYPE() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID_TYPE().isEmpty()){
                            mTransferClientContent.setRCPT_CARD_ID_TYPE(mTransferClientTypeContent.getOperationContent().getRCPT_CARD_ID_TYPE());
                        }
                    }

                    if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_PHONE_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_PHONE_NUMBER().isEmpty()) {
                        mTransferClientContent.setRCPT_PHONE_NUMBER(mTransferClientTypeContent.getOperationContent().getRCPT_PHONE_NUMBER());
                    }

                    if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER() != null && !mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER().isEmpty()) {
                        mTransferClientContent.setRCPT_ACCOUNT_NUMBER(mTransferClientTypeContent.getOperationContent().getRCPT_ACCOUNT_NUMBER());
                    }

                    // Runs after the card branch, so a TYPE given by the template always wins.
                    if (mTransferClientTypeContent.getOperationContent() != null && mTransferClientTypeContent.getOperationContent().getTYPE() != null && !mTransferClientTypeContent.getOperationContent().getTYPE().isEmpty()) {
                        mTransferClientContent.setTYPE(mTransferClientTypeContent.getOperationContent().getTYPE());
                    }
                }

                // Fixed values sent with every transfer: the agreement flag and the localized
                // details text.
                mTransferClientContent.setAGREEMENT("1");
                mTransferClientContent.setDETAILS(FieldConverter.getString(R.string.transfer_client_individual_transfer));

                // The amount string is parsed as a double and formatted for the server. If parsing
                // throws, AMOUNT keeps whatever value it already had.
                if(amount != null && !amount.isEmpty()){
                    try {
                        mTransferClientContent.setAMOUNT(Utils.formatServerMoneyValue(Double.parseDouble(amount)));
                    }catch (Exception e){
                    }
                }

                // The schedule must be applied before createDocument, since the content is sent
                // later in the chain with its schedule fields.
                addRegularPayment();

                createDocument();
            }else{
                getMvpView().unAuthorized();
            }
        }
    }

    /**
     * Checks the product first. Without a product the view shows the empty-product error and the
     * amount is not checked at all. With a product, the error is cleared and the result is the
     * amount check in submit mode.
     */
    @Override
    public boolean checkOtherField() {
        if (mSelectedBaseProduct != null) {
            getMvpView().showProductEmptyError(false);
            return checkAmount(true);
        } else {
            getMvpView().showProductEmptyError(true);
        }

        return false;
    }

    /**
     * Delegates to the view, passing the product, the submit flag and the template mode, so the
     * view can apply the rule that fits each case.
     */
    @Override
    public boolean checkAmount(boolean isSubmitClick) {
        return getMvpView().checkAmount(mSelectedBaseProduct, isSubmitClick, isCreateTemplateMode);
    }

    /**
     * Needs a data manager and an access token. If either is missing the view is told it is
     * unauthorized and no lists are built.
     */
    @Override
    public void openSelectProductView(Double amount) {
        if(getDataManager() == null || getDataManager().getAccessToken() == null) {
            getMvpView().unAuthorized();
            return;
        }

        // The current selection is passed to each list query only when it is of that list's type,
        // and as null otherwise. The amount is passed as well.
        List<Card> cards = getDataManager().getDataSourceManager().getEnabledCardsWithoutProduct((mSelectedBaseProduct != null && mSelectedBaseProduct instanceof Card ? (Card) mSelectedBaseProduct : null), amount, false, false);
        List<Account> accountsTransfer = getDataManager().getDataSourceManager().getAccountsForClientTransfer(mSelectedBaseProduct instanceof Account ? (Account) mSelectedBaseProduct : null, amount);
        getMvpView().showSelectProductView(cards, accountsTransfer);
    }

    /**
     * Takes positional arguments: template content, product, transfer type, transfer content,
     * amount, template mode flag and template name, in that order. It needs at least seven
     * elements of those types; a null array leaves every field as it was.
     */
    @Override
    public void setArguments(Object... data) {
        if (data != null) {
            mTransferClientTypeContent = (TransferClientTypeContent) data[0];
            mSelectedBaseProduct = (BaseProduct) data[1];
            mTransferClientType = (TransferClientType) data[2];
            mTransferClientContent = (TransferClientContent) data[3];
            mAmount = (String) data[4];
            isCreateTemplateMode = (Boolean) data[5];
            templateName = (String) data[6];
        }
    }

    /**
     * Stores the schedule for the next transferRequest and shows it at once. Passing null removes
     * the schedule, and addRegularPayment will then clear the schedule fields.
     */
    @Override
    public void setRegularPaymentData(RegularPaymentData data) {
        mRegularPaymentData = data;

        getMvpView().showRegularPaymentData(mRegularPaymentData);
    }

    /**
     * Turns the schedule into the SCHEDULE* fields. The start day, month and year come from the
     * selected date, and the end month and year come from that date plus getRepeatCount() months.
     */
    private void addRegularPayment(){
        if(mRegularPaymentData != null) {
            CustomDate dateOfPayment = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());

            // Calendar.add rolls the year over. A start in the eleventh month with a repeat count
            // of 3 gives an end in the second month of the next year. Only the month and year of
            // the end are sent.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mRegularPaymentData.getSelectData());
            c.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());

            CustomDate dateOfRepeat = DateTimeUtils.formatToCustomDate(c.getTime().getTime());

            mTransferClientContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
            mTransferClientContent.setSCHEDULE("1");
            mTransferClientContent.setSCHEDULEDAY(String.valueOf(dateOfPayment.getDay()));
            mTransferClientContent.setSCHEDULEMONTHFROM(String.valueOf(dateOfPayment.getMonth()));
            mTransferClientContent.setSCHEDULEYEARFROM(String.valueOf(dateOfPayment.getYear()));
            mTransferClientContent.setSCHEDULEMONTHTILL(String.valueOf(dateOfRepeat.getMonth()));
            mTransferClientContent.setSCHEDULEYEARTILL(String.valueOf(dateOfRepeat.getYear()));
        }else{
            // With no schedule, every schedule field is nulled, so a reused content object sends
            // no schedule left over from before.
            mTransferClientContent.setSCHEDULE_NAME(null);
            mTransferClientContent.setSCHEDULE(null);
            mTransferClientContent.setSCHEDULEDAY(null);
            mTransferClientContent.setSCHEDULEMONTHFROM(null);
            mTransferClientContent.setSCHEDULEYEARFROM(null);
            mTransferClientContent.setSCHEDULEMONTHTILL(null);
            mTransferClientContent.setSCHEDULEYEARTILL(null);
        }
    }

    /**
     * Asks the server to send a confirmation SMS for the saved document number. Success comes back
     * as SEND_SMS_CLIENT_TRANSFER_ACTION and opens the confirm screen.
     */
    @Override
    public void sendSms(String numDoc) {
        mDisposable = getDataManager().getRequestManager().
                sendPaymentSms("intrabank_transfer", numDoc, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SEND_SMS_CLIENT_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * First step of the chain; it sends no content. On success, onEvent passes the returned
     * Operation to initTransferClientContent.
     */
    @Override
    public void createDocument() {
        mDisposable = getDataManager().getRequestManager().
                createPaymentDocument("intrabank_transfer", new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.CREATE_CLIENT_TRANSFER_DOCUMENT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    /**
     * Saves mTransferClientContent as a template named templateName, with an "overwrite" header
     * set to true. Success posts CreatedTemplateEvent and ends the screen through
     * clientTransferSuccess.
     */
    public void createTemplate() {
        LinkedHashMap<String, Boolean> headers = new LinkedHashMap<>();
        headers.put("overwrite", true);
        // The path string is reduced by the replace to "intrabank_transfer", the same type used by
        // the other requests.
        mDisposable = getDataManager().getRequestManager().
                saveClientTransferTemplate("doc/intrabank_transfer".replace("doc/",""), templateName, headers, mTransferClientContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.SAVE_CLIENT_TRANSFER_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Routes each request result by event type and then by action code. Failures end the progress
     * dialog in a way that fits the error kind. Successes move on to the next step of the chain.
     */
    @Override
    public void onEvent(Event event) {
        // Events from other screens share the bus, so only those tagged with this view's id are
        // handled.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }

        switch (event.getEventType()) {
            // For every action, a failure releases the request. DEFAULT_ERROR and REQUEST_ERROR
            // show a message or throwable in the dialog. UNAUTHORIZED_ERROR and LOGOUT_ERROR close
            // the dialog first and then leave the session.
            case FAIL_REQUEST:
                EventFailRequestData errorData = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    case Action.CREATE_CLIENT_TRANSFER_DOCUMENT_ACTION:
                        undisposable(mDisposable);
                        switch (errorData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                break;

                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(errorData.getThrowable());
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
                    case Action.SAVE_CLIENT_TRANSFER_DOCUMENT_ACTION:
                        undisposable(mDisposable);
                        switch (errorData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                break;

                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(errorData.getThrowable());
                                break;

                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            // One field error: an amount error closes the dialog and marks the
                            // amount field. Any other key shows its message in the dialog, and a
                            // missing key-value object falls back to the generic bad-request text.
                            case FIELD_DOCUMENT_SINGLE_ERROR:
                                if (errorData.getErrorData().getKeyValueObject() != null) {
                                    if (errorData.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT)) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().errorAmount(true, errorData.getErrorData().getKeyValueObject().getValue());
                                    } else {
                                        getMvpView().errorProgressDialog(errorData.getErrorData().getKeyValueObject().getValue());
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                                break;
                            // Amount errors are sent to the amount field, and the other messages
                            // are joined with ", ". Example: AMOUNT=a, X=b, Y=c marks the amount
                            // field with "a" and shows "b, c" in the dialog.
                            case FIELD_DOCUMENT_SEVERAL_ERROR:
                                if (errorData.getErrorData().getKeyValueObjectList() != null && errorData.getErrorData().getKeyValueObjectList().size() != 0) {
                                    StringBuilder errorMessage = new StringBuilder();
                                    for (int i = 0; i < errorData.getErrorData().getKeyValueObjectList().size(); i++) {
                                        if (errorData.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
                                            getMvpView().errorAmount(true, errorData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else if (i == errorData.getErrorData().getKeyValueObjectList().size() - 1) {
                                            errorMessage.append(errorData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else {
                                            errorMessage.append(errorData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                        }
                                    }
                                    // If every error was an amount error the message stays empty,
                                    // so the dialog is only closed and the field errors are left
                                    // visible.
                                    if (!errorMessage.toString().isEmpty()) {
                                        getMvpView().errorProgressDialog(errorMessage.toString());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                                break;
                        }
                        break;
                    case Action.SEND_SMS_CLIENT_TRANSFER_ACTION:
                        undisposable(mDisposable);
                        switch (errorData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                break;

                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(errorData.getThrowable());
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
                    case Action.SAVE_CLIENT_TRANSFER_ACTION: {
                        undisposable(mDisposable);
                        switch (errorData.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                break;

                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(errorData.getThrowable());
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
                    }
                }
                break;
            // Each success releases its own request before starting the next one.
            case SUCCESS_REQUEST:
                EventSuccessRequestData successData = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    // The document now exists, so its number and date are copied into the content
                    // before the save or template call.
                    case Action.CREATE_CLIENT_TRANSFER_DOCUMENT_ACTION:
                        undisposable(mDisposable);
                        initTransferClientContent((Operation) successData.getData().getValue());

                        break;
                    // The save reply decides the next step from its first confirmation type. A
                    // reply without document content is shown as a bad request.
                    case Action.SAVE_CLIENT_TRANSFER_DOCUMENT_ACTION:
                        undisposable(mDisposable);

                        mSaveClientTransferDocumentResponse = (SaveClientTransferDocumentResponse) successData.getData().getValue();

                        if (mSaveClientTransferDocumentResponse.getDocument() != null && mSaveClientTransferDocumentResponse.getDocument().getContent() != null) {
                            if (mSaveClientTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null && mSaveClientTransferDocumentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
                                // "NONE" means no confirmation is needed, so the reply is stored
                                // and the confirm screen opens at once. Any other type sends an
                                // SMS first.
                                if (mSaveClientTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                    getMvpView().completeProgressDialog();
                                    StateManager.getInstance().setData("client_transfer_response", mSaveClientTransferDocumentResponse);
                                    getMvpView().openConfirmScreen();
                                } else {
                                    sendSms(mSaveClientTransferDocumentResponse.getDocument().getContent().getNUMDOC());
                                }
                            }
                        } else {
                            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                        }
                        break;
                    // SMS sent: the reply saved earlier is stored under the shared key so the
                    // confirm screen can read it.
                    case Action.SEND_SMS_CLIENT_TRANSFER_ACTION: {
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        StateManager.getInstance().setData("client_transfer_response", mSaveClientTransferDocumentResponse);
                        getMvpView().openConfirmScreen();
                        break;
                    }
                    // Template saved: CreatedTemplateEvent is posted so other listeners on the bus
                    // can react before this screen reports success.
                    case Action.SAVE_CLIENT_TRANSFER_ACTION: {
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        getEventBusController().notifyEvent(new CreatedTemplateEvent());
                        getMvpView().clientTransferSuccess();
                        break;
                    }
                }
                break;
            // Sent when each request ends, whether it succeeded or failed, and re-enables the
            // button that transferRequest disabled.
            case FINISH_REQUEST: {
                getMvpView().enableTransferButton(true);
            }
            default:
                break;
        }
    }

    /**
     * In the transferRequest flow mTransferClientContent has already been filled before
     * createDocument. Document number and date are copied only when the operation has content, and
     * then the mode decides between template save and transfer save.
     */
    private void initTransferClientContent(Operation operation){
        if(operation.getContent() != null) {
            mTransferClientContent.setNUMDOC(operation.getContent().getNUMDOC());
            mTransferClientContent.setDATEDOC(operation.getContent().getDATEDOC());
        }
        if (isCreateTemplateMode) {
            createTemplate();
        } else {
            clientTransferExecute();
        }
    }
}
