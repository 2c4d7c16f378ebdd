/*
 * Screen logic for sending an SBP transfer by phone number. Typing is checked to enable the next
 * button, and pressing it runs two requests in a chain: a document is created, then its date and
 * number, the user profile and the recipient phone fill the SbpRequestContent that is sent as the
 * SBP request. A successful answer opens the main SBP screen with the response content and the
 * source product. A separate request sets the default bank and ends on a confirmation screen.
 * Every result comes back as an event-bus event, filtered by the view's id and dispatched by
 * action code, while the product and request content survive recreation through StateManager keys.
 */
package com.melrinia.rncbbeta.main.sbp.phone.presenter;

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
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.phone.ISbpPhoneContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.CreateDocResponse;
import com.melrinia.rncbbeta.rest.response.SbpRequestResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SbpPhonePresenter extends BaseEventBusPresenter<ISbpPhoneContract.View>
        implements ISbpPhoneContract.Presenter {

    /**
     * StateManager key under which saveInstanceState stores sbpRequestContent; destroyObject
     * deletes it.
     */
    public final static String SAVE_SBP_REQUEST_CONTENT = "SbpPhonePresenter.SAVE_SBP_REQUEST_CONTENT";

    /**
     * StateManager key for sourceProduct, written and deleted in the same places as the request
     * content key.
     */
    public final static String SAVE_SOURCE_PRODUCT = "SbpPhonePresenter.SAVE_SOURCE_PRODUCT";

    /**
     * Exact length the output of Utils.refactorPhoneNumber must have for the next button to be
     * enabled.
     */
    private static final int PHONE_LENGTH = 10;

    /**
     * Holds the subscription of the request started most recently by createDoc, sbpRequest or
     * setDefaultBank; it is passed to undisposable when that request's success or failure event
     * arrives.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Recipient phone in server format, stored by onNextClick and written as the recipient id in
     * sbpRequest.
     */
    private String phoneNumber;

    /**
     * Request body, which may already be set by setArguments or restoreInstanceState; sbpRequest
     * reuses it and overwrites the document, agreement, client and id fields.
     */
    private SbpRequestContent sbpRequestContent;

    /**
     * Product handed unchanged to showSbpMainScreen once the SBP request succeeds.
     */
    private BaseProduct sourceProduct;

    /**
     * Flag from setArguments that initView passes to showDefaultBankDialog; it stays null if
     * setArguments was never called.
     */
    private Boolean isDefaultBank;

    @Inject
    public SbpPhonePresenter() {

    }

    /**
     * First step of the next-button chain. The progress dialog opened here stays up through the
     * second step and is closed only when the chain ends in success or error.
     */
    private void createDoc() {
        getMvpView().startProgressDialog();

        // action code of the SBP document creation request
        int actionCode = Action.SBP_CREATE_DOC;
        // The view id travels with the request so that the result event carries it; onEvent
        // ignores events tagged with any other id.
        int viewId = getMvpView().getClassUniqueDeviceId();
        BaseMelriniaRequestDataController controller =
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), actionCode, viewId);
        disposable = getDataManager().getRequestManager().createSbpDoc(controller);
        addDisposable(disposable);
    }

    /**
     * Runs from onCreate after any restore, so the dialog receives whatever setArguments stored.
     */
    private void initView() {
        getMvpView().showDefaultBankDialog(isDefaultBank);
    }

    /**
     * Second step of the chain, called only from onSuccess after the document was created, with
     * that document's date and number.
     */
    private void sbpRequest(String dateDoc, String numDoc) {

        if (sbpRequestContent == null) {
            sbpRequestContent = new SbpRequestContent();
        }
        sbpRequestContent.setDateDoc(dateDoc);
        sbpRequestContent.setNumDoc(numDoc);
        // The agreement flag is always sent as "0" with the resource text, and the operation time
        // is cleared so a value held by reused content is not sent again.
        sbpRequestContent.setAgreement("0");
        sbpRequestContent.setAgreementText(FieldConverter.getString(R.string.sbp_agreement_text));
        sbpRequestContent.setSbpOperTime(null);

        // Without a profile the client fields are left as they were: values from passed-in or
        // restored content, or null on a new object.
        if (getDataManager() != null && getDataManager().getUserProfile() != null) {
            sbpRequestContent.setClientLastName(getDataManager().getUserProfile().getLastName());
            sbpRequestContent.setClientFirstName(getDataManager().getUserProfile().getFirstName());
            sbpRequestContent.setClientMiddleName(getDataManager().getUserProfile().getMiddleName());
            sbpRequestContent.setClientInn(getDataManager().getUserProfile().getTaxCode());
            sbpRequestContent.setClientAddr(getDataManager().getUserProfile().getAddress());
            // The payer id is set only for a non-empty mobile number and is formatted the same way
            // as the recipient number in onNextClick.
            if (!ObjectUtils.isEmpty(getDataManager().getUserProfile().getPhoneMobile())){
                sbpRequestContent.setPayerId(Utils.formatServerPhoneNumber(getDataManager()
                        .getUserProfile().getPhoneMobile()));
            }
        }

        // Payer and recipient both use the id type "MTEL"; the recipient is the phone stored by
        // onNextClick.
        sbpRequestContent.setPayerIdType("MTEL");
        sbpRequestContent.setRcptId(phoneNumber);
        sbpRequestContent.setRcptIdType("MTEL");

        // action code of the SBP request
        int actionCode = Action.SBP_REQUEST_ACTION;
        int viewId = getMvpView().getClassUniqueDeviceId();
        BaseMelriniaRequestDataController controller =
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), actionCode, viewId);
        disposable = getDataManager().getRequestManager().sbpRequest("true", sbpRequestContent, controller);
    }

    /**
     * The button is enabled only when the trimmed input is non-empty and Utils.refactorPhoneNumber
     * turns it into exactly 10 characters; a 9- or 11-character result, or blank input, disables
     * it. A null phone throws at trim.
     */
    @Override
    public void checkPhoneNumber(String phone) {
        String phoneExt = phone.trim();
        if (phoneExt.trim().isEmpty()) {
            getMvpView().enableButton(false);
        } else if (Utils.refactorPhoneNumber(phoneExt).length() == PHONE_LENGTH) {
            getMvpView().enableButton(true);
        } else {
            getMvpView().enableButton(false);
        }
    }

    /**
     * Deletes both entries written by saveInstanceState from StateManager.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_SBP_REQUEST_CONTENT);
    }

    /**
     * Drops the subscription reference, the product and the phone before the base detach;
     * sbpRequestContent and isDefaultBank are kept.
     */
    @Override
    public void detachView() {
        disposable = null;
        sourceProduct = null;
        phoneNumber = null;
        super.detachView();
    }

    /**
     * State is read back only when a bundle is present, meaning the screen is being recreated. The
     * default-bank dialog is shown in both cases.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            restoreInstanceState(bundle);
        }

        initView();
    }

    @Override
    public void onEvent(Event event) {
        // The bus is shared by other screens, so only events tagged with this view's id are
        // handled, and only success and failure types.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    onSuccess((EventSuccessRequestData) event);
                    break;
                case FAIL_REQUEST:
                    onFail((EventFailRequestData) event);
                    break;
            }
        }
    }

    /**
     * SBP_CREATE_DOC continues into sbpRequest with the progress dialog still open.
     * SBP_REQUEST_ACTION and SBP_SET_DEFAULT_BANK_ACTION close it and open the next screen. Other
     * action codes are ignored.
     */
    private void onSuccess(EventSuccessRequestData event) {
        SbpRequestResponse response;
        switch (event.getActionCode()) {
            // create SBP document
            case Action.SBP_CREATE_DOC:
                undisposable(disposable);
                CreateDocResponse docResponse = (CreateDocResponse) event.getData().getValue();
                if (docResponse != null && docResponse.getContent() != null) {
                    // Both the response and its content object are checked before use.
                    sbpRequest(docResponse.getContent().getDATE_DOC(), docResponse.getContent().getNUM_DOC());
                } else {
                    // A missing response or content ends the chain here, so no SBP request is sent
                    // and the universal error text is shown.
                    getMvpView().completeProgressDialog();
                    getMvpView().showSbpError(FieldConverter.getString(R.string.message_universal_error));
                }

                break;

            // SBP request
            case Action.SBP_REQUEST_ACTION:
                undisposable(disposable);
                response = (SbpRequestResponse) event.getData().getValue();
                if (response != null && response.getContent() != null) {
                    getMvpView().completeProgressDialog();
                    // The main screen gets the content returned by the server, not the request
                    // body that was sent, together with sourceProduct.
                    getMvpView().showSbpMainScreen(response.getContent(), sourceProduct);
                } else {
                    getMvpView().completeProgressDialog();
                    getMvpView().showSbpError(FieldConverter.getString(R.string.message_universal_error));
                }
                break;

            // set default bank
            case Action.SBP_SET_DEFAULT_BANK_ACTION:
                undisposable(disposable);
                getMvpView().completeProgressDialog();
                getMvpView().showConfirmDefaultBankScreen();
                break;
        }
    }

    /**
     * Failures of either chain step are handled alike by error kind. The default-bank request also
     * handles field errors. An error kind without a case does nothing, which includes leaving the
     * progress dialog open.
     */
    private void onFail(EventFailRequestData event) {
        switch (event.getActionCode()) {
            case Action.SBP_CREATE_DOC:
            case Action.SBP_REQUEST_ACTION:
                undisposable(disposable);
                switch (event.getErrorKind()) {
                    case UNAUTHORIZED_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().unAuthorized();
                        break;
                    case LOGOUT_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().logout();
                        break;
                    case REQUEST_ERROR:
                        getMvpView().completeProgressDialog();
                        // REQUEST_ERROR shows the throwable's message, while DEFAULT_ERROR shows
                        // the message from the server error data.
                        getMvpView().showSbpError(event.getThrowable().getMessage());
                        break;
                    case DEFAULT_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().showSbpError(event.getErrorData().getErrorMessage());
                        break;
                }
                break;

            case Action.SBP_SET_DEFAULT_BANK_ACTION:
                undisposable(disposable);
                switch (event.getErrorKind()) {
                    case UNAUTHORIZED_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().unAuthorized();
                        break;
                    case LOGOUT_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().logout();
                        break;
                    case REQUEST_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().showSbpError(event.getThrowable().getMessage());
                        break;
                    case DEFAULT_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().showSbpError(event.getErrorData().getErrorMessage());
                        break;
                    // A single field error shows that field's value, or the generic bad-request
                    // text when the key-value object is absent.
                    case FIELD_DOCUMENT_SINGLE_ERROR:
                        if (event.getErrorData().getKeyValueObject() != null) {
                            getMvpView().completeProgressDialog();
                            getMvpView().showSbpError(event.getErrorData().getKeyValueObject().getValue());
                        } else {
                            getMvpView().completeProgressDialog();
                            getMvpView().showSbpError(FieldConverter.getString(R.string.message_error_bad_request));
                        }
                        break;
                    // The values are joined with ", " and the last one gets no separator. For the
                    // values "X" and "Y", i=0 appends "X, " and i=1 appends "Y", giving "X, Y". If
                    // the joined text is empty, only the progress is closed; an empty or absent
                    // list shows the bad-request text.
                    case FIELD_DOCUMENT_SEVERAL_ERROR:
                        getMvpView().completeProgressDialog();
                        if (!ObjectUtils.isEmpty(event.getErrorData().getKeyValueObjectList())) {
                            StringBuilder errorString = new StringBuilder();
                            for (int i = 0; i < event.getErrorData().getKeyValueObjectList().size(); i++) {
                                if (i == event.getErrorData().getKeyValueObjectList().size() - 1) {
                                    errorString.append(event.getErrorData()
                                            .getKeyValueObjectList().get(i).getValue());
                                } else {
                                    errorString.append(event.getErrorData()
                                            .getKeyValueObjectList().get(i).getValue() + ", ");
                                }
                            }
                            if (!errorString.toString().isEmpty()) {
                                getMvpView().completeProgressDialog();
                                getMvpView().showSbpError(errorString.toString());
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
        }
    }

    /**
     * The length is not checked again here; checkPhoneNumber only decides whether the button can
     * be pressed.
     */
    @Override
    public void onNextClick(String phone) {
        phoneNumber = Utils.formatServerPhoneNumber(phone);
        createDoc();
    }

    /**
     * The bundle is not read: both values come from StateManager and replace whatever setArguments
     * stored.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        sourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
        sbpRequestContent = StateManager.getInstance().getData(SAVE_SBP_REQUEST_CONTENT, SbpRequestContent.class);
    }

    /**
     * Only the product and request content are kept, in StateManager rather than the bundle;
     * phoneNumber and isDefaultBank are not saved.
     */
    @Override
    public void saveInstanceState(Bundle bundle) {
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, sourceProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_SBP_REQUEST_CONTENT, sbpRequestContent, SbpRequestContent.class);
    }

    /**
     * Expects at least three arguments, in the order SbpRequestContent, BaseProduct, Boolean; any
     * other type throws ClassCastException at its cast. A null array changes nothing. This must
     * run before onCreate for the flag to reach the dialog.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            sbpRequestContent = (SbpRequestContent) args[0];
            sourceProduct = (BaseProduct) args[1];
            isDefaultBank = (Boolean) args[2];
        }
    }

    /**
     * Runs apart from the next-button chain and ends through SBP_SET_DEFAULT_BANK_ACTION events.
     * It shares the disposable field with the chain, so it replaces that field's reference.
     */
    @Override
    public void setDefaultBank() {
        getMvpView().startProgressDialog();

        // action code of the set default bank request
        int actionCode = Action.SBP_SET_DEFAULT_BANK_ACTION;
        int viewId = getMvpView().getClassUniqueDeviceId();
        BaseMelriniaRequestDataController controller =
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), actionCode, viewId);
        disposable = getDataManager().getRequestManager().sbpSetDefaultBank(controller);
        addDisposable(disposable);
    }
}
