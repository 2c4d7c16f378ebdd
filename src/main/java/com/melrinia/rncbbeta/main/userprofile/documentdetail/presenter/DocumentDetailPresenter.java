/*
 * Drives the document detail screen: it holds one UserProfileDocument and an edit flag, validates
 * the fields the view reports, and saves the document through a chain of network requests whose
 * results arrive as bus events in onEvent. Saving may register or update the document's identifier
 * (ADD_IDENTIFIER_ACTION), then reload the subscription list (GET_SUBSCRIPTIONS_LIST), then send
 * the merged main-subscription list to the support profile (SET_USER_PROFILE), after which the
 * view goes back. Deletion removes the subscription and also goes back. The document and the edit
 * flag survive recreation through StateManager and the saved Bundle.
 */
package com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.gmp.AddSubscriptionContent;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.userprofile.GisSubs;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.IDocumentDetailContract;
import com.melrinia.rncbbeta.main.userprofile.main.event.UpdateUserProfile;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.MainSubscription;
import com.melrinia.rncbbeta.rest.response.UserProfileSupportResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class DocumentDetailPresenter extends BaseEventBusPresenter<IDocumentDetailContract.View>
        implements IDocumentDetailContract.Presenter {

    /**
     * Key under which the document is kept in the StateManager singleton rather than in the
     * Bundle; destroyObject deletes that entry.
     */
    private static final String SAVE_USER_PROFILE_DOCUMENT = "DocumentDetailPresenter.SAVE_USER_PROFILE_DOCUMENT";
    private static final String SAVE_IS_EDIT = "DocumentDetailPresenter.SAVE_IS_EDIT";

    /**
     * Set by setArguments or by restored state; most methods use it without a null check, so one
     * of those must run first.
     */
    private UserProfileDocument userProfileDocument;
    private boolean isEdit;
    /**
     * The last name-validity report from the view, combined with the STS length in validateSts.
     */
    private boolean isNameValid = false;
    /**
     * The last STS input, kept so setIsNameValid can re-evaluate the save button without new text.
     */
    private String stsNumber;
    /**
     * Handle of the most recent request; each new request replaces it and registers it with
     * addDisposable, and the matching result event passes it to undisposable.
     */
    private Disposable disposable = Disposables.empty();

    @Inject
    public DocumentDetailPresenter() {

    }

    @Override
    public void detachView() {
        // Dropped before the base detach so the presenter no longer holds the document or the
        // request handle.
        userProfileDocument = null;
        disposable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With saved state, the document comes from StateManager and the edit flag from the
        // Bundle; otherwise the values given to setArguments are used.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        getMvpView().initView(userProfileDocument, isEdit);
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_USER_PROFILE_DOCUMENT);
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled, so results of requests made
        // by other screens are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequest = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.ADD_IDENTIFIER_ACTION:
                            // The identifier now exists on the server, so the subscription list is
                            // reloaded for createMainSubscription to look it up in the cache.
                            undisposable(disposable);
                            getSubscriptionsList();
                            break;
                        case Action.DELETE_SUBSCRIPTIONS:
                            undisposable(disposable);
                            getEventBusController().notifyEvent(new UpdateUserProfile());
                            getMvpView().completeProgressDialog();
                            // Removes from the cached list every subscription whose identifier id
                            // equals this document's, so the cache reflects the deletion without a
                            // reload.
                            getDataManager().getDataSourceManager().setSubscriptions(Stream.ofNullable(getDataManager().getDataSourceManager().getSubscriptions())
                                    .filter(gmpSubscription -> !gmpSubscription.getIdentifier().getId().equals(userProfileDocument.getIdentifier().getId())).toList());
                            userProfileDocument.setDeleted(true);
                            getMvpView().doBack(userProfileDocument);
                            break;
                        case Action.GET_SUBSCRIPTIONS_LIST:
                            // Copies the response list into a new ArrayList before caching it.
                            ArrayList<GmpSubscription> data = new ArrayList<>((ArrayList<GmpSubscription>) successRequest.getData().getValue());
                            getDataManager().getDataSourceManager().setSubscriptions(data);
                            // Merges this document's main subscription into the support profile's
                            // list unless an entry with the same id is already there: cached ids
                            // "7" and "9" with a document id of "9" leave the list as it is, while
                            // an id of "12" is appended. When the profile has no list, no further
                            // request is made.
                            List<MainSubscription> mainSubscriptions = getDataManager().getDataSourceManager().getUserProfileSupport().getGisSubs();
                            if (mainSubscriptions != null) {
                                boolean isExist = false;
                                MainSubscription mainSubscription = createMainSubscription();
                                if (mainSubscription != null) {
                                    for (MainSubscription sub : mainSubscriptions) {
                                        if (sub.getId().equals(mainSubscription.getId())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isExist) {
                                    // If no cached subscription matched, mainSubscription is null
                                    // and a null is appended here;
                                    // setUserProfileSupportSubscriptions filters nulls out before
                                    // sending.
                                    mainSubscriptions.add(mainSubscription);
                                }
                                setUserProfileSupportSubscriptions(mainSubscriptions);
                            }
                            break;
                        case Action.SET_USER_PROFILE:
                            // Last step of saving: the returned support profile replaces the
                            // cached one, other screens are told to refresh, and the view leaves
                            // with the document.
                            UserProfileSupportResponse response = (UserProfileSupportResponse) successRequest.getData().getValue();
                            getDataManager().getDataSourceManager().setUserProfileSupport(response.getUserProfileSupport());
                            getEventBusController().notifyEvent(new UpdateUserProfile());
                            getMvpView().completeProgressDialog();
                            getMvpView().doBack(userProfileDocument);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequest = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // The three subscription requests share one failure handler; error kinds
                        // not listed here leave the progress dialog untouched.
                        case Action.DELETE_SUBSCRIPTIONS:
                        case Action.ADD_IDENTIFIER_ACTION:
                        case Action.GET_SUBSCRIPTIONS_LIST:
                            undisposable(disposable);
                            switch (failRequest.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getThrowable());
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
                        case Action.SET_USER_PROFILE:
                            undisposable(disposable);
                            switch (failRequest.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequest.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    // With a stored api_key the user is offered a logout; without
                                    // one, only an error message is shown.
                                    String token = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (token != null && !token.isEmpty()) {
                                        getMvpView().completeProgressDialog();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                    }
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the document from StateManager, where saveInstanceState put it, because only the
        // flag is in the Bundle.
        userProfileDocument = StateManager.getInstance().getData(SAVE_USER_PROFILE_DOCUMENT, UserProfileDocument.class);
        isEdit = savedInstanceState.getBoolean(SAVE_IS_EDIT);
        getMvpView().initView(userProfileDocument, isEdit);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setData(SAVE_USER_PROFILE_DOCUMENT, userProfileDocument);
        outState.putBoolean(SAVE_IS_EDIT, isEdit);
    }

    @Override
    public void setArguments(Object... objects) {
        // Expects the document at index 0 and a Boolean edit flag at index 1; a null array leaves
        // both unchanged, and other types fail the casts.
        if (objects != null) {
            this.userProfileDocument = (UserProfileDocument) objects[0];
            this.isEdit = (boolean) objects[1];
        }
    }

    @Override
    public void validateIdentifierNumber(String value) {
        // Only 12-character values are checked as an INN; any other length clears the error, so a
        // 10-character value clears it without a check.
        if (value.length() == 12) {
            if (!Utils.isValidInn(value)) {
                getMvpView().showInputError(true, FieldConverter.getString(R.string.gmp_add_identifier_number_error));
            } else {
                getMvpView().showInputError(false, null);
            }
        } else {
            getMvpView().showInputError(false, null);
        }
    }

    @Override
    public void setIsNameValid(boolean isValid) {
        isNameValid = isValid;
        // Re-runs STS validation so the save button reflects the new name state at once.
        if (stsNumber != null) {
            validateSts(stsNumber);
        }
    }

    @Override
    public void createSubscription(String inputNumber, String inputName) {

        // Analytics label for document types 1, 3 and 5; any other type sends an empty label.
        String type = "";
        if (userProfileDocument.getType() == 1) {
            type = "inn";
        } else if (userProfileDocument.getType() == 3) {
            type = "drivers_license";
        } else if (userProfileDocument.getType() == 5) {
            type = "vehicle_registration";
        }
        AnalyticEvents.getInstance().sendSaveUserProfileDocumentEvent(type);

        getMvpView().startProgressDialog();
        // Only type 5 takes its name from the input.
        if (userProfileDocument.getType() == 5) {
            userProfileDocument.setName(inputName);
        }
        // Spaces are stripped before the number is compared with the server value, so "12 34 56"
        // becomes "123456".
        userProfileDocument.setNumber(inputNumber.replaceAll(" ", ""));

        // Проверяем в gmp такой субскрайбер или нет
        checkSubscriptionsOnDocument();

        // Если нет, то добавляем в gmp
        if (userProfileDocument.getIdentifier() == null) {
            // A new identifier gets an alias made of a fixed prefix plus the number for types 1
            // and 3, or the typed name for type 5, and is sent with an empty id string.
            String alias = "";
            if (userProfileDocument.getType() == 1) {
                alias = "Мой ИНН" + userProfileDocument.getNumber();
            } else if (userProfileDocument.getType() == 3) {
                alias = "Мое ВУ" + userProfileDocument.getNumber();
            } else if (userProfileDocument.getType() == 5) {
                alias = inputName;
            }
            String gmpIdentifier;
            // Any type other than 1 or 3 is sent as "sts".
            if (userProfileDocument.getType() == 1) {
                gmpIdentifier = "inn";
            } else if (userProfileDocument.getType() == 3) {
                gmpIdentifier = "driver_license";
            } else {
                gmpIdentifier = "sts";
            }
            disposable = getDataManager().getRequestManager().addSubscription("", new AddSubscriptionContent(alias, gmpIdentifier, userProfileDocument.getNumber()), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.ADD_IDENTIFIER_ACTION, getMvpView().getClassUniqueDeviceId()));
        } else {
            // Unchanged number: the server identifier already holds it, so the add request is
            // skipped and the flow goes straight to the support-profile update.
            if (userProfileDocument.getNumber().equals(userProfileDocument.getIdentifier().getValue())) {
                List<MainSubscription> mainSubscriptions = getDataManager().getDataSourceManager().getUserProfileSupport().getGisSubs();
                if (mainSubscriptions != null) {
                    boolean isExist = false;
                    MainSubscription mainSubscription = createMainSubscription();
                    if (mainSubscription != null) {
                        for (MainSubscription sub : mainSubscriptions) {
                            if (sub.getId().equals(mainSubscription.getId())) {
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if (!isExist) {
                        mainSubscriptions.add(mainSubscription);
                    }
                    setUserProfileSupportSubscriptions(mainSubscriptions);
                }
            } else {
                // Changed number: the existing identifier is sent again under its own id, alias
                // and type with the new number, and its result continues the chain in onEvent.
                disposable = getDataManager().getRequestManager().addSubscription(userProfileDocument.getIdentifier().getId().toString(), new AddSubscriptionContent(userProfileDocument.getIdentifier().getAlias(), userProfileDocument.getIdentifier().getType(), userProfileDocument.getNumber()), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.ADD_IDENTIFIER_ACTION, getMvpView().getClassUniqueDeviceId()));
            }
        }
        addDisposable(disposable);
    }

    @Override
    public void removeSubscription() {
        getMvpView().startProgressDialog();
        // Relies on the document having an identifier; isShowDeleteBtn offers deletion only when
        // one exists.
        disposable = getDataManager().getRequestManager().deleteSubscription(String.valueOf(userProfileDocument.getIdentifier().getId()), new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.DELETE_SUBSCRIPTIONS, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    @Override
    public void onDeleteClick() {
        getMvpView().showSubscriptionDeleteDialog();
    }

    @Override
    public boolean isShowDeleteBtn() {
        // True only for type 5 with an identifier; any other type, or a missing identifier, hides
        // the button.
        return !(userProfileDocument.getType() != 5 || userProfileDocument.getIdentifier() == null);
    }

    @Override
    public void validateSts(String input) {
        stsNumber = input;
        // Save is enabled only for exactly 12 characters with a valid name; 11 or 13 characters
        // keep it disabled.
        int length = input.length();
        getMvpView().updateSaveButton((length == 12) && isNameValid);
    }

    @Override
    public void share() {

        // Maps types 0 to 5 to analytics labels; for any other type the label stays empty and no
        // event is sent.
        String type = "";
        if (userProfileDocument.getType() == 1) {
            type = "inn";
        } else if (userProfileDocument.getType() == 3) {
            type = "drivers_license";
        } else if (userProfileDocument.getType() == 5) {
            type = "vehicle_registration";
        } else if (userProfileDocument.getType() == 0) {
            type = "passport";
        } else if (userProfileDocument.getType() == 2) {
            type = "snils";
        } else if (userProfileDocument.getType() == 4) {
            type = "address";
        }

        if (!ObjectUtils.isEmpty(type)) {
            AnalyticEvents.getInstance().sendShareUserProfileDocumentEvent(type);
        }

        getMvpView().shareToEmail(userProfileDocument.getName(), getShareText());
    }

    private String getShareText() {
        StringBuilder builder = new StringBuilder();
        // The first line is "name : number"; an issue date adds a second line in day.month.year
        // form with a four-digit year.
        builder.append(userProfileDocument.getName() + " : " + userProfileDocument.getNumber());
        if (userProfileDocument.getIssueDate() != null) {
            builder.append("\n" + FieldConverter.getString(R.string.profile_document_issue_date) + " : " + DateTimeUtils.formatWithPattern(userProfileDocument.getIssueDate(), "dd.MM.yyyy"));
        }
        return builder.toString();
    }

    private void getSubscriptionsList() {
        // Reloads the list; the GET_SUBSCRIPTIONS_LIST branch of onEvent caches it and carries on
        // with saving.
        disposable = getDataManager().getRequestManager().getSubscriptionsList(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_SUBSCRIPTIONS_LIST, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    private void setUserProfileSupportSubscriptions(List<MainSubscription> gisSubs) {
        GisSubs subs = new GisSubs();
        // Null entries are dropped before sending, so a document with no matching subscription
        // adds nothing.
        subs.setMainSubscriptions(Stream.of(gisSubs).filter(value -> value != null).toList());
        disposable = getDataManager().getRequestManager().setUserProfileSupportSubscriptions(subs, new BaseSupportApiRequestDataController(getEventBusController(), Action.SET_USER_PROFILE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(disposable);
    }

    private void checkSubscriptionsOnDocument() {
        // Runs only while the document lacks an identifier. It attaches the first cached
        // subscription whose value matches the number, ignoring case, and whose type fits the
        // document type: sts for 5, driver_license for 3, inn for 1. Other document types never
        // match.
        if (userProfileDocument.getIdentifier() == null) {
            for (GmpSubscription gmpSubscription : getDataManager().getDataSourceManager().getSubscriptions()) {
                if (gmpSubscription.getIdentifier().getValue().equalsIgnoreCase(userProfileDocument.getNumber())) {
                    if (gmpSubscription.getIdentifier().getType().equals("sts") && userProfileDocument.getType() == 5) {
                        userProfileDocument.setIdentifier(gmpSubscription.getIdentifier());
                        break;
                    } else if (gmpSubscription.getIdentifier().getType().equals("driver_license") && userProfileDocument.getType() == 3) {
                        userProfileDocument.setIdentifier(gmpSubscription.getIdentifier());
                        break;
                    } else if (gmpSubscription.getIdentifier().getType().equals("inn") && userProfileDocument.getType() == 1) {
                        userProfileDocument.setIdentifier(gmpSubscription.getIdentifier());
                        break;
                    }
                }
            }
        }
    }

    private MainSubscription createMainSubscription() {
        // Attaches a cached identifier first so the lookup below can compare ids; returns null
        // when no cached subscription shares the document's identifier id.
        checkSubscriptionsOnDocument();
        MainSubscription mainSubscription = null;
        for (GmpSubscription gmpSubscription : getDataManager().getDataSourceManager().getSubscriptions()) {
            if (gmpSubscription.getIdentifier().getId().equals(userProfileDocument.getIdentifier().getId())) {
                // Built from the identifier id as a string and the identifier type.
                mainSubscription = new MainSubscription(String.valueOf(gmpSubscription.getIdentifier().getId()), gmpSubscription.getIdentifier().getType());
                break;
            }
        }
        return mainSubscription;
    }
}
