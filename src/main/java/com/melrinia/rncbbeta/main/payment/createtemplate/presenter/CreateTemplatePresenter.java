/*
 * Saves an already confirmed document as a named template and reports the outcome to the view
 * through event-bus events. onCreate or restoreInstanceState loads up to four saved-document
 * responses from StateManager under fixed keys. operationType, set through setArguments or read
 * back from the saved Bundle, picks which response createTemplate sends. Each request is tagged
 * with SAVE_PAYMENT_TEMPLATE_ACTION and the view's unique id, and onEvent matches events on both
 * before closing or failing the progress dialog. operationType must be set before createTemplate
 * runs, because a switch on a null String throws NullPointerException.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.payment.createtemplate.ICreateTemplateContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SaveClientTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.LinkedHashMap;

import javax.inject.Inject;

@ConfigPersistent
public class CreateTemplatePresenter extends BaseEventBusPresenter<ICreateTemplateContract.View> implements ICreateTemplateContract.Presenter {

    /**
     * Bundle key under which saveInstanceState keeps operationType across recreation.
     */
    private static final String SAVE_OPERATION_TYPE = "CreateTemplatePresenter.SAVE_OPERATION_TYPE";
    /**
     * Holds one of the four StateManager keys ("payment_response", "transfer_response",
     * "client_transfer_response", "rur_transfer_response") and selects the branch in
     * createTemplate.
     */
    private String operationType;
    /**
     * Holds the subscription of the running save request. The constructor sets it to
     * Disposables.empty(), so it is non-null before the first request.
     */
    private Disposable mDisposable;
    /**
     * Each of these four responses is read from StateManager and is null when nothing was stored
     * under its key.
     */
    private SavePaymentDocumentResponse savePaymentDocumentResponse;
    private SaveTransferDocumentResponse saveTransferDocumentResponse;
    private SaveClientTransferDocumentResponse saveClientTransferDocumentResponse;
    private SaveRurTransferDocumentResponse saveRurTransferDocumentResponse;

    @Inject
    public CreateTemplatePresenter() {
        mDisposable = Disposables.empty();
    }

    // Returns the part of the path after "doc/"
    private String getDocType(String str) {
        if (str != null) {
            // For example, "api/doc/payment" gives indexOf 4, plus the four characters of "doc/"
            // makes 8, so the result is "payment".
            return str.substring(str.indexOf("doc/") + 4);
        } else {
            return null;
        }
    }

    @Override
    public void createTemplate(String name) {
        // The guard passes when any one of the four responses has a confirmation. The switch below
        // then reads only the response that operationType names.
        if (savePaymentDocumentResponse != null && savePaymentDocumentResponse.getConfirmation() != null ||
            saveTransferDocumentResponse != null && saveTransferDocumentResponse.getConfirmation() != null ||
            saveClientTransferDocumentResponse != null && saveClientTransferDocumentResponse.getConfirmation() != null ||
            saveRurTransferDocumentResponse != null && saveRurTransferDocumentResponse.getConfirmation() != null) {
            // The dialog opened here is closed or switched to an error only by the event handlers
            // below.
            getMvpView().startProgressDialog();
            // Every request receives this same empty map.
            LinkedHashMap<String, Boolean> assignParams = new LinkedHashMap<>();
            // A value that matches no case sends nothing and leaves mDisposable unchanged.
            switch (operationType) {
                case "payment_response":
                    // The payment and rur requests take the content before assignParams, while the
                    // transfer and client-transfer requests take assignParams first, so argument
                    // order differs by method. All four share one action code, so a single event
                    // handler covers them.
                    mDisposable = getDataManager().getRequestManager().savePaymentTemplate(
                            getDocType(savePaymentDocumentResponse.getConfirmation().getDocType()), name,
                            savePaymentDocumentResponse.getDocument().getContent(), assignParams,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.SAVE_PAYMENT_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
                    break;
                case "transfer_response":
                    mDisposable = getDataManager().getRequestManager().saveTransferTemplate(
                            getDocType(saveTransferDocumentResponse.getConfirmation().getDocType()),
                            name, assignParams, saveTransferDocumentResponse.getDocument().getContent(),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.SAVE_PAYMENT_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
                    break;
                case "client_transfer_response":
                    mDisposable = getDataManager().getRequestManager().saveClientTransferTemplate(
                            getDocType(saveClientTransferDocumentResponse.getConfirmation().getDocType()),
                            name, assignParams, saveClientTransferDocumentResponse.getDocument().getContent(),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.SAVE_PAYMENT_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
                    break;
                case "rur_transfer_response":
                    mDisposable = getDataManager().getRequestManager().saveRurTransferTemplate(
                            getDocType(saveRurTransferDocumentResponse.getConfirmation().getDocType()),
                            name, saveRurTransferDocumentResponse.getDocument().getContent(), assignParams,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.SAVE_PAYMENT_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
                    break;
            }
            // Passes the new subscription to the base presenter's addDisposable.
            addDisposable(mDisposable);

        } else {
            // Reached when no response has a confirmation. No request is sent and no progress
            // dialog is open.
            getMvpView().createTemplateError();
        }
    }

    @Override
    public void detachView() {
        // Drops the subscription reference and the payment response before the base class detaches
        // the view.
        mDisposable = null;
        savePaymentDocumentResponse = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a fresh start only the responses are loaded, because operationType has already
        // arrived through setArguments. After recreation restoreInstanceState also reads
        // operationType back from the Bundle.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {

            savePaymentDocumentResponse = StateManager.getInstance()
                    .getData("payment_response", SavePaymentDocumentResponse.class);

            saveTransferDocumentResponse = StateManager.getInstance()
                    .getData("transfer_response", SaveTransferDocumentResponse.class);

            saveClientTransferDocumentResponse = StateManager.getInstance()
                    .getData("client_transfer_response", SaveClientTransferDocumentResponse.class);

            saveRurTransferDocumentResponse = StateManager.getInstance()
                    .getData("rur_transfer_response", SaveRurTransferDocumentResponse.class);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Filters out events meant for other screens by comparing the event's id with the id this
        // view sent with its request.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    onSuccessRequestAction(event);
                }
                break;
                case FAIL_REQUEST: {
                    onFailRequestAction((EventFailRequestData) event);
                }
                break;
                default:
                    break;
            }
        }
    }

    private void onSuccessRequestAction(Event event) {
        // Ignores results of other actions that arrive with the same view id.
        if (event.getActionCode() == Action.SAVE_PAYMENT_TEMPLATE_ACTION) {
            // Releases the finished request's subscription before the view is updated.
            undisposable(mDisposable);
            getMvpView().completeProgressDialog();
            getMvpView().paymentSuccess();
        }
    }

    private void onFailRequestAction(EventFailRequestData event) {
        if (event.getActionCode() == Action.SAVE_PAYMENT_TEMPLATE_ACTION) {
            undisposable(mDisposable);
            // DEFAULT_ERROR shows the server's message and REQUEST_ERROR shows the throwable, both
            // in the progress dialog. UNAUTHORIZED_ERROR and LOGOUT_ERROR close the dialog and
            // hand control to the view. Any other kind does nothing.
            switch (event.getErrorKind()) {
                case DEFAULT_ERROR:
                    getMvpView().errorProgressDialog(event.getErrorData().getErrorMessage());
                    break;
                case REQUEST_ERROR:
                    getMvpView().errorProgressDialog(event.getThrowable());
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

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Only operationType comes from the Bundle. The responses are read again from
        // StateManager, which keeps them outside the Bundle.
        operationType = savedInstanceState.getString(SAVE_OPERATION_TYPE);
        savePaymentDocumentResponse = StateManager.getInstance()
                .getData("payment_response", SavePaymentDocumentResponse.class);

        saveTransferDocumentResponse = StateManager.getInstance()
                .getData("transfer_response", SaveTransferDocumentResponse.class);

        saveClientTransferDocumentResponse = StateManager.getInstance()
                .getData("client_transfer_response", SaveClientTransferDocumentResponse.class);

        saveRurTransferDocumentResponse = StateManager.getInstance()
                .getData("rur_transfer_response", SaveRurTransferDocumentResponse.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The responses are not written here, because restoreInstanceState re-reads them from
        // StateManager.
        outState.putString(SAVE_OPERATION_TYPE, operationType);
    }

    @Override
    public void setArguments(Object... objects) {
        if (objects != null) {
            // Only the first argument is used. A non-String value throws ClassCastException, and
            // an empty array throws ArrayIndexOutOfBoundsException.
            operationType = (String) objects[0];
        }
    }

}
