/*
 * Runs the screen for adding or editing a subscription. setArguments, or restoreInstanceState
 * after recreation, supplies the identifier and the add/edit flag, and onCreate then builds the
 * view from them plus the profile's tax code. Save and delete first show a progress dialog, then
 * send a request whose controller reports back over the event bus, tagged with the view's unique
 * id. onEvent checks that id and the action code, then either closes the screen or shows the
 * error. Across recreation the identifier is kept in StateManager and the flag in the Bundle.
 */
package com.melrinia.rncbbeta.main.gmp.tax.presenter;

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
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.gmp.AddSubscriptionContent;
import com.melrinia.rncbbeta.dataclasses.gmp.Identifier;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.gmp.myinvoices.event.UpdateInvoicesEvent;
import com.melrinia.rncbbeta.main.gmp.tax.IGisGmpTaxContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class GisGmpTaxPresenter extends BaseEventBusPresenter<IGisGmpTaxContract.View>
        implements IGisGmpTaxContract.Presenter {

    /**
     * Key for keeping the identifier in StateManager rather than in the Bundle; destroyObject
     * deletes this entry.
     */
    private static final String SAVE_IDENTIFIER_DATA = "GisGmpTaxPresenter.SAVE_IDENTIFIER_DATA";
    private static final String SAVE_IS_ADD_IDENTIFIER_DATA = "GisGmpTaxPresenter.SAVE_IS_ADD_IDENTIFIER_DATA";

    /**
     * Handle of the latest save or delete request; onEvent disposes of it once the matching result
     * arrives.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable validationDisposable = Disposables.empty();
    private Observable<Boolean> innObservable;
    private Observable<Boolean> nameObservable;

    private Context mContext;
    private Identifier identifier;
    private boolean isAddIdentifier;

    @Inject
    public GisGmpTaxPresenter() {
    }

    /**
     * Falls back to the application instance because the presenter is built by injection without a
     * context; within this class the context is used only to read the demo flag.
     */
    private Context getContext() {
        if (mContext == null)
            mContext = App.mInstance;
        return mContext;
    }

    /**
     * Passes a null tax code when there is no profile or the profile has no tax code, so the view
     * must accept null.
     */
    private void initView() {
        String taxCode = null;
        if (getDataManager().getUserProfile() != null && getDataManager().getUserProfile().getTaxCode() != null)
            taxCode = getDataManager().getUserProfile().getTaxCode();
        getMvpView().initView(identifier, isAddIdentifier, taxCode);
    }

    @Override
    public void acceptUserInn() {
        if (getDataManager().getUserProfile() != null && getDataManager().getUserProfile().getTaxCode() != null) {
            String taxCode = getDataManager().getUserProfile().getTaxCode();
            getMvpView().fillUserInn(taxCode);
        }
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_IDENTIFIER_DATA);
    }

    @Override
    public void detachView() {
        this.disposable = null;
        this.validationDisposable = null;
        this.innObservable = null;
        this.nameObservable = null;
        super.detachView();
    }

    /**
     * Deleting applies only to an existing identifier, so the delete item is hidden in add mode.
     */
    @Override
    public void initOptionMenu() {
        getMvpView().showDeleteMenuItem(!(isAddIdentifier));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored before initView so that a recreated screen shows the same identifier
        // and mode; on first launch these values come from setArguments instead.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        // The detail analytics event is sent only when an existing identifier is opened for
        // editing.
        if (!(isAddIdentifier)) {
            AnalyticEvents.getInstance().sendGmpSubscriptionDetailEvent("to_tax");
        }
        initView();
    }

    @Override
    public void onDeleteIdentifierClick() {
        getMvpView().showSubscriptionDeleteDialog();
    }

    @Override
    public void onEvent(Event event) {
        // Other screens post to the same bus, so only results tagged with this view's id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successData = (EventSuccessRequestData) event;
                    // 270: delete subscription, 273: add subscription
                    if (event.getActionCode() == Action.DELETE_SUBSCRIPTIONS ||
                            event.getActionCode() == Action.ADD_IDENTIFIER_ACTION) {
                        // The request has finished, so its subscription is released before the
                        // view is updated.
                        undisposable(disposable);
                        // Notifies listeners of UpdateInvoicesEvent so they can reload after the
                        // subscription set has changed.
                        getEventBusController().notifyEvent(new UpdateInvoicesEvent());
                        getMvpView().completeProgressDialog();
                        getMvpView().closeAddIdentifierScreen();
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData errorEvent = (EventFailRequestData) event;
                    if (event.getActionCode() == Action.DELETE_SUBSCRIPTIONS ||
                            event.getActionCode() == Action.ADD_IDENTIFIER_ACTION) {
                        undisposable(disposable);
                        // Unauthorized and logout errors close the progress dialog without a
                        // message and pass control to the view's session handling; the other two
                        // kinds show the error inside the dialog.
                        switch (errorEvent.getErrorKind()) {
                            case DEFAULT_ERROR:
                                getMvpView().errorProgressDialog(errorEvent.getErrorData().getErrorMessage());
                                break;
                            case REQUEST_ERROR:
                                getMvpView().errorProgressDialog(errorEvent.getThrowable());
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
                    break;
            }
        }
    }

    @Override
    public void onSaveIdentifier(String identifierNumberValue, String identifierNameValue) {
        // In a demo session no request is sent and only an error dialog appears.
        if(!AppStorage.getBooleanValue("is_demo", getContext())) {
            // Spaces typed for readability are removed, so "1234 5678" is sent as "12345678".
            final String identifierNumber = identifierNumberValue.replaceAll(" ", "");
            AnalyticEvents.getInstance().sendAddSubscriptionEvent(identifier.getType());
            getMvpView().startProgressDialog();
            // Adding sends an empty subscription id and editing sends the existing id; both report
            // under ADD_IDENTIFIER_ACTION, so onEvent treats them the same way.
            if (isAddIdentifier) {
                disposable = getDataManager().getRequestManager().addSubscription("",
                        new AddSubscriptionContent(identifierNameValue, identifier.getType(), identifierNumber),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(), Action.ADD_IDENTIFIER_ACTION, getMvpView()
                                .getClassUniqueDeviceId()));
            } else {
                disposable = getDataManager().getRequestManager().addSubscription(
                        String.valueOf(identifier.getId()), new AddSubscriptionContent(identifierNameValue,
                                identifier.getType(), identifierNumber), new BaseMelriniaRequestDataController(getDataManager()
                                .getAppDataManager(),
                                getEventBusController(), Action.ADD_IDENTIFIER_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
            }
            addDisposable(disposable);
        } else {
            getMvpView().showErrorDialog(FieldConverter.getString(R.string.gmp_add_identifier_error_demo_account));
        }
    }

    @Override
    public void onSubscriptionDelete() {
        getMvpView().startProgressDialog();
        // Sends the existing identifier's id; the result reaches onEvent under
        // DELETE_SUBSCRIPTIONS.
        disposable = getDataManager().getRequestManager().deleteSubscription(String.valueOf(identifier.getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.DELETE_SUBSCRIPTIONS, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The identifier comes from StateManager, not from the Bundle. The flag is read from the
        // Bundle and unboxed, so saveInstanceState must have written its key.
        identifier = StateManager.getInstance().getData(SAVE_IDENTIFIER_DATA, Identifier.class);
        isAddIdentifier = (boolean) savedInstanceState.get(SAVE_IS_ADD_IDENTIFIER_DATA);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_IDENTIFIER_DATA, identifier);
        outState.putBoolean(SAVE_IS_ADD_IDENTIFIER_DATA, isAddIdentifier);
    }

    @Override
    public void setArguments(Object... data) {
        if (data != null) {
            this.identifier = (Identifier) data[0];
            this.isAddIdentifier = (boolean) data[1];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>... fields) {
        if (fields != null) {
            this.innObservable = fields[0];
            this.nameObservable = fields[1];
            // combineLatest emits only after both streams have produced a value, then again on
            // each change. For example, a valid first field with an empty second gives true &&
            // false, which disables save.
            validationDisposable = Observable.combineLatest(innObservable, nameObservable, (b, b1) -> b && b1)
                    .subscribe((isAvailable) -> getMvpView().updateSaveButton(isAvailable));
            addDisposable(validationDisposable);
        }
    }

    @Override
    public void validateIdentifierNumber(String identificatorNumber) {
        // An error is shown only for an INN-type identifier of exactly 12 characters that fails
        // Utils.isValidInn. Any other type or length, such as a 10-character entry, clears the
        // error.
        if (identifier.getType().equalsIgnoreCase("inn") && identificatorNumber.length() == 12 && !Utils.isValidInn
                (identificatorNumber)) {
            getMvpView().showIdentifierNumberError(true, FieldConverter.getString(R.string.gmp_add_identifier_number_error));
        } else {
            getMvpView().showIdentifierNumberError(false, null);
        }
    }
}
