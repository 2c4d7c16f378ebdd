/*
 * Runs a money-transfer screen: it fills the view from a request content object and an account or
 * card, lets the user pick a recipient bank, and then sends a chain of requests. The chain goes
 * next, then save, then either an immediate confirm or an SMS request followed by the confirm
 * screen. Every request result comes back through onEvent, which checks the view's unique id, and
 * each new request replaces the shared disposable field. setArguments or restoreInstanceState must
 * supply non-null request content before onCreate, because initSelectedBank reads it. Screen state
 * is kept in the StateManager singleton under fixed keys and is removed by destroyObject.
 */
package com.melrinia.rncbbeta.main.sbp.main.presenter;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.main.ISbpMainContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.SbpSaveResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ConfigPersistent
public class SbpMainPresenter extends BaseEventBusPresenter<ISbpMainContract.View> implements ISbpMainContract.Presenter {

    /**
     * Keys into the StateManager singleton: saveInstanceState writes under them,
     * restoreInstanceState reads them back and destroyObject deletes them.
     */
    private final static String SAVE_SBP_CONTENT = "SbpMainPresenter.SAVE_SBP_CONTENT";
    private final static String SAVE_BASE_PRODUCT = "SbpMainPresenter.SAVE_BASE_PRODUCT";
    private final static String SAVE_DEFAULT_BANK = "SbpMainPresenter.SAVE_DEFAULT_BANK";
    private final static String SAVE_SELECTED_BANK = "SbpMainPresenter.SAVE_SELECTED_BANK";

    /**
     * Holds the subscription of the most recent request, since each request method overwrites it;
     * it starts as an empty Disposable rather than null.
     */
    private Disposable disposable = Disposables.empty();

    private SbpRequestContent sbpRequestContent;
    private BaseProduct baseProduct;
    /**
     * Recipient bank that came with the incoming request content; initSelectedBank sets it only
     * while it is null, and it drives the "is default" flag and the bank list preselection.
     */
    private SbpBankObject defaultBank;
    private SbpBankObject selectedBank;
    /**
     * Confirmation id from a save response that asked for SMS; it feeds smsRequest and the confirm
     * screen, and it is not saved with the other state.
     */
    private String docId;

    @Inject
    public SbpMainPresenter() {}

