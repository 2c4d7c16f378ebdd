/*
 * Runs the screen for adding, editing and deleting one fine subscription identifier. setArguments
 * supplies the identifier and the add-or-edit flag; onCreate restores them if saved and asks the
 * view to draw them. setValidationFields enables saving from live field checks. onSaveIdentifier
 * and onSubscriptionDelete start requests whose results return as bus events, which onEvent
 * matches to this view by its unique id. On success it triggers an invoice refresh and closes the
 * screen; on failure it shows the error. Across recreation the identifier is kept in StateManager
 * and the flag in the Bundle.
 */
package com.melrinia.rncbbeta.main.gmp.fine.presenter;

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
import com.melrinia.rncbbeta.main.gmp.fine.IGisGmpFineContract;
import com.melrinia.rncbbeta.main.gmp.myinvoices.event.UpdateInvoicesEvent;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class GisGmpFinePresenter extends BaseEventBusPresenter<IGisGmpFineContract.View> implements IGisGmpFineContract.Presenter {

    /**
     * StateManager key for the identifier, which is kept outside the Bundle.
     */
    private static final String SAVE_IDENTIFIER_DATA = "GisGmpFinePresenter.SAVE_IDENTIFIER_DATA";
    /**
     * Bundle key for the add-or-edit flag.
     */
    private static final String SAVE_IS_ADD_IDENTIFIER_DATA = "GisGmpFinePresenter.SAVE_IS_ADD_IDENTIFIER_DATA";

    /**
     * Set by setArguments or by restoreInstanceState. Save and delete both dereference it, so it
     * must be set before either runs.
     */
    private Identifier identifier;
    /**
     * True when creating a new subscription, false when editing one. It decides whether the delete
     * item shows, whether analytics are sent on create, and which id goes to addSubscription.
     */
    private boolean isAddIdentifier;

    private Context mContext;

    /**
     * Starts as an empty Disposable so that undisposable has a real object even before any request
     * has run.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable validationDisposable = Disposables.empty();

    private Observable<Boolean> driverLicenseNumberObservable;
    private Observable<Boolean> stsNumberObservable;
    private Observable<Boolean> nameObservable;

    @Inject
    public GisGmpFinePresenter() {
    }

    /**
     * Falls back to the application instance on first use; it is only needed for the demo-account
     * check in AppStorage.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    private void initView() {
        getMvpView().initView(identifier, isAddIdentifier);
    }

    @Override
    public void destroyObject() {
        // Removes the saved identifier so StateManager does not keep it after the presenter is
        // gone.
        StateManager.getInstance().deleteState(SAVE_IDENTIFIER_DATA);
    }

    @Override
    public void detachView() {
        // Drops the field streams and request handles so none of them outlive the detached view.
        disposable = null;
        validationDisposable = null;
        driverLicenseNumberObservable = null;
        stsNumberObservable = null;
        nameObservable = null;
        super.detachView();
    }

    @Override
    public void initOptionMenu() {
        // Deletion only makes sense for an existing subscription, so the item is hidden while
        // adding.
        getMvpView().showDeleteMenuItem(!isAddIdentifier);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // The detail analytics event is sent only when an existing subscription is opened.
        if (!isAddIdentifier) {
            AnalyticEvents.getInstance().sendGmpSubscriptionDetailEvent("to_fines");
        }

        // Runs after the restore step so the view is drawn with the restored identifier and flag.
        initView();
    }

    @Override
    public void onDeleteIdentifierClick() {
        getMvpView().showSubscriptionDeleteDialog();
    }

    @Override
    public void onEvent(Event event) {

        // Other screens share the bus, so only events tagged with this view's unique id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {

            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestEvent = (EventSuccessRequestData) event;
                    // 273 - add subscription, 270 - delete subscription
                    switch (event.getActionCode()) {
                        // Add and delete successes are handled the same way: stop tracking the
                        // request, tell invoice lists to reload, finish the progress dialog and
                        // close the screen.
                        case Action.ADD_IDENTIFIER_ACTION:
                        case Action.DELETE_SUBSCRIPTIONS:
                            undisposable(disposable);
                            getEventBusController().notifyEvent(new UpdateInvoicesEvent());
                            getMvpView().completeProgressDialog();
                            getMvpView().closeAddIdentifierScreen();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestEvent = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.ADD_IDENTIFIER_ACTION:
                        case Action.DELETE_SUBSCRIPTIONS:
                            undisposable(disposable);
                            // A server-side error shows its message and a transport error shows
                            // the throwable. For unauthorized and logout errors the progress
                            // dialog is completed before the view handles the session.
                            switch (failRequestEvent.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestEvent.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestEvent.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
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
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onSaveIdentifier(String document, String name, String type) {
        // Demo accounts cannot save; they get an error dialog instead of a request.
        if (!AppStorage.getBooleanValue("is_demo", getContext())) {
            // All spaces are stripped, so "12 34 567890" is sent as "1234567890".
            String documentWithoutSpaces = document.replaceAll(" ", "");
            // The type chosen on screen overwrites the identifier's type before both analytics and
            // the request read it.
            identifier.setType(type);
            AnalyticEvents.getInstance().sendAddSubscriptionEvent(identifier.getType());
            getMvpView().startProgressDialog();
            if (isAddIdentifier) {
                // New subscriptions are sent with an empty id; edits send the existing id. Both
                // use ADD_IDENTIFIER_ACTION, so onEvent handles them through the same case.
                disposable = getDataManager().getRequestManager().addSubscription("",
                        new AddSubscriptionContent(name, identifier.getType(), documentWithoutSpaces),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.ADD_IDENTIFIER_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
            } else {
                disposable = getDataManager().getRequestManager().addSubscription(String.valueOf(identifier.getId()),
                        new AddSubscriptionContent(name, identifier.getType(), documentWithoutSpaces),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.ADD_IDENTIFIER_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
            }
            // Also registers the request with the base presenter so it is disposed together with
            // the presenter's other work.
            addDisposable(disposable);
        } else {
            getMvpView().showErrorDialog(FieldConverter.getString(R.string.gmp_add_identifier_error_demo_account));
        }
    }

    @Override
    public void onSubscriptionDelete() {
        getMvpView().startProgressDialog();
        // Deletes by the identifier's id; the outcome comes back to onEvent as a
        // DELETE_SUBSCRIPTIONS event.
        disposable = getDataManager().getRequestManager().deleteSubscription(String.valueOf(identifier.getId()),
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.DELETE_SUBSCRIPTIONS,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The identifier comes from StateManager, while only the flag is read from the Bundle.
        identifier = StateManager.getInstance().getData(SAVE_IDENTIFIER_DATA, Identifier.class);
        isAddIdentifier = (boolean) savedInstanceState.get(SAVE_IS_ADD_IDENTIFIER_DATA);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        StateManager.getInstance().setData(SAVE_IDENTIFIER_DATA, identifier);
        bundle.putBoolean(SAVE_IS_ADD_IDENTIFIER_DATA, isAddIdentifier);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Expects the identifier first and the add flag second.
            identifier = (Identifier) args[0];
            isAddIdentifier = (boolean) args[1];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>... fields) {
        if (fields != null) {
            // Expects the driver licence, sts and name streams, in that order.
            this.driverLicenseNumberObservable = fields[0];
            this.stsNumberObservable = fields[1];
            this.nameObservable = fields[2];

            // combineLatest emits only after all three streams have emitted once. For example,
            // licence false, sts true and name true gives true, while any case with name false
            // gives false.
            validationDisposable = Observable.combineLatest(
                    driverLicenseNumberObservable,
                    stsNumberObservable,
                    nameObservable,
                    (isDriverLicenseValid, isStsValid, isNameValid) -> (isDriverLicenseValid || isStsValid) && isNameValid)
                    .subscribe(
                            aBoolean -> getMvpView().updateSaveButton(aBoolean));

            addDisposable(validationDisposable);
        }
    }
}
