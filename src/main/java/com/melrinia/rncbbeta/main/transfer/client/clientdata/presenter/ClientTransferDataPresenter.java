/*
 * Drives the recipient-entry step of a transfer to another client. setArguments supplies the
 * product, transfer type and template flag. A validation stream enables the view's button, and
 * checkData sends a user-check request. The reply arrives asynchronously in onEvent, filtered by
 * the view's unique id and action code: success stores the returned content and opens the next
 * screen, while failures map error kinds onto progress-dialog outcomes. Across recreation, objects
 * are kept in the StateManager singleton and the flag in the Bundle, and destroyObject deletes
 * those StateManager entries.
 */
package com.melrinia.rncbbeta.main.transfer.client.clientdata.presenter;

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
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.IClientTransferDataContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@ConfigPersistent
public class ClientTransferDataPresenter extends BaseEventBusPresenter<IClientTransferDataContract.View>
        implements IClientTransferDataContract.Presenter {

    /**
     * Comes from setArguments or StateManager; its getType() string selects which field checkData
     * fills, and its getTypeId() becomes the TYPE value.
     */
    private TransferClientType mClientTransferType;
    /**
     * Recipient data returned by a successful user check; it is forwarded to the next screen and
     * saved across recreation.
     */
    private TransferClientContent mClientTransferContent;
    private BaseProduct mSelectedBaseProduct;

    /**
     * Starts as an empty disposable so it is non-null before any request is made.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    /**
     * Passed unchanged to openClientTransferScreen; it is kept in the Bundle rather than in
     * StateManager.
     */
    private boolean isCreateTemplateMode;

    /**
     * StateManager keys written in saveInstanceState, read in restoreInstanceState and deleted in
     * destroyObject.
     */
    private static final String SAVE_SELECTED_PRODUCT =
            "ClientTransferDataPresenter.SAVE_SELECTED_PRODUCT";
    private static final String SAVE_CLIENT_TRANSFER_DATA =
            "ClientTransferDataPresenter.SAVE_CLIENT_TRANSFER_DATA";
    private static final String SAVE_TRANSFER_TYPE =
            "ClientTransferDataPresenter.SAVE_TRANSFER_TYPE";
    /**
     * A Bundle key only, so destroyObject has no StateManager entry to delete for it.
     */
    private static final String CREATE_TEMPLATE_MODE =
            "ClientTransferDataPresenter.CREATE_TEMPLATE_MODE";


    private Observable<Boolean> mClientTransferObservable;

    @Override
    public void checkData(String inputData) {
        // Without a known transfer type there is nothing to check, so the call does nothing and no
        // progress dialog is opened.
        if (mClientTransferType != null && mClientTransferType.getType() != null) {
            getMvpView().startProgressDialog();
            TransferClientContent transferClientContent = new TransferClientContent();
            // Puts the input into the one field named by the type string. For example, type
            // RCPT_PHONE_NUMBER with typeId 2 gives RCPT_PHONE_NUMBER=input and TYPE="2". Any
            // other type string sends the content with neither a field nor TYPE set.
            switch (mClientTransferType.getType()) {
                case "RCPT_CARD_NUMBER":
                    transferClientContent.setRCPT_CARD_NUMBER(inputData);
                    transferClientContent.setTYPE(String.valueOf(mClientTransferType.getTypeId()));
                    break;
                case "RCPT_PHONE_NUMBER":
                    transferClientContent.setRCPT_PHONE_NUMBER(inputData);
                    transferClientContent.setTYPE(String.valueOf(mClientTransferType.getTypeId()));
                    break;
                case "RCPT_ACCOUNT_NUMBER":
                    transferClientContent.setRCPT_ACCOUNT_NUMBER(inputData);
                    transferClientContent.setTYPE(String.valueOf(mClientTransferType.getTypeId()));
                    break;
            }

            // The outcome comes back later through the event bus to onEvent, tagged with
            // CHECK_USER_EXIST_ACTION and this view's unique id, which is how onEvent recognises
            // it; the progress dialog opened above stays open until then.
            mDisposable = getDataManager().getRequestManager()
                    .checkUser("intrabank_transfer", mClientTransferType.getType(), transferClientContent,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(), Action.CHECK_USER_EXIST_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_SELECTED_PRODUCT);
        StateManager.getInstance().deleteState(SAVE_CLIENT_TRANSFER_DATA);
        StateManager.getInstance().deleteState(SAVE_TRANSFER_TYPE);
    }

    @Override
    public void detachView() {
        // Drops the subscriptions, transfer type and product before the base detach; the returned
        // content and the template flag are left as they are.
        mDisposable = null;
        mValidationDisposable = null;
        mClientTransferType = null;
        mSelectedBaseProduct = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the fields come back from StateManager and the Bundle, and initView is
        // not called. On a first start initView receives the type from setArguments, so
        // setArguments has to run before onCreate.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            getMvpView().initView(mClientTransferType);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled; all others are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            Disposable disposable;
            switch (event.getEventType()) {
                //TASK: Событие успешной операции
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHECK_USER_EXIST_ACTION:
                            disposable = mDisposable;
                            undisposable(disposable);
                            // The check response's value becomes the recipient content and is
                            // handed to the next screen together with the type, product and
                            // template flag.
                            mClientTransferContent = (TransferClientContent) eventSuccessRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            getMvpView().openClientTransferScreen(mClientTransferType, mClientTransferContent, mSelectedBaseProduct, isCreateTemplateMode);
                            break;
                    }
                    break;
                //TASK: Событие ошибочного запроса
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHECK_USER_EXIST_ACTION:

                            // Each listed error kind ends the progress dialog its own way: with a
                            // message, with the throwable, or by plain completion followed by
                            // unAuthorized or logout.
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
                                case FIELD_DOCUMENT_SINGLE_ERROR:
                                    // Shows the single field error's value, or a generic
                                    // bad-request message when no key-value object came back.
                                    if (eventFailRequestData.getErrorData().getKeyValueObject() != null) {
                                        getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getKeyValueObject().getValue());
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                    }
                                    return;
                                case FIELD_DOCUMENT_SEVERAL_ERROR:
                                    StringBuilder errors = new StringBuilder();
                                    // A missing or empty error list falls back to the generic
                                    // bad-request message.
                                    if (eventFailRequestData.getErrorData().getKeyValueObjectList() == null ||
                                            eventFailRequestData.getErrorData().getKeyValueObjectList().size() == 0) {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
                                        return;
                                    }
                                    // Joins the values with ", " and leaves no trailing separator;
                                    // for example, values A, B and C give "A, B, C".
                                    for (int i = 0; i < eventFailRequestData.getErrorData().getKeyValueObjectList().size(); i++) {
                                        if (i == eventFailRequestData.getErrorData().getKeyValueObjectList().size() - 1) {
                                            errors.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue());
                                        } else {
                                            errors.append(eventFailRequestData.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
                                        }
                                    }
                                    // If every value was empty the joined text is empty, so the
                                    // dialog is completed instead of showing a blank error.
                                    if (!errors.toString().isEmpty()) {
                                        getMvpView().errorProgressDialog(errors.toString());
                                    } else {
                                        getMvpView().completeProgressDialog();
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Mirrors saveInstanceState: the flag comes from the Bundle, and the objects come from
        // StateManager under the same keys.
        isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
        mClientTransferType = StateManager.getInstance().getData(SAVE_TRANSFER_TYPE, TransferClientType.class);
        mSelectedBaseProduct = StateManager.getInstance().getData(SAVE_SELECTED_PRODUCT, BaseProduct.class);
        mClientTransferContent = StateManager.getInstance().getData(SAVE_CLIENT_TRANSFER_DATA, TransferClientContent.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_TRANSFER_TYPE, mClientTransferType);
        // BaseProduct is stored with its class passed explicitly, matching the class given when it
        // is read back.
        StateManager.getInstance().setData(SAVE_SELECTED_PRODUCT, mSelectedBaseProduct, BaseProduct.class);
        StateManager.getInstance().setData(SAVE_CLIENT_TRANSFER_DATA, mClientTransferContent);
        outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
    }

    @Override
    public void setArguments(Object... objects) {
        if (objects != null) {
            // Expects exactly this order: product, transfer type, template flag. A shorter array
            // throws at the index, and other types throw at the cast.
            mSelectedBaseProduct = (BaseProduct) objects[0];
            mClientTransferType = (TransferClientType) objects[1];
            isCreateTemplateMode = (boolean) objects[2];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>... inputData) {
        if (inputData != null) {
            // Only the first stream is used; each value it emits enables or disables the view's
            // button directly.
            mClientTransferObservable = inputData[0];
            mValidationDisposable = mClientTransferObservable.subscribe(aBoolean ->
                    getMvpView().updateEnablingButton(aBoolean));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void validData() {
        // The view runs its own validation for the current transfer type; the presenter adds no
        // checks of its own here.
        getMvpView().performValidData(mClientTransferType);
    }
}