    @Override
    public void loadBakImage() {
        // Needs selectedBank to be non-null. The logo arrives as an SBP_BANK_LOGO_ACTION event,
        // and onEvent writes it to the cache.
        this.disposable = getDataManager().getRequestManager()
                .sbpBankLogo(
                        selectedBank.getMemberId(),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SBP_BANK_LOGO_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(this.disposable);
    }

    @Override
    public void setSelectedProduct(Account selectedAccount, Card selectedCard) {
        // An account takes precedence when both are given. When both are null, the previous
        // baseProduct is kept and passed to the view again.
        if (selectedAccount != null) {
            baseProduct = selectedAccount;
        } else if (selectedCard != null) {
            baseProduct = selectedCard;
        }
        getMvpView().initProductData(baseProduct);
    }

    @Override
    public void destroyObject() {
        // Removes only the four persisted entries; docId was never stored, so there is nothing
        // else to delete.
        StateManager.getInstance().deleteState(SAVE_SELECTED_BANK);
        StateManager.getInstance().deleteState(SAVE_BASE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_DEFAULT_BANK);
        StateManager.getInstance().deleteState(SAVE_SBP_CONTENT);
    }

    @Override
    public void detachView() {
        // Fields are nulled before the base detach, so a later onCreate rebuilds from setArguments
        // or from StateManager instead of reusing old values.
        disposable = null;
        sbpRequestContent = null;
        baseProduct = null;
        defaultBank = null;
        selectedBank = null;
        docId = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedState) {
        // Restored values overwrite whatever setArguments supplied; initView runs in both cases.
        if (savedState != null) {
            restoreInstanceState(savedState);
        }
        initView();
    }

    @Override
    public void setSelectedBank(SbpBankObject selectedBank) {
        this.selectedBank = selectedBank;
        // The flag is true only when a default bank exists and its member id equals the new
        // selection's id. Both the selection and the default's member id must therefore be
        // non-null.
        getMvpView().initSelectedBank(this.selectedBank, defaultBank != null && defaultBank.getMemberId().equals(this.selectedBank.getMemberId()));
    }

    @Override
    public void openSelectProductView() {
        getMvpView().showSelectProductView();
    }

    @Override
    public void saveInstanceState(Bundle savedState) {
        // The Bundle is ignored and all state goes to StateManager. baseProduct is stored with
        // BaseProduct.class, the same type restoreInstanceState uses to read it back.
        StateManager.getInstance().setData(SAVE_SBP_CONTENT, sbpRequestContent);
        StateManager.getInstance().setData(SAVE_BASE_PRODUCT, baseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_DEFAULT_BANK, defaultBank);
        StateManager.getInstance().setData(SAVE_SELECTED_BANK, selectedBank);
    }

    @Override
    public void setArguments(Object... data) {
        // Expects the request content at index 0 and the product at index 1. Fewer than two
        // elements throws ArrayIndexOutOfBoundsException, and other types throw
        // ClassCastException.
        if (data != null) {
            sbpRequestContent = (SbpRequestContent) data[0];
            baseProduct = (BaseProduct) data[1];
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedState) {
        sbpRequestContent = StateManager.getInstance().getData(SAVE_SBP_CONTENT, SbpRequestContent.class);
        baseProduct = StateManager.getInstance().getData(SAVE_BASE_PRODUCT, BaseProduct.class);
        defaultBank = StateManager.getInstance().getData(SAVE_DEFAULT_BANK, SbpBankObject.class);
        selectedBank = StateManager.getInstance().getData(SAVE_SELECTED_BANK, SbpBankObject.class);
    }

    @Override
    public void openBankListScreen() {
        // The bank list receives the default bank's member id for preselection, or null when no
        // default is known.
        getMvpView().showBankListScreen(defaultBank != null ? defaultBank.getMemberId() : null);
    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the view that started the request, so results meant for other
        // screens are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestEvent = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // Step one of the chain. The server's returned content replaces the local
                        // copy before the save request is built from it, and a null value ends
                        // with the generic error.
                        case Action.SBP_NEXT_ACTION:
                            undisposable(disposable);
                            SbpRequestContent sbpRequestContent = (SbpRequestContent) successRequestEvent.getData().getValue();
                            if (sbpRequestContent != null) {
                                this.sbpRequestContent = sbpRequestContent;
                                onSbpSaveRequest();
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                        case Action.SBP_SAVE_ACTION:
                            undisposable(disposable);
                            SbpSaveResponse sbpSaveResponse = (SbpSaveResponse) successRequestEvent.getData().getValue();
                            // A null response or a missing confirmation object also ends with the
                            // generic error.
                            if (sbpSaveResponse != null && sbpSaveResponse.getConfirmation() != null) {
                                // Only the first confirmation type is checked. "NONE" confirms
                                // right away using the document id. "SMS" stores the id so the
                                // confirm screen can use it. Any other type, or an empty list,
                                // ends the progress dialog with the generic error.
                                if (!sbpSaveResponse.getConfirmation().getConfirmationTypesList().isEmpty() && sbpSaveResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE")) {
                                    confirmCode(String.valueOf(sbpSaveResponse.getConfirmation().getId()));
                                } else if (!sbpSaveResponse.getConfirmation().getConfirmationTypesList().isEmpty() && sbpSaveResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("SMS")) {
                                    docId = String.valueOf(sbpSaveResponse.getConfirmation().getId());
                                    smsRequest();
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                                }
                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                        // Once the SMS is sent, the confirm screen receives the current request
                        // content and the docId stored from the save response.
                        case Action.SBP_SMS_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().showConfirmScreen(this.sbpRequestContent, docId);
                            break;
                        // Final step of the "NONE" path started by confirmCode; only success
                        // closes the dialog and opens the success screen.
                        case Action.SBP_OTP_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().showSuccessScreen();
                            break;
                        // A non-null body is written to the cache and shown by file Uri, and a
                        // failed write reports a bad request. A null body only switches to the
                        // default logo and leaves the progress dialog untouched.
                        case Action.SBP_BANK_LOGO_ACTION:
                            undisposable(disposable);
                            ResponseBody responseBody = (ResponseBody) successRequestEvent.getData().getValue();
                            if (responseBody != null) {
                                ShareEventObject shareEventObject = writeResponseBodyToDisk(responseBody);
                                if (shareEventObject != null && shareEventObject.isComplete()) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showBankLogo(shareEventObject.getUri());
                                } else {
                                    getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                }
                            } else {
                                getMvpView().showDefaultBankLogo();
                            }
                            break;
                    }
                    break;
                // The four payment actions share one error mapping that always closes the progress
                // dialog. A failed logo request only falls back to the default logo.
                case FAIL_REQUEST:
                    EventFailRequestData failRequestEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SBP_NEXT_ACTION:
                        case Action.SBP_SAVE_ACTION:
                        case Action.SBP_SMS_ACTION:
                        case Action.SBP_OTP_ACTION:
                            undisposable(disposable);
                            switch (failRequestEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showSbpError(failRequestEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showSbpError(failRequestEvent.getThrowable().getMessage());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                // Shows the single field's message when present, and otherwise the
                                // generic bad-request text.
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    if (failRequestEvent.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showSbpError(failRequestEvent.getErrorData().getKeyValueObject().getValue());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showSbpError(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    getMvpView().completeProgressDialog();
                                    if (failRequestEvent.getErrorData().getKeyValueObjectList() != null && failRequestEvent.getErrorData().getKeyValueObjectList().size() != 0) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // Joins the values with ", " and no trailing separator;
                                        // for example, the values "a", "b" and "c" give "a, b, c".
                                        for (int i = 0; i < failRequestEvent.getErrorData().getKeyValueObjectList().size(); i++) {
                                            if (i == failRequestEvent.getErrorData().getKeyValueObjectList().size() - 1) {
                                                stringBuilder.append(failRequestEvent.getErrorData().getKeyValueObjectList().get(i).getValue());
                                            } else {
                                                stringBuilder.append(failRequestEvent.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                            }
                                        }
                                        // If every value was an empty string, the dialog is closed
                                        // without a message.
                                        if (!stringBuilder.toString().isEmpty()) {
                                            getMvpView().completeProgressDialog();
                                            getMvpView().showSbpError(stringBuilder.toString());
                                        } else {
                                            getMvpView().completeProgressDialog();
                                        }
                                    } else {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showSbpError(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    break;
                            }
                            break;
                        case Action.SBP_BANK_LOGO_ACTION:
                            getMvpView().showDefaultBankLogo();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the chosen bank's logo in the app's cache as "sbp_logo_<memberId>.png"; a failed write
     * gives an object with complete set to false.
     */
    private ShareEventObject writeResponseBodyToDisk(ResponseBody response) {
        ShareEventObject shareEventObject = new ShareEventObject();
        // The file name depends only on the member id, so a repeated load for the same bank
        // overwrites the earlier file. selectedBank must still be set when the response arrives.
        File dest = new File(App.mInstance.getCacheDir(), "sbp_logo_" + selectedBank.getMemberId() + ".png");
        try (InputStream inputStream = response.byteStream(); OutputStream outputStream = new FileOutputStream(dest)) {
            // Copies in chunks of 4096 bytes until read returns -1; try-with-resources closes both
            // streams on success and on failure.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            shareEventObject.setComplete(true);
            shareEventObject.setUri(Uri.fromFile(dest));
        } catch (IOException e) {
            // The Uri stays unset, and bytes already written may remain in the file.
            shareEventObject.setComplete(false);
        }
        return shareEventObject;
    }

    @Override
    public void onNextClick(String amount, boolean isSelectedProduct) {
        // All four conditions must hold to send a request; otherwise the else branch shows the
        // matching validation errors.
        if (isSelectedProduct && sbpRequestContent != null && selectedBank != null && baseProduct != null) {
            // The next step sends agreement "0"; onSbpSaveRequest later switches it to "1" before
            // saving.
            sbpRequestContent.setAgreement("0");
            // A comma in the formatted amount becomes a dot, so "150,00" is sent as "150.00".
            sbpRequestContent.setAmount(Utils.formatMoneyValue(amount).replace(",", "."));
            // Commission type, zero commission and currency are fixed values for every request.
            sbpRequestContent.setCommissionType("2");
            sbpRequestContent.setCommission(Utils.formatMoneyValue("0").replace(",", "."));
            sbpRequestContent.setCommissionCurrency("RUR");
            // The operation time is copied from the document date already carried in the content.
            sbpRequestContent.setSbpOperTime(sbpRequestContent.getDateDoc());
            // The card branch clears the account field and the account branch clears the card
            // fields, so switching product type leaves no stale client data. Any other product
            // type leaves these fields as they were.
            if (baseProduct instanceof Card) {
                final Card card = (Card) baseProduct;
                sbpRequestContent.setClientBankName(card.getBankName());
                sbpRequestContent.setClientBankBic(card.getBankBic());
                sbpRequestContent.setClientCardAccount(card.getCardAccount().getNumber());
                sbpRequestContent.setClientCard(card.getNumber());
                sbpRequestContent.setClientCardType(card.getType());
                sbpRequestContent.setClientAccount(null);
            } else if (baseProduct instanceof Account) {
                final Account account = (Account) baseProduct;
                sbpRequestContent.setClientBankName(account.getBankName());
                sbpRequestContent.setClientBankBic(account.getBankBic());
                sbpRequestContent.setClientAccount(account.getNumber());
                sbpRequestContent.setClientCardAccount(null);
                sbpRequestContent.setClientCard(null);
                sbpRequestContent.setClientCardType(null);
            }
            // The sender member id is a fixed value, while both recipient fields come from
            // selectedBank.
            sbpRequestContent.setClientBankSbpMemberId("100000000011");
            sbpRequestContent.setRcptBankSbpName(selectedBank.getName());
            sbpRequestContent.setRcptBankSbpMemberId(selectedBank.getMemberId());

            getMvpView().startProgressDialog();
            // The result comes back as an SBP_NEXT_ACTION event, and onEvent then continues with
            // the save request.
            this.disposable = getDataManager().getRequestManager()
                    .sbpNext(
                            sbpRequestContent,
                            new BaseMelriniaRequestDataController(
                                    getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.SBP_NEXT_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );
        } else{
            // The amount check runs only when the caller reports no selected product. The bank and
            // product checks are independent, so several errors can show at once.
            if (!isSelectedProduct) {
                if (baseProduct == null) {
                    getMvpView().checkAmount(true, null);
                } else {
                    getMvpView().checkAmount(true, baseProduct.getBalance());
                }
            }
            if (selectedBank == null) {
                getMvpView().showSelectBankError(true);
            }
            if (baseProduct == null) {
                getMvpView().showSelectProductError(true);
            }
        }
    }

    /**
     * The view is built from the request content first. When no product was given, the priority
     * card from the data source is used.
     */
    private void initView() {
        getMvpView().initView(sbpRequestContent);
        if (baseProduct == null) {
            baseProduct = getDataManager().getDataSourceManager().getPriorityCard();
        }
        getMvpView().initProductData(baseProduct);
        initSelectedBank();
    }

    private void initSelectedBank() {
        // Requires non-null request content. A recipient counts as known only when both its name
        // and member id are non-empty; otherwise the selection is cleared.
        if (ObjectUtils.isEmpty(sbpRequestContent.getRcptBankSbpName()) || ObjectUtils.isEmpty(sbpRequestContent.getRcptBankSbpMemberId())) {
            selectedBank = null;
        } else {
            selectedBank = new SbpBankObject();
            selectedBank.setMemberId(sbpRequestContent.getRcptBankSbpMemberId());
            selectedBank.setName(sbpRequestContent.getRcptBankSbpName());
            // Only the first initialisation sets the default, so a default restored from
            // StateManager is kept.
            if (defaultBank == null) {
                defaultBank = new SbpBankObject();
                defaultBank.setMemberId(sbpRequestContent.getRcptBankSbpMemberId());
                defaultBank.setName(sbpRequestContent.getRcptBankSbpName());
            }
        }
        // Always passes true as the default flag, since the bank taken from the content is the
        // default or matches it.
        getMvpView().initSelectedBank(selectedBank, true);
    }

    private void onSbpSaveRequest() {
        if (sbpRequestContent != null) {
            // Agreement "1" marks this as the save step; the response's first confirmation type
            // then chooses between confirmCode and smsRequest.
            sbpRequestContent.setAgreement("1");
            this.disposable = getDataManager().getRequestManager()
                    .sbpSave(
                            "false",
                            sbpRequestContent,
                            new BaseMelriniaRequestDataController(
                                    getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.SBP_SAVE_ACTION,
                                    getMvpView().getClassUniqueDeviceId()
                            )
                    );
            addDisposable(disposable);
        }
    }

    /**
     * Must run only after docId is set from the save response, because that id is what the request
     * sends.
     */
    private void smsRequest() {
        this.disposable = getDataManager().getRequestManager()
                .sbpSms(
                        this.docId,
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SBP_SMS_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    /**
     * Sends type "NONE" with the document id as the code and an SMS code object built from null;
     * success arrives as SBP_OTP_ACTION.
     */
    private void confirmCode(String code) {
        this.disposable = getDataManager().getRequestManager()
                .sbpConfirm(
                        "NONE",
                        code,
                        new PaymentSmsCode(null),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SBP_OTP_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        addDisposable(disposable);
    }

    @Override
    public boolean checkAmount(boolean isFromNextButton) {
        // Without a product, the view checks the amount against a null balance.
        if (baseProduct == null) {
            return getMvpView().checkAmount(isFromNextButton, null);
        } else {
            return getMvpView().checkAmount(isFromNextButton, baseProduct.getBalance());
        }
    }
}
