/*
 * Drives the template list screen. Each user action starts a request through the request manager,
 * and the result comes back later as an Event on the event bus, handled in onEvent by action code.
 * Only events carrying the view's unique id are treated as replies; a CREATED_TEMPLATE custom
 * event from elsewhere triggers a reload. Shared fields carry context from a click to its reply:
 * mPosition for deletion, clickedTemplateName and isEditClickedTemplate for opening a template.
 * The loaded list and the last detail response are kept in StateManager across state saves, under
 * the key constants below.
 */
package com.melrinia.rncbbeta.main.templates.template.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentData;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.templates.template.ITemplatesListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class TemplatesListPresenter extends BaseEventBusPresenter<ITemplatesListContract.View> implements ITemplatesListContract.Presenter {

    /**
     * Holds the latest request's subscription. Every request overwrites it and also registers it
     * through addDisposable, and each reply releases it with undisposable.
     */
    private Disposable mDisposable = Disposables.empty();
    private ArrayList<TemplateItem> mTemplateList;
    private OperationDetailResponse mOperationDetailResponse;
    /**
     * StateManager keys for the list and the detail response, which are kept outside the Bundle;
     * only the position goes into the Bundle.
     */
    private static final String SAVE_TEMPLATE_LIST = "TemplatesListPresenter.SAVE_TEMPLATE_LIST";
    private static final String SAVE_OPERATION_DETAIL_RESPONSE = "TemplatesListPresenter.SAVE_OPERATION_DETAIL_RESPONSE";
    private static final String SAVE_DELETE_POSITION = "TemplatesListPresenter.SAVE_DELETE_POSITION";
    /**
     * Index of the template last clicked, set by the delete, item and edit clicks. It is read when
     * the delete request is sent and again when its success removes the row, so it must still
     * point at the same item at both times.
     */
    private int mPosition;
    /**
     * Remembers whether the pending LOAD_TEMPLATE_ACTION came from an edit click, since item
     * clicks and edit clicks share that action code.
     */
    private boolean isEditClickedTemplate;
    private String clickedTemplateName;

    @Inject
    public TemplatesListPresenter() {

    }

    @Override
    public void onCreate(Bundle arguments) {
        // No arguments means a fresh start, so the list is fetched with the full loading
        // indicator; otherwise saved state is restored and no request is made.
        if (arguments == null) {
            getTemplateList(false);
        } else {
            restoreInstanceState(arguments);
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads back what saveInstanceState stored, and the list is shown at once without a
        // network call. The position comes from the Bundle and defaults to 0 if it was never put
        // there.
        this.mTemplateList = StateManager.getInstance().getDataList(SAVE_TEMPLATE_LIST, new TypeToken<ArrayList<TemplateItem>>() {
        }.getType());
        this.mOperationDetailResponse = StateManager.getInstance().getData(SAVE_OPERATION_DETAIL_RESPONSE, OperationDetailResponse.class);
        this.mPosition = savedInstanceState.getInt(SAVE_DELETE_POSITION);
        getMvpView().showTemplate(mTemplateList);

    }

    @Override
    public void saveInstanceState(Bundle saveState) {
        // The list and the detail response go to StateManager under fixed keys, while the int
        // position fits in the Bundle.
        StateManager.getInstance().setDataList(SAVE_TEMPLATE_LIST, mTemplateList);
        StateManager.getInstance().setData(SAVE_OPERATION_DETAIL_RESPONSE, mOperationDetailResponse);
        saveState.putInt(SAVE_DELETE_POSITION, mPosition);
    }

    @Override
    public void destroyObject() {
        // Clears both StateManager entries so the saved list and response do not outlive the
        // presenter.
        StateManager.getInstance().deleteState(SAVE_TEMPLATE_LIST);
        StateManager.getInstance().deleteState(SAVE_OPERATION_DETAIL_RESPONSE);
    }

    @Override
    public void detachView() {
        // Drops the subscription reference, the list and the detail response before the base class
        // detaches the view.
        this.mDisposable = null;
        this.mTemplateList = null;
        this.mOperationDetailResponse = null;
        super.detachView();
    }

    /**
     * Only records the target and asks for confirmation; nothing is sent until
     * deleteTemplateRequest, which reads the stored mPosition.
     */
    @Override
    public void templatesDeleteClicked(int position) {
        this.mPosition = position;
        this.clickedTemplateName = mTemplateList.get(position).getName();
        getMvpView().showTemplateDeleteDialog();
    }

    /**
     * Fetches the operation detail by document type and id; the reply under LOAD_TEMPLATE_ACTION
     * opens the matching screen with isEdit false.
     */
    @Override
    public void templatesItemClicked(int position) {
        this.mPosition = position;
        this.clickedTemplateName = mTemplateList.get(position).getName();
        this.isEditClickedTemplate = false;
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().getOperationDetail(mTemplateList.get(position).getDocType(), String.valueOf(mTemplateList.get(position).getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.LOAD_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Sends the same request as templatesItemClicked; only the flag differs, so the reply opens
     * the screen in edit mode.
     */
    @Override
    public void templatesEditClicked(int position) {
        this.mPosition = position;
        this.clickedTemplateName = mTemplateList.get(position).getName();
        this.isEditClickedTemplate = true;
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().getOperationDetail(mTemplateList.get(position).getDocType(), String.valueOf(mTemplateList.get(position).getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.LOAD_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Only opens the dialog with the current name; the rename request is sent later by
     * templatesRenameDone, using the position handed back.
     */
    @Override
    public void templatesRenameClicked(int position) {
        getMvpView().showRenameDialog(position, mTemplateList.get(position).getName());
    }

    /**
     * Must follow templatesDeleteClicked, because the template is taken from the mPosition set
     * there; the view removes the row only when the success event arrives.
     */
    @Override
    public void deleteTemplateRequest() {
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .deleteTemplate(mTemplateList.get(mPosition).getDocType(),
                        String.valueOf(mTemplateList.get(mPosition).getId()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.DELETE_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Passing true refreshes quietly without startLoading; on success completeLoading is still
     * called and the stored list is replaced.
     */
    @Override
    public void getTemplateList(boolean isOnlyUpdate) {
        if (!isOnlyUpdate) {
            getMvpView().startLoading();
        }
        this.mDisposable = getDataManager().getRequestManager()
                .getTemplate(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_TEMPLATES_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void templatesRenameDone(int position, String name) {
        getMvpView().startProgressDialog();
        // The request body is a JSON object with a single "name" property holding the new name.
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        this.mDisposable = getDataManager().getRequestManager()
                .renameTemplate(mTemplateList.get(position).getDocType(),
                        String.valueOf(mTemplateList.get(position).getId()),
                        object, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.RENAME_TEMPLATE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event mEvent) {
        // Replies to this screen's own requests carry the view's unique id; any other event is
        // considered only if it is a custom event.
        if (mEvent.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (mEvent.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successEvent = (EventSuccessRequestData) mEvent;
                    switch (mEvent.getActionCode()) {
                        case Action.GET_TEMPLATES_ACTION:
                            undisposable(this.mDisposable);
                            // The payload becomes the new list, which is also what
                            // saveInstanceState stores later.
                            mTemplateList = (ArrayList<TemplateItem>) successEvent.getData().getValue();
                            getMvpView().completeLoading();
                            getMvpView().showTemplate(mTemplateList);
                            break;

                        case Action.RENAME_TEMPLATE:
                            undisposable(this.mDisposable);
                            getMvpView().completeProgressDialog();
                            // After a rename the whole list is reloaded with the loading indicator
                            // rather than updating the row in place.
                            getTemplateList(false);
                            break;

                        case Action.LOAD_TEMPLATE_ACTION:
                            undisposable(this.mDisposable);
                            // The detail is kept in mOperationDetailResponse and sent on by
                            // showDetailTemplate, using the flag recorded at click time.
                            mOperationDetailResponse = (OperationDetailResponse) successEvent.getData().getValue();
                            getMvpView().completeProgressDialog();
                            showDetailTemplate(mOperationDetailResponse, isEditClickedTemplate);
                            break;

                        case Action.DELETE_TEMPLATE_ACTION:
                            undisposable(this.mDisposable);
                            getMvpView().completeProgressDialog();
                            // The view removes the row at mPosition, the index recorded when
                            // delete was clicked.
                            getMvpView().deleteTemplate(mPosition);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failEvent = (EventFailRequestData) mEvent;
                    switch (mEvent.getActionCode()) {
                        // Failures of rename, detail loading and deletion are reported through the
                        // progress dialog, since each of those requests started one.
                        case Action.RENAME_TEMPLATE:
                        case Action.LOAD_TEMPLATE_ACTION:
                        case Action.DELETE_TEMPLATE_ACTION:
                            undisposable(this.mDisposable);
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failEvent.getThrowable());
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


                        // The list fetch started the loading indicator (unless it was a quiet
                        // refresh), so its failures are reported through errorLoading instead.
                        case Action.GET_TEMPLATES_ACTION:
                            undisposable(this.mDisposable);
                            switch (failEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(failEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(failEvent.getThrowable());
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
                    }
                    break;
            }
        } else {
            // A CREATED_TEMPLATE event from another screen means a new template exists, so the
            // list is fetched again.
            if (mEvent.getEventType() == EventType.CUSTOM_EVENT) {
                switch (mEvent.getActionCode()) {
                    case Action.CREATED_TEMPLATE:
                        getTemplateList(false);
                        break;
                }
            }
        }
    }

    /**
     * Maps the operation type to a screen in two steps: the "doc/" type string becomes an index,
     * and the index then picks the content class and screen. An unlisted type leaves -1 and
     * nothing is opened, although the caller has already closed the progress dialog.
     */
    private void showDetailTemplate(OperationDetailResponse operationDetailResponse, boolean isEdit) {
        int i = -1;
        switch (operationDetailResponse.getOperation().getType()) {
            case "doc/struct_payment":
                i = 0;
                break;
            case "doc/int_fund_transfer":
                i = 1;
                break;
            case "doc/intrabank_transfer":
                i = 2;
                break;
            case "doc/rur_ext_fund_transfer":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                PaymentTypeContent paymentTypeContent = new PaymentTypeContent();
                paymentTypeContent.setType(0);
                paymentTypeContent.setCategoryName(operationDetailResponse.getOperation().getContent().getPAYMENTCATEGORY());
                paymentTypeContent.setRecipientName(operationDetailResponse.getOperation().getContent().getPAYMENTRCPT());
                paymentTypeContent.setPropList(operationDetailResponse.getOperation().getContent().getPROPS());
                // The template name travels as an extra prop with field name TEMPLATE_NAME,
                // appended to the prop list taken from the response.
                Prop p = new Prop();
                p.setFIELDNAME("TEMPLATE_NAME");
                p.setFIELDVALUE(this.clickedTemplateName);
                paymentTypeContent.getPropList().add(p);
                PaymentData paymentData = new PaymentData();
                paymentData.setAmount(operationDetailResponse.getOperation().getContent().getAMOUNT());
                // When CARD_TYPE is set, the card number goes into the payment data; otherwise the
                // account number does.
                if (operationDetailResponse.getOperation().getContent().getCARD_TYPE() != null) {
                    paymentData.setCard(operationDetailResponse.getOperation().getContent().getCARDNUMBER());
                } else {
                    paymentData.setAccount(operationDetailResponse.getOperation().getContent().getACCOUNTNUMBER());
                }
                paymentTypeContent.setPaymentData(paymentData);
                getMvpView().showPaymentScreen(paymentTypeContent, isEdit, this.clickedTemplateName);
                break;
            case 1:
                TransferTypeContent transferTypeContent = new TransferTypeContent();
                transferTypeContent.setType(0);
                transferTypeContent.setOperationContent(operationDetailResponse.getOperation().getContent());
                getMvpView().showTransferOwnAccountScreen(transferTypeContent, isEdit, this.clickedTemplateName);
                break;
            case 2:
                TransferClientTypeContent transferClientTypeContent = new TransferClientTypeContent();
                transferClientTypeContent.setType(0);
                transferClientTypeContent.setOperationContent(operationDetailResponse.getOperation().getContent());
                getMvpView().showTransferClientScreen(transferClientTypeContent, isEdit, this.clickedTemplateName);
                break;
            case 3:
                RubleTypeContent rubleTypeContent = new RubleTypeContent();
                rubleTypeContent.setType(2);
                rubleTypeContent.setOperationContent(operationDetailResponse.getOperation().getContent());
                // Ruble transfers split three ways: IS_CHARGE equal to "1" opens the budget
                // screen; otherwise a non-empty RCPTINN opens the legal transfer screen; otherwise
                // the individual screen opens. For example, IS_CHARGE "0" with RCPTINN "" opens
                // the individual screen.
                if (rubleTypeContent.getOperationContent().getIS_CHARGE().equals("1")) {
                    getMvpView().showBudgetTransferScreen(rubleTypeContent, isEdit, this.clickedTemplateName);
                } else if ((rubleTypeContent.getOperationContent().getRCPTINN() != null) && (!rubleTypeContent.getOperationContent().getRCPTINN().isEmpty())) {
                    getMvpView().showLegalTransferScreen(rubleTypeContent, isEdit, this.clickedTemplateName);
                } else {
                    getMvpView().showIndividualTransferScreen(rubleTypeContent, isEdit, this.clickedTemplateName);
                }
                break;
        }
    }
}
