/*
 * Drives the save-card screen. It holds the card being saved and sends it, with the display name
 * the user typed, as a save-recipient request. It then turns the request's success or failure
 * event into view calls. The card comes in through setArguments and is kept across recreation in
 * the StateManager singleton under SAVE_CARD_OBJECT, not in the Bundle. A name-validity stream
 * from the view toggles the save button, and results come back on the event bus, where only events
 * tagged with this view's unique id are handled.
 */
package com.melrinia.rncbbeta.main.moneysendnew.save.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.save.ISaveCardContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.MoneySendNewFormPaymentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SaveCardPresenter extends BaseEventBusPresenter<ISaveCardContract.View> implements ISaveCardContract.Presenter {

    public static final String SAVE_CARD_OBJECT = "SaveCardFragment.SAVE_CARD_OBJECT";
    private Context context;
    /**
     * Card to save; it stays null until setArguments or restoreInstanceState fills it, and
     * onSaveCard does nothing while it is null.
     */
    private SaveCardObject saveCardObject;
    private Disposable disposable = Disposables.empty();
    private Disposable validationDisposable = Disposables.empty();
    private Observable<Boolean> nameObservable;

    @Inject
    public SaveCardPresenter() {
    }

    private void initView() {

    }

    /**
     * Lazily falls back to the application instance, so storage reads work without a context being
     * passed in.
     */
    private Context getContext() {
        if (context == null) {
            context = App.mInstance;
        }
        return context;
    }

    /**
     * Removes the stored card from StateManager; the fragment calls this from onFinishEvent so the
     * slot does not outlive the screen.
     */
    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_CARD_OBJECT);
    }

    @Override
    public void detachView() {
        disposable = null;
        validationDisposable = null;
        nameObservable = null;
        saveCardObject = null;
        super.detachView();
    }

    /**
     * Restores only when a saved Bundle exists, that is on recreation, and the restored value
     * replaces whatever setArguments set earlier.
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

        // onSaveCard tags its request with getClassUniqueDeviceId, so this check drops any event
        // tagged with a different id.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successData = (EventSuccessRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.MONEY_SEND_SAVE_RECIPIENT:
                            undisposable(disposable);
                            MoneySendNewFormPaymentResponse saveCardResponse = (MoneySendNewFormPaymentResponse) successData.getData().getValue();
                            // Every link of the nested response must be present and the code
                            // non-empty; if any link is missing, the generic transfer error is
                            // shown.
                            if (saveCardResponse != null && saveCardResponse.getData() != null && saveCardResponse.getData().getSoapenvBody() != null &&
                                    saveCardResponse.getData().getSoapenvBody().getSaveCardResponse() != null &&
                                    saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody() != null &&
                                    saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse() != null &&
                                    saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getCode() != null &&
                                    !saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getCode().isEmpty()) {

                                // Only the exact code SLR-0001 counts as success: the dialog is
                                // completed and the view closes the screen with a result, while
                                // any other code is treated as an error.
                                if (saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getCode().equals("SLR-0001")) {
                                    getMvpView().completeProgressDialog();
                                    getMvpView().completeProgressDialog();
                                    getMvpView().moneySendSuccess();
                                } else {
                                    // A non-empty server message is shown as it is; otherwise the
                                    // localized generic transfer error is used, so a code other
                                    // than SLR-0001 with a blank message shows the generic text.
                                    if (saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getMessage() != null &&
                                            !saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getMessage().isEmpty()) {
                                        getMvpView().errorProgressDialog(saveCardResponse.getData().getSoapenvBody().getSaveCardResponse().getBody().getResponse().getMessage());
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.money_send_transfer_error));
                                    }
                                }

                            } else {
                                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.money_send_transfer_error));
                            }
                            break;
                    }
                    break;

                case FAIL_REQUEST:
                    EventFailRequestData failData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {
                        case Action.MONEY_SEND_SAVE_RECIPIENT:
                            undisposable(disposable);
                            // The error kind picks what the progress dialog shows: the server's
                            // message, the throwable itself, or, for an unauthorized reply, a
                            // logout path.
                            switch (failData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With a non-empty stored api_key, the progress dialog is
                                    // closed and the logout dialog is offered; with no key or an
                                    // empty one, the unauthorized message is shown in the dialog
                                    // instead.
                                    String key = AppStorage.getStringValue("api_key", getContext());
                                    if (key != null && !key.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;

                    }
                    break;
            }
        }


    }

    /**
     * The typed name is written into the card before the request parameters are built, so the
     * display name sent is the text passed here. The result arrives later as an event with action
     * MONEY_SEND_SAVE_RECIPIENT and is handled in onEvent.
     */
    @Override
    public void onSaveCard(String text) {
        if (saveCardObject != null) {
            saveCardObject.setCardDisplayName(text);
            getMvpView().startProgressDialog();
            disposable = getDataManager().getRequestManager().saveRecipient(RequestParams.getSaveSenderParams(saveCardObject.getClientRefParametersId(),
                    saveCardObject.getCardDisplayName(),
                    saveCardObject.getCardPan(),
                    saveCardObject.getCardExpiryDateMonth(),
                    saveCardObject.getCardExpiryDateYear()),
                    new BaseSupportApiRequestDataController(getEventBusController(),
                            Action.MONEY_SEND_SAVE_RECIPIENT, getMvpView().getClassUniqueDeviceId()));
            // The request subscription goes to addDisposable and is also kept in the field that
            // onEvent passes to undisposable.
            addDisposable(disposable);
        }
    }

    /**
     * Reads from StateManager, not from the Bundle; the Bundle only signals that there is state to
     * restore.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
        saveCardObject = StateManager.getInstance().getData(SAVE_CARD_OBJECT, SaveCardObject.class);
    }

    /**
     * Writes the card into StateManager under SAVE_CARD_OBJECT and leaves the Bundle untouched.
     */
    @Override
    public void saveInstanceState(Bundle bundle) {
        StateManager.getInstance().setData(SAVE_CARD_OBJECT, saveCardObject);
    }

    /**
     * Takes the card as the first argument; the fragment passes the parcelable it reads from its
     * own arguments.
     */
    @Override
    public void setArguments(Object... params) {
        if (params != null) {
            saveCardObject = (SaveCardObject) params[0];
        }
    }

    /**
     * Each value from the stream enables or disables the save button; a null stream is ignored and
     * leaves the button as it is.
     */
    @Override
    public void setValidationFields(Observable<Boolean> nameObservable) {
        if (nameObservable != null) {
            this.nameObservable = nameObservable;
            validationDisposable = this.nameObservable.subscribe(aBoolean -> getMvpView().updateSaveButton(aBoolean));
            addDisposable(validationDisposable);
        }
    }
}
