/*
 * Sends the open virtual card request built from the user's stored profile and turns its outcome
 * into view calls. openCard shows a progress dialog and subscribes to the request. The answer does
 * not come back to the caller: it arrives later through onEvent, which keeps only events tagged
 * with this view's unique id and the open-card action. Success closes the progress dialog and
 * calls showSuccess, and failures put an error into the progress dialog or lead to the logout
 * dialog. The view must be attached while a request runs, because both sides call getMvpView.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter;

import android.content.Context;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.IOpenVirtualCardContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.OpenVirtualCardResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class OpenVirtualCardPresenter extends BaseEventBusPresenter<IOpenVirtualCardContract.View>
        implements IOpenVirtualCardContract.Presenter {

    /**
     * Filled on demand by getContext and cleared in detachView; it is used only to read the stored
     * API key.
     */
    private Context mContext;

    /**
     * Starts as an empty Disposable so the field is never null, even before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    /**
     * Takes no arguments because the data manager and the event bus controller are reached through
     * base-class methods.
     */
    @Inject
    public OpenVirtualCardPresenter() {

    }

    /**
     * A later call after detachView reads App.mInstance again.
     */
    private Context getContext() {
        if(mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    /**
     * Progress is shown before subscribing, so every outcome handled in onEvent has an open dialog
     * to complete or fill with an error. The controller tags the result with the open-card action
     * and the view's unique id, which are the two values onEvent matches on.
     */
    private void openCardRequest() {
        getMvpView().startProgressDialog();
        // The short name is built as last name plus first and middle initials, for example "Ivanov
        // I.P."; an empty or missing first or middle name adds no initial.
        mDisposable = getDataManager()
                .getRequestManager()
                .openVirtualCard(
                        RequestParams
                                .getOpenVirtualCardParams(
                                        getDataManager().getUserProfile().getIdCardSerial() + " " + getDataManager().getUserProfile().getIdCardNumber(),
                                        getDataManager().getUserProfile().getLastName() + " " + initial(getDataManager().getUserProfile().getFirstName()) + initial(getDataManager().getUserProfile().getMiddleName()),
                                        getDataManager().getUserProfile().getExternalId(),
                                        getDataManager().getUserProfile().getFirstName(),
                                        getDataManager().getUserProfile().getLastName()
                                ),
                        // 217 is the action code of the open virtual card request
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.OPEN_VIRTUAL_CARD,
                                getMvpView().getClassUniqueDeviceId()
                        )
                );
        // The base presenter gets the subscription, and mDisposable keeps its own reference so a
        // failure can release this request alone.
        addDisposable(mDisposable);
    }

    /**
     * For example, "Anna" gives "A.", while null or an empty name gives nothing. No space goes
     * between the initials.
     */
    private static String initial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1) + ".";
    }

    @Override
    public void detachView() {
        // Cleared before the base detach so the cached context does not outlive the view.
        mContext = null;
        super.detachView();
    }

    @Override
    public void onEvent(Event event) {
        // Events from every screen pass through here, so anything with another view's unique id is
        // ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    if (event.getActionCode() == Action.OPEN_VIRTUAL_CARD) {
                        // The failed request's subscription is released before the error is shown.
                        undisposable(mDisposable);
                        EventFailRequestData eventFail = (EventFailRequestData) event;
                        // Only these three error kinds make a view call.
                        switch (eventFail.getErrorKind()) {
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(eventFail.getThrowable());
                                break;
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
                                break;
                            case SUPPORT_UNAUTHORIZED_ERROR:
                                // With no stored API key, the unauthorized message goes into the
                                // progress dialog. With a key, the progress dialog closes and the
                                // user is offered a logout.
                                String key = AppStorage.getStringValue("api_key", getContext());
                                if (key == null || key.isEmpty()) {
                                    getMvpView()
                                            .errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    break;
                                }
                                getMvpView().completeProgressDialog();
                                getMvpView().showLogoutDialog();
                                break;
                        }
                    }
                    break;

                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
                    // Other actions with the same unique id are skipped.
                    if (eventSuccess.getActionCode() == Action.OPEN_VIRTUAL_CARD) {
                        OpenVirtualCardResponse response = (OpenVirtualCardResponse) eventSuccess.getData().getValue();
                        // A successful call can still carry a refusal in its body. In that case
                        // the server's message is shown, or the default error text when the server
                        // sent none.
                        if(response.isSuccess()) {
                            getMvpView().completeProgressDialog();
                            getMvpView().showSuccess();
                        } else {
                            String errorMessage = response.getErrorMessage() != null ? response.getErrorMessage() : FieldConverter.getString(R.string.message_error_default);
                            getMvpView().errorProgressDialog(errorMessage);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void openCard() {
        // Public entry point for the view's button.
        openCardRequest();
    }
}
