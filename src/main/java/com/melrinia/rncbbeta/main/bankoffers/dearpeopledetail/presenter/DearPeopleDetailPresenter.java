/*
 * Asks the server for a payment provider by the offer's recipient name when the user confirms, and
 * opens its payment when the answer comes. confirmClicked shows a progress dialog and starts the
 * request; the answer comes back not as a return value but as an event on the shared event bus.
 * onEvent keeps only events tagged with this view's unique ID and the
 * GET_PROVIDER_BY_RECIPIENT_NAME action, then ends the dialog with the payment screen, an error,
 * or a switch to the unauthorized or logout flow.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.IDearPeopleDetailContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Loads the offer's provider by its recipient name (action 213) and opens its payment.
 */
public class DearPeopleDetailPresenter extends BaseEventBusPresenter<IDearPeopleDetailContract.View>
        implements IDearPeopleDetailContract.Presenter {

    /**
     * Set once by setArguments and sent as the recipient name in the request.
     */
    private String providerId;

    /**
     * Starts as an empty disposable so the field is never null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public DearPeopleDetailPresenter() {
    }

    @Override
    public void confirmClicked() {
        getMvpView().startProgressDialog();
        // The controller tags the answer with the action code and the view's unique ID, which
        // onEvent filters on.
        mDisposable = getDataManager().getRequestManager().getProviderByRecipientNameAndCategory(providerId,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_PROVIDER_BY_RECIPIENT_NAME,
                        getMvpView().getClassUniqueDeviceId()));
        // Registering the disposable with the base presenter ties the request to its lifetime as
        // well as to this field.
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // The bus is shared, so answers meant for other screens, or to other actions of this one,
        // are skipped here.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId() || event.getActionCode() != Action.GET_PROVIDER_BY_RECIPIENT_NAME) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                undisposable(mDisposable);
                getMvpView().completeProgressDialog();
                // The success data must hold a PaymentProvider, otherwise the cast throws.
                getMvpView().openPayment((PaymentProvider) ((EventSuccessRequestData) event).getData().getValue());
                break;
            case FAIL_REQUEST:
                undisposable(mDisposable);
                EventFailRequestData failRequestData = (EventFailRequestData) event;
                switch (failRequestData.getErrorKind()) {
                    case DEFAULT_ERROR:
                        // DEFAULT_ERROR shows the message sent by the server, while REQUEST_ERROR
                        // passes the throwable itself to the dialog.
                        getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                        break;
                    case REQUEST_ERROR:
                        getMvpView().errorProgressDialog(failRequestData.getThrowable());
                        break;
                    case UNAUTHORIZED_ERROR:
                        // The dialog is closed before the view is sent to the unauthorized or
                        // logout flow.
                        getMvpView().completeProgressDialog();
                        getMvpView().unAuthorized();
                        break;
                    case LOGOUT_ERROR:
                        getMvpView().completeProgressDialog();
                        getMvpView().logout();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read, and it must be a String; an empty array throws.
            providerId = (String) args[0];
        }
    }
}
