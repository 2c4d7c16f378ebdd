/*
 * Drives SMS confirmation for the default SBP bank. onConfirmClick checks the code, sends it
 * trimmed and shows progress. onResendClick repeats the set-default-bank request. Both store their
 * request in one disposable field and share one result handler, which accepts any action for this
 * view but opens the success screen only for the confirm action. Failures from either request map
 * to unauthorized, logout or an error message.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpConfirmDefaultBank;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.ISbpDefaultBankConfirmContract;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Sends the entered SMS code (p/sbp/confirm); on success the view opens the success screen. The
 * code can be sent again (p/sbp/code).
 */
@ConfigPersistent
public class SbpDefaultBankConfirmPresenter extends BaseEventBusPresenter<ISbpDefaultBankConfirmContract.View>
        implements ISbpDefaultBankConfirmContract.Presenter {

    /**
     * The request in flight for either action; the result handler disposes it.
     */
    private Disposable disposable = Disposables.empty();

    @Inject
    public SbpDefaultBankConfirmPresenter() {
    }

    @Override
    public void onConfirmClick(String code) {
        // Blank input (null, empty or only spaces) is not sent; for example "  " trims to empty
        // and shows the bad-request message.
        if (code == null || code.trim().isEmpty()) {
            getMvpView().showSbpError(FieldConverter.getString(R.string.message_error_bad_request));
            return;
        }
        SbpConfirmDefaultBank body = new SbpConfirmDefaultBank();
        // Surrounding spaces are dropped, so " 1234 " is sent as "1234".
        body.setCode(code.trim());
        getMvpView().startProgressDialog();
        disposable = getDataManager().getRequestManager().sbpConfirmDefaultBank(body,
                controller(Action.SBP_CONFIRM_DEFAULT_BANK_ACTION));
        addDisposable(disposable);
    }

    @Override
    public void onResendClick() {
        getMvpView().startProgressDialog();
        disposable = getDataManager().getRequestManager().sbpSetDefaultBank(
                controller(Action.SBP_SET_DEFAULT_BANK_ACTION));
        addDisposable(disposable);
    }

    /**
     * Builds a request controller tagged with the action and this view's id; onEvent uses that id
     * to pick out this screen's results.
     */
    private BaseMelriniaRequestDataController controller(int actionCode) {
        return new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), actionCode, getMvpView().getClassUniqueDeviceId());
    }

    @Override
    public void onEvent(Event event) {
        // Only the view id is checked, not the action, because results of both the confirm and the
        // resend requests are handled here.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        // Only the result ends the request: its start and finish come on the same bus.
        if (event.getEventType() != EventType.SUCCESS_REQUEST && event.getEventType() != EventType.FAIL_REQUEST) {
            return;
        }
        undisposable(disposable);
        getMvpView().completeProgressDialog();
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                // A successful resend only clears the progress, and the user stays on code entry.
                if (event.getActionCode() == Action.SBP_CONFIRM_DEFAULT_BANK_ACTION) {
                    getMvpView().showSuccessScreen();
                }
                break;
            case FAIL_REQUEST:
                showError((EventFailRequestData) event);
                break;
        }
    }

    private void showError(EventFailRequestData event) {
        switch (event.getErrorKind()) {
            case UNAUTHORIZED_ERROR:
                getMvpView().unAuthorized();
                break;
            case LOGOUT_ERROR:
                getMvpView().logout();
                break;
            case REQUEST_ERROR:
                // Request errors carry a throwable, and its message is shown.
                getMvpView().showSbpError(event.getThrowable().getMessage());
                break;
            default:
                // The remaining kinds carry server error data, and its message is shown.
                getMvpView().showSbpError(event.getErrorData().getErrorMessage());
                break;
        }
    }
}
