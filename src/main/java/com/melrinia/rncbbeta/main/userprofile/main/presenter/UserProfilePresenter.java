/*
 * Drives the user profile screen. On first creation it requests the support profile, then the full
 * subscription list, and from the profile and those subscriptions it builds the document, address,
 * transport and biometry categories that the view opens. Request results come back as event-bus
 * events, and onEvent routes them by event type and action code, so each reply starts the next
 * step: GET_USER_PROFILE leads to GET_SUBSCRIPTIONS_LIST, which leads to a fill job and sometimes
 * to SET_USER_PROFILE. The chained requests and the fill job share the single mDisposable field.
 * State survives recreation through StateManager keys rather than the Bundle. Avatar upload and
 * removal, camera, gallery and crop intents, the FAQ dialog and token revocation are handled here
 * as well.
 */
package com.melrinia.rncbbeta.main.userprofile.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.userprofile.GisSubs;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.userprofile.main.IUserProfileContract;
import com.melrinia.rncbbeta.main.userprofile.main.event.UpdateUserProfile;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.FaqPageResponse;
import com.melrinia.rncbbeta.rest.response.MainSubscription;
import com.melrinia.rncbbeta.rest.response.UserProfileSupport;
import com.melrinia.rncbbeta.rest.response.UserProfileSupportResponse;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ConfigPersistent
public class UserProfilePresenter extends BaseEventBusPresenter<IUserProfileContract.View> implements IUserProfileContract.Presenter {

    /**
     * Keys for the StateManager entries that saveInstanceState writes and restoreInstanceState
     * reads back; destroyObject deletes the six private ones.
     */
    private static final String SAVE_DOCUMENTS = "UserProfilePresenter.SAVE_DOCUMENTS";
    private static final String SAVE_ADDRESSES = "UserProfilePresenter.SAVE_ADDRESSES";
    private static final String SAVE_TRANSPORT = "UserProfilePresenter.SAVE_TRANSPORT";
    private static final String SAVE_BIOMETRY = "UserProfilePresenter.SAVE_BIOMETRY";
    /**
     * Unlike the private keys, SAVE_USER and SAVE_USER_SUPPORT are public, and destroyObject
     * leaves their entries in StateManager.
     */
    public static final String SAVE_USER = "UserProfilePresenter.SAVE_USER";

    private static final String SAVE_All_SUBSCRIPTIONS = "UserProfilePresenter.SAVE_All_SUBSCRIPTIONS";
    private static final String SAVE_MAIN_SUBSCRIPTIONS = "UserProfilePresenter.SAVE_MAIN_SUBSCRIPTIONS";

    public static final String SAVE_USER_SUPPORT = "UserProfilePresenter.SAVE_USER_SUPPORT";

    /**
     * Application context, used to open a picked image through the content resolver and to build
     * the FileProvider uri for the camera.
     */
    @Inject
    @ApplicationContext
    Context context;

    /**
     * Category holders built by fillCategories and handed to the view's documents screen; they are
     * null before the first fill and after detachView.
     */
    private UserProfileCategory documents;
    private UserProfileCategory addresses;
    private UserProfileCategory transport;
    private UserProfileCategory biometry;
    private UserProfile user;
    /**
     * The complete subscription list from the last fill; it stays null until then, and the
     * documents and transport screens treat null as not yet loaded.
     */
    private List<GmpSubscription> allSubscriptions;
    /**
     * Subscription ids stored in the support profile. A successful GET_USER_PROFILE replaces them,
     * and ids that are no longer present are pruned here before the list is sent back.
     */
    private List<MainSubscription> mainSubscriptions = new ArrayList<>();

    private UserProfileSupport userProfileSupport;
    private UserProfileSupportResponse userProfileSupportResponse;
    /**
     * Starts as Disposables.empty(), so the first undisposable call has a non-null handle; each
     * new chained request or fill job overwrites it.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable faqPageDisposable = Disposables.empty();

    /**
     * Static, so the camera target survives apart from any presenter instance; openCamera sets it
     * with a "file:" prefix.
     */
    public static String currentPhotoPath;

