/*
 * Resolves a payment provider from the id given through setArguments and, once the lookup
 * succeeds, asks the view to open the payment screen with it. A click or retry calls
 * confirmClicked, which shows a progress dialog and starts the request. The reply arrives later as
 * a bus event tagged with this view's unique id. Success and failure both release the stored
 * request handle and then close or error the dialog. setArguments must therefore run before the
 * first click.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail.presenter;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.IPrivilegesDetailContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class PrivilegesDetailPresenter extends BaseEventBusPresenter<IPrivilegesDetailContract.View> implements IPrivilegesDetailContract.Presenter {

    /**
     * Set only by setArguments; if no arguments arrived it stays null and is sent to the lookup as
     * is.
     */
    private String providerId;

    /**
     * Starts as an empty Disposable so the field is never null before the first request; each
     * request replaces it.
     */
    private Disposable mDisposable = Disposables.empty();

    private PaymentProvider provider;

    @Inject
    public PrivilegesDetailPresenter() {
    }

    private void getProvider() {
        getMvpView().startProgressDialog();
        // The controller carries the action code and the view's unique id, and onEvent matches on
        // both to pick out this reply.
        mDisposable = getDataManager().getRequestManager().getProviderByRecipientNameAndCategory(providerId,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_PROVIDER_BY_RECIPIENT_NAME,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void confirmClicked() {
        getProvider();
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the bus, so only events tagged with this view's id are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST: {
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PROVIDER_BY_RECIPIENT_NAME: {
                            undisposable(mDisposable);
                            provider = (PaymentProvider) successRequestData.getData().getValue();
                            // No source product is chosen here and the amount is the fixed 2250;
                            // the view receives both unchanged.
                            getMvpView().openInsurance(provider,null,2250);
                            getMvpView().completeProgressDialog();
                            break;
                        }
                    }
                    break;
                }
                case FAIL_REQUEST: {
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_PROVIDER_BY_RECIPIENT_NAME: {
                            undisposable(mDisposable);
                            // Any other error kind leaves the dialog as it is.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR: {
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                }
                                case REQUEST_ERROR: {
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setArguments(Object... argsObjectArray) {
        if (argsObjectArray != null) {
            // Only the first argument is read and cast to String; a null array leaves providerId
            // untouched.
            providerId = (String) argsObjectArray[0];
        }
    }
}
