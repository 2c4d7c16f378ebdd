/*
 * Presenter that holds the finished transfer's request content, hands it to the receipt screen and
 * saves it as a template. The content arrives through setArguments. saveInstanceState parks it in
 * StateManager, and onCreate reads it back when a bundle exists; destroyObject drops the stored
 * copy. onCreateTemplate starts a save request, and its outcome returns later through onEvent.
 * There the progress dialog is closed and the screen is either finished or shows an error.
 */
package com.melrinia.rncbbeta.main.sbp.success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.success.ISbpSuccessContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SbpSuccessPresenter extends BaseEventBusPresenter<ISbpSuccessContract.View>
        implements ISbpSuccessContract.Presenter {

    /**
     * StateManager key shared by save, restore and destroyObject, so all three must use the same
     * value.
     */
    private static final String SAVE_SBP_REQUEST_CONTENT = "SbpOtpPresenter.SAVE_SBP_REQUEST_CONTENT";

    private SbpRequestContent sbpRequestContent;
    private Disposable disposable = Disposables.empty();

    @Inject
    public SbpSuccessPresenter() {
    }

    @Override
    public void destroyObject() {
        // Drops the stored content once the screen ends for good, so the transfer is not kept
        // after it.
        StateManager.getInstance().deleteState(SAVE_SBP_REQUEST_CONTENT);
    }

    @Override
    public void detachView() {
        // After this, openCheckScreen passes null until setArguments or a restore supplies content
        // again.
        disposable = null;
        sbpRequestContent = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The bundle only signals recreation; the content itself is read from StateManager, not
        // from the bundle.
        if (bundle != null) {
            restoreInstanceState(bundle);
        }
        initView();
    }

    @Override
    public void onCreateTemplate(String templateName) {
        // Without content there is nothing to save, so a generic error is shown instead of sending
        // a request.
        if (sbpRequestContent != null){
            getMvpView().startProgressDialog();
            // The request controller gets the event bus, SAVE_TRANSFER_TEMPLATE_ACTION and this
            // view's unique id, and onEvent uses the action and id to pick out the answer.
            disposable = getDataManager().getRequestManager()
                    .saveSbpTemplate("sbp_transfer",
                            templateName,
                            sbpRequestContent,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                    Action.SAVE_TRANSFER_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
            addDisposable(disposable);
        } else {
            getMvpView().showSbpError(FieldConverter.getString(R.string.message_universal_error));
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the event bus, so only events carrying this view's id are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        // A successful save releases the request, closes the progress dialog and
                        // finishes the whole success screen.
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
                            undisposable(disposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().closeSuccessScreen();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
                            undisposable(disposable);
                            // Each handled kind first closes the progress dialog. Request errors
                            // show the throwable's message and default errors show the error
                            // data's message. Logout and unauthorized errors hand over to the
                            // view's session handling.
                            switch (eventFailRequestData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showSbpError(eventFailRequestData.getThrowable().getMessage());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().showSbpError(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case LOGOUT_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void openCheckScreen() {
        // Passes null if no content was set or restored; the view forwards whatever it gets.
        getMvpView().showCheckScreen(sbpRequestContent);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        sbpRequestContent = StateManager.getInstance().getData(SAVE_SBP_REQUEST_CONTENT, SbpRequestContent.class);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // The bundle is not written; the content goes to StateManager, where restoreInstanceState
        // looks for it.
        StateManager.getInstance().setData(SAVE_SBP_REQUEST_CONTENT, sbpRequestContent);
    }

    @Override
    public void setArguments(Object... objects) {
        // Only the first argument is read and cast to SbpRequestContent. The fragment passes the
        // parcelable from its arguments, which may itself be null.
        if (objects != null) {
            sbpRequestContent = (SbpRequestContent) objects[0];
        }
    }

    private void initView() {

    }
}