    @Inject
    public UserProfilePresenter() {
        // The profile is read from the data manager at construction, so it exists before any
        // request; restoreInstanceState may replace it.
        user = getDataManager().getUserProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means recreation: state comes back from StateManager, and neither the
        // analytics event nor the load chain runs again.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            AnalyticEvents.getInstance().sendOpenUserProfileEvent();
            getUserProfileSupport();
        }
    }

    @Override
    public void setArguments(Object... args) {
    }

    @Override
    public void detachView() {
        // Every loaded value is dropped here, so a view attached later has nothing shown until
        // onCreate loads or restores again.
        documents = null;
        addresses = null;
        transport = null;
        biometry = null;
        user = null;
        allSubscriptions = null;
        mainSubscriptions = null;
        mDisposable = null;
        faqPageDisposable = null;
        super.detachView();
    }

    @Override
    public void onEvent(Event event) {
        // Only replies tagged with this view's unique id are handled as requests; from other
        // sources, only an UpdateUserProfile custom event is acted on.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_SUBSCRIPTIONS_LIST: // subscriptions list
                            // Any fill job still running is disposed before a new one starts on
                            // the fresh list.
                            undisposable(mDisposable);
                            // The reply is copied into a new ArrayList, so the fill job works on a
                            // list of its own.
                            List<GmpSubscription> allSubscriptionList = new ArrayList<>((List<GmpSubscription>) eventSuccessRequestData.getData().getValue());
                            // fillDocuments runs inside the observable built by
                            // Utils.makeObservable; completeFillDocuments runs when it emits,
                            // after the categories exist.
                            mDisposable = Utils.makeObservable(() -> fillDocuments(allSubscriptionList))
                                    .subscribe(isDocumentSubscriptionsFilled -> completeFillDocuments());
                            break;
                        case Action.GET_USER_PROFILE: // user profile support
                            userProfileSupport = (UserProfileSupport) eventSuccessRequestData.getData().getValue();
                            // mainSubscriptions is set before the subscription list is requested,
                            // so updateSubscriptions can mark matching entries when that list
                            // arrives.
                            mainSubscriptions = userProfileSupport.getGisSubs();
                            getSubscriptionsList();
                            break;
                        // Loading ends first. The returned support profile is cached in the data
                        // source manager, and the image is replaced only when the reply carries a
                        // non-empty avatar.
                        case Action.SET_USER_PROFILE_AVATAR: { // avatar sent
                            getMvpView().completeLoading();
                            AnalyticEvents.getInstance().sendSaveUserAvatarEvent();
                            userProfileSupportResponse = (UserProfileSupportResponse) eventSuccessRequestData.getData().getValue();
                            UserProfileSupport responseSupport = userProfileSupportResponse.getUserProfileSupport();
                            getDataManager().getDataSourceManager().setUserProfileSupport(userProfileSupportResponse.getUserProfileSupport());
                            if (responseSupport != null && !TextUtils.isEmpty(responseSupport.getAvatar())) {
                                getMvpView().showProfileImage(responseSupport.getAvatar());
                            }
                            break;
                        }
                        case Action.DELETE_USER_PROFILE_AVATAR: { // avatar deleted
                            AnalyticEvents.getInstance().sendDeleteUserAvatarEvent();
                            UserProfileSupport responseSupport = ((UserProfileSupportResponse) eventSuccessRequestData.getData().getValue()).getUserProfileSupport();
                            // The cached support profile is replaced even when the reply has no
                            // avatar; only then does the view switch to the initials placeholder.
                            getDataManager().getDataSourceManager().setUserProfileSupport(responseSupport);
                            // The initials placeholder is built from the first character of the
                            // first and last names, e.g. "Ivan" and "Petrov" give "IP"; an empty
                            // or missing name adds no letter.
                            if (TextUtils.isEmpty(responseSupport.getAvatar())) {
                                getMvpView().removeProfileImage((TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName().substring(0, 1))
                                        .concat(TextUtils.isEmpty(user.getLastName()) ? "" : user.getLastName().substring(0, 1)));
                            }
                            getMvpView().completeLoading();
                            break;
                        }
                        case Action.SET_USER_PROFILE: // user profile support subscriptions saved
                            // Only the cached copy is updated here; the pruned mainSubscriptions
                            // held by the presenter already match what was sent.
                            userProfileSupportResponse = (UserProfileSupportResponse) eventSuccessRequestData.getData().getValue();
                            getDataManager().getDataSourceManager().setUserProfileSupport(userProfileSupportResponse.getUserProfileSupport());
                            getMvpView().completeLoading();
                            break;
                        case Action.GET_FAQ_PAGE: // FAQ page
                            // The FAQ request has its own disposable, so it neither cancels nor is
                            // cancelled by the profile chain held in mDisposable.
                            undisposable(faqPageDisposable);
                            FaqPageResponse faqPageResponse = (FaqPageResponse) eventSuccessRequestData.getData().getValue();
                            // The dialog opens only for a non-null, non-empty slide list, while
                            // the progress dialog is closed in every case.
                            if (faqPageResponse.getSlides() != null && !faqPageResponse.getSlides().isEmpty()) {
                                getMvpView().showFaqPageDialog(faqPageResponse.getSlides());
                            }
                            getMvpView().completeProgressDialog();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // A failed support-profile request still moves on to the subscription
                        // list, so the screen loads without support data. The exception is an
                        // unauthorized error while a non-empty api_key value is stored, which
                        // shows the logout dialog and ends the chain.
                        case Action.GET_USER_PROFILE:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getSubscriptionsList();
                                    break;
                                case REQUEST_ERROR:
                                    getSubscriptionsList();
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String cookie = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (cookie != null && !cookie.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getSubscriptionsList();
                                    }
                                    break;
                            }
                            break;
                        // Failures of the pruned-subscription save are shown to the user; nothing
                        // is retried.
                        case Action.SET_USER_PROFILE:
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(eventFailRequestData.getThrowable());
                                    break;
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    String cookie = AppStorage.getStringValue("api_key", App.mInstance);
                                    if (cookie != null && !cookie.isEmpty()) {
                                        getMvpView().completeLoading();
                                        getMvpView().showLogoutDialog();
                                    } else {
                                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_support_error_un_authorized));
                                    }
                                    break;
                            }
                            break;
                        // For these three actions, default and request errors rebuild the
                        // categories from the last known allSubscriptions. When none were loaded
                        // yet, null is passed, the rows come from profile fields only, and
                        // getRemovedSubscriptions returns an empty list, so loading simply
                        // completes.
                        case Action.SET_USER_PROFILE_AVATAR:
                        case Action.DELETE_USER_PROFILE_AVATAR:
                        case Action.GET_SUBSCRIPTIONS_LIST:
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    mDisposable = Utils.makeObservable(() -> fillDocuments(allSubscriptions))
                                            .subscribe(isDocumentSubscriptionsFilled -> completeFillDocuments());
                                    break;
                                case REQUEST_ERROR:
                                    mDisposable = Utils.makeObservable(() -> fillDocuments(allSubscriptions))
                                            .subscribe(isDocumentSubscriptionsFilled -> completeFillDocuments());
                                    break;
                                // Authorization and logout errors end loading and hand control to
                                // the view without rebuilding the categories.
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
                        case Action.GET_FAQ_PAGE:
                            undisposable(faqPageDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                // Default and support-unauthorized errors share the server
                                // message; a request error passes the throwable instead.
                                case DEFAULT_ERROR:
                                case SUPPORT_UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        } else {
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    if (event instanceof UpdateUserProfile) {
                        getUserProfileSupport();
                    }
            }
        }
    }

    /**
     * The reply comes back as a GET_SUBSCRIPTIONS_LIST event. addDisposable registers the request
     * with the base presenter as well as storing it in mDisposable.
     */
    private void getSubscriptionsList() {
        mDisposable = getDataManager()
                .getSubscriptions(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.GET_SUBSCRIPTIONS_LIST, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * This runs on the subscriber of the fill job, after the categories are built;
     * when userProfileSupport is not set by then, no avatar is passed.
     */
    private void completeFillDocuments() {
        undisposable(mDisposable);
        getMvpView().initView(user, userProfileSupport != null ? userProfileSupport.getAvatar() : null);

        // When ids were pruned, loading stays active until the SET_USER_PROFILE reply or failure
        // ends it.
        List<MainSubscription> removedSubscriptions = getRemovedSubscriptions();
        if (!removedSubscriptions.isEmpty()) {
            removeSubscriptions(removedSubscriptions);
            setUserProfileSupportSubscriptions();
        } else {
            getMvpView().completeLoading();
        }
    }

    /**
     * The objects removed are the same instances that getRemovedSubscriptions took from
     * mainSubscriptions, so each remove finds its own entry and takes out one occurrence.
     */
    private void removeSubscriptions(List<MainSubscription> subscriptions) {
        for (MainSubscription subscription : subscriptions) {
            mainSubscriptions.remove(subscription);
        }
    }

    /**
     * Ids are compared as strings: the bank id is converted with toString and must match the
     * stored id exactly, e.g. 42 matches "42" but not " 42". A null allSubscriptions means the
     * list is unknown, so no main subscription counts as removed.
     */
    private List<MainSubscription> getRemovedSubscriptions() {
        if (allSubscriptions == null) {
            return new ArrayList<>();
        }
        // For example, allSubscriptions with ids 1 and 2 and mainSubscriptions "1" and "3" leave
        // only the "3" entry as removed.
        List<String> subscriptionIds = Stream.ofNullable(allSubscriptions)
                .map(item -> item.getIdentifier().getId().toString())
                .toList();
        return Stream.ofNullable(mainSubscriptions)
                .filter(item -> !subscriptionIds.contains(item.getId()))
                .toList();
    }

    /**
     * The pruned list is sent wrapped in a GisSubs, and the reply arrives as a SET_USER_PROFILE
     * event.
     */
    private void setUserProfileSupportSubscriptions() {
        GisSubs gisSubs = new GisSubs();
        gisSubs.setMainSubscriptions(mainSubscriptions);
        mDisposable = getDataManager()
                .getRequestManager().setUserProfileSupportSubscriptions(
                        gisSubs, new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.SET_USER_PROFILE,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Stores the list, marks the user's own subscriptions, then builds the categories. The
     * returned true is only the value the fill observable emits.
     */
    private boolean fillDocuments(List<GmpSubscription> subscriptions) {
        allSubscriptions = subscriptions;
        updateSubscriptions();

        List<UserProfileDocument> documentList = new ArrayList<>();
        List<UserProfileDocument> addressList = new ArrayList<>();
        List<UserProfileDocument> transportList = new ArrayList<>();

        // The categories are built only when a user profile is present; without it they are empty.
        if (user != null) {
            documentList = createDocuments(subscriptions);
            addressList = createAddresses();
            transportList = createCars(subscriptions);
        }

        fillCategories(documentList, addressList, transportList);

        return true;
    }

    /**
     * A subscription is marked as the user's own when its id, as text, equals a main subscription
     * id ignoring case, for example 7 and "7". The flag is only ever set to true, never cleared
     * here.
     */
    private void updateSubscriptions() {
        Stream.ofNullable(allSubscriptions)
                .forEach(subscription -> {
                    for (MainSubscription mainSubscription : mainSubscriptions) {
                        if (String.valueOf(subscription.getIdentifier().getId()).equalsIgnoreCase(mainSubscription.getId())) {
                            subscription.getIdentifier().setMyDocument(true);
                        }
                    }
                });
    }

    /**
     * Rows are added in a fixed order: passport always, INN, SNILS only when the profile has it,
     * and the driver's licence always. The passport text is the serial and number joined by one
     * space, for example "4510" and "123456" give "4510 123456".
     */
    private List<UserProfileDocument> createDocuments(List<GmpSubscription> subscriptions) {
        List<UserProfileDocument> documentList = new ArrayList<>();
        documentList.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_document_passport),
                0, user.getIdCardSerial() + " " + user.getIdCardNumber(), false,
                null, DateTimeUtils.formatDate(user.getIdCardIssueDate())));
        // An INN taken from the profile is a plain row. Otherwise the INN comes from the first
        // subscription that is marked as the user's own with type "inn" in any case, and that row
        // carries the subscription identifier.
        if (!ObjectUtils.isEmpty(user.getTaxCode())) {
            documentList.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_document_inn),
                    1, user.getTaxCode(), false, null));
        } else {
            List<GmpSubscription> filterList = Stream.ofNullable(subscriptions)
                    .filter(item -> item.getIdentifier().isMyDocument() &&
                            item.getIdentifier().getType().equalsIgnoreCase("inn"))
                    .toList();
            // With no matching subscription, the row is still added with a null value and a null
            // identifier.
            GmpSubscription data = !ObjectUtils.isEmpty(filterList) ? filterList.get(0) : null;
            documentList.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_document_inn),
                    1, data != null ? data.getIdentifier().getValue() : null,
                    true, data != null ? data.getIdentifier() : null));
        }
        if (!ObjectUtils.isEmpty(user.getSnils())) {
            documentList.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_document_snils),
                    2, user.getSnils(), false, null));
        }

        List<GmpSubscription> filterList = Stream.ofNullable(subscriptions)
                .filter(item -> item.getIdentifier().isMyDocument() &&
                        item.getIdentifier().getType().equalsIgnoreCase("driver_license"))
                .toList();
        GmpSubscription data = !ObjectUtils.isEmpty(filterList) ? filterList.get(0) : null;
        documentList.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_document_driver_license),
                3, data != null ? data.getIdentifier().getValue() : null, true,
                data != null ? data.getIdentifier() : null));
        return documentList;
    }

    /**
     * Adds one row per marked "sts" subscription, titled by its alias; with none, an empty list
     * comes back.
     */
    private List<UserProfileDocument> createCars(List<GmpSubscription> subscriptions) {
        List<UserProfileDocument> cars = new ArrayList<>();
        Stream.ofNullable(subscriptions)
                .filter(item -> item.getIdentifier().isMyDocument() &&
                        item.getIdentifier().getType().equalsIgnoreCase("sts"))
                .forEach(item -> cars.add(new UserProfileDocument(item.getIdentifier().getAlias(), 5,
                        item.getIdentifier().getValue(), true, item.getIdentifier())));
        return cars;
    }

    /**
     * Both address rows are always added, even when the profile holds no value for them.
     */
    private List<UserProfileDocument> createAddresses() {
        List<UserProfileDocument> addresses = new ArrayList<>();
        addresses.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_address_reg),
                4, user.getAddressReg(), false, null));
        addresses.add(new UserProfileDocument(FieldConverter.getString(R.string.profile_address_fact),
                4, user.getAddressFact(), false, null));
        return addresses;
    }

    private void fillCategories(List<UserProfileDocument> documentList, List<UserProfileDocument> addressList,
                                List<UserProfileDocument> transportList) {
        documents = new UserProfileCategory(UserProfileCategory.DOCUMENTS, documentList);
        addresses = new UserProfileCategory(UserProfileCategory.ADDRESSES, addressList);
        transport = new UserProfileCategory(UserProfileCategory.TRANSPORT, transportList);
        // Biometry is created with a null document list.
        biometry = new UserProfileCategory(UserProfileCategory.BIOMETRY, null);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The Bundle is not written; every value goes into the StateManager singleton under the
        // SAVE_ keys.
        StateManager.getInstance().setData(SAVE_DOCUMENTS, documents);
        StateManager.getInstance().setData(SAVE_ADDRESSES, addresses);
        StateManager.getInstance().setData(SAVE_TRANSPORT, transport);
        StateManager.getInstance().setData(SAVE_BIOMETRY, biometry);
        StateManager.getInstance().setDataList(SAVE_All_SUBSCRIPTIONS, allSubscriptions);
        StateManager.getInstance().setDataList(SAVE_MAIN_SUBSCRIPTIONS, mainSubscriptions);
        StateManager.getInstance().setData(SAVE_USER, user);
        StateManager.getInstance().setData(SAVE_USER_SUPPORT, userProfileSupport);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        documents = StateManager.getInstance().getData(SAVE_DOCUMENTS, UserProfileCategory.class);
        addresses = StateManager.getInstance().getData(SAVE_ADDRESSES, UserProfileCategory.class);
        transport = StateManager.getInstance().getData(SAVE_TRANSPORT, UserProfileCategory.class);
        biometry = StateManager.getInstance().getData(SAVE_BIOMETRY, UserProfileCategory.class);
        // TypeToken carries the generic element type, so the stored lists come back as lists of
        // GmpSubscription and MainSubscription.
        allSubscriptions = StateManager.getInstance().getDataList(SAVE_All_SUBSCRIPTIONS,
                new TypeToken<ArrayList<GmpSubscription>>() {
                }.getType());
        mainSubscriptions = StateManager.getInstance().getDataList(SAVE_MAIN_SUBSCRIPTIONS,
                new TypeToken<ArrayList<MainSubscription>>() {
                }.getType());
        user = StateManager.getInstance().getData(SAVE_USER, UserProfile.class);
        userProfileSupport = StateManager.getInstance().getData(SAVE_USER_SUPPORT, UserProfileSupport.class);
        // If the support profile was null at save time, no avatar is passed.
        getMvpView().initView(user, userProfileSupport != null ? userProfileSupport.getAvatar() : null);
    }

    @Override
    public void destroyObject() {
        // Only the six private keys are removed here; the profile and support-profile entries are
        // kept.
        StateManager.getInstance().deleteState(SAVE_DOCUMENTS);
        StateManager.getInstance().deleteState(SAVE_ADDRESSES);
        StateManager.getInstance().deleteState(SAVE_TRANSPORT);
        StateManager.getInstance().deleteState(SAVE_BIOMETRY);
        StateManager.getInstance().deleteState(SAVE_All_SUBSCRIPTIONS);
        StateManager.getInstance().deleteState(SAVE_MAIN_SUBSCRIPTIONS);
    }

    @Override
    public void openSecurityScreen() {
        AnalyticEvents.getInstance().sendUserProfileCategoryEvent("security_settings");
        getMvpView().showSecurityScreen();
    }

    @Override
    public void openDocumentsScreen() {
        // The documents screen opens only after both the subscription list and the support profile
        // have loaded; otherwise the view shows an error dialog.
        if (allSubscriptions == null || userProfileSupport == null) {
            getMvpView().showErrorDialog();
        } else {
            getMvpView().showDocumentsScreen(documents);
        }
    }

    @Override
    public void openAddressesScreen() {
        // Addresses are passed as they are, without the loaded check used for documents and
        // transport.
        getMvpView().showDocumentsScreen(addresses);
    }

    @Override
    public void openTransportScreen() {
        if (allSubscriptions == null || userProfileSupport == null) {
            getMvpView().showErrorDialog();
        } else {
            AnalyticEvents.getInstance().sendUserProfileCategoryEvent("transport");
            getMvpView().showDocumentsScreen(transport);
        }
    }

    @Override
    public void openBiometricsScreen() {
    }

    /**
     * The session ends at once, so the answer (action 108) is not awaited.
     */
    @Override
    public void revokeToken() {
        // The reply is posted as a LOGOUT_ACTION event, which onEvent has no case for.
        getDataManager().getRequestManager().revokeToken(
                RequestParams.getRevokeTokenParams(getDataManager().getAccessToken().getAccessToken()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), Action.LOGOUT_ACTION, getMvpView().getClassUniqueDeviceId()));
    }

    @Override
    public void getUserProfileSupport() {
        // Loading starts here and is ended by the handlers of later steps in the chain. The reply
        // arrives as a GET_USER_PROFILE event.
        getMvpView().startLoading();
        mDisposable = getDataManager().getUserProfileSupport(new BaseSupportApiRequestDataController(getEventBusController(),
                Action.GET_USER_PROFILE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void openChooseImageDialog() {
        AnalyticEvents.getInstance().sendOpenAvatarEditEvent();
        getMvpView().showChooseImageDialog();
    }

    @Override
    public void removeProfilePhoto() {
        // Removal sends an avatar part named profile_avatar with an empty body to the delete
        // endpoint.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("avatar", "profile_avatar",
                RequestBody.create(MediaType.parse("image/*"), ""));
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().deleteUserProfileSupportAvatar(imagePart,
                new BaseSupportApiRequestDataController(getEventBusController(), Action.DELETE_USER_PROFILE_AVATAR,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void sendProfileAvatar(Uri imageUri) {
        // The picked image is read into memory before loading starts, and its reply arrives as
        // SET_USER_PROFILE_AVATAR.
        MultipartBody.Part bodyImages = getProfileAvatarBody(imageUri);
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().setUserProfileSupportAvatar(bodyImages,
                new BaseSupportApiRequestDataController(getEventBusController(), Action.SET_USER_PROFILE_AVATAR,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void openFaqPageScreen() {
        getMvpView().startProgressDialog();
        faqPageDisposable = getDataManager().getRequestManager().getFaqPage("my_profile",
                new BaseSupportApiRequestDataController(getEventBusController(),
                        Action.GET_FAQ_PAGE, getMvpView().getClassUniqueDeviceId()));
        addDisposable(faqPageDisposable);
    }

    private MultipartBody.Part getProfileAvatarBody(Uri imageUri) {
        try {
            InputStream descriptor = context.getContentResolver().openInputStream(imageUri);
            if (descriptor != null) {
                byte[] bytes = IOUtils.toByteArray(descriptor);
                descriptor.close();
                return MultipartBody.Part.createFormData("avatar", "profile_avatar.jpg",
                        RequestBody.create(MediaType.parse("image/*"), bytes));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initOptionMenu() {
        // The FAQ menu item shows only when app info exists and its tag list holds "my_profile",
        // the same tag the FAQ request uses.
        if (getDataManager().getAppInfo() != null) {
            boolean isContainsTag = getDataManager().getAppInfo().isContainsTagInTagList("my_profile");
            getMvpView().showFaqPageMenuItem(isContainsTag);
        } else {
            getMvpView().showFaqPageMenuItem(false);
        }
    }

    @Override
    public void openCamera() {
        File imageFile = getImageFile();
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context,
                    FieldConverter.getString(R.string.file_provider_authority), imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        currentPhotoPath = "file:" + imageFile.getAbsolutePath();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera app write the photo to the shared image file instead of
        // returning a thumbnail.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        getMvpView().showCamera(cameraIntent, Constants.START_CAMERA_PICK_SCREEN);
    }

    @Override
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        getMvpView().showGallery(intent, Constants.START_GALLERY_PICK_SCREEN);
    }

    @Override
    public void openCropScreen(Uri uri) {
        // The crop output goes to the same file the camera writes, so each crop overwrites the
        // previous image.
        Uri destinationUri = Uri.fromFile(getImageFile());
        getMvpView().showCropScreen(uri, destinationUri);
    }

    /**
     * Returns a fixed path in the public Downloads directory, named profile_avatar with no
     * extension; the camera and crop flows share it.
     */
    private File getImageFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "profile_avatar");
    }
}
