/*
 * Drives the PIN sign-in screen: it loads stored credentials and the push token, checks an entered
 * PIN against the stored PIN, and then runs a chain of server requests whose results come back as
 * event-bus events handled in onEvent. Each request method stores its subscription in mDisposable
 * and tags its request controller with an Action code and the view's unique id, and onEvent picks
 * the next request by that code. The chain runs app info, sign in, user profile, then permissions
 * and/or products, device binding, push subscription, public notification and onboarding. The
 * isNoFirsAuth flag, deep-link parameters and the kind-mode flag decide which of these steps run.
 * Failures of the sign-in, profile, products and permissions requests stop the chain, while
 * failures of the other steps move on to the next step.
 */
package com.melrinia.rncbbeta.main.authorization.signin.presenter;

import android.content.Context;
import android.os.Build;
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
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.PhoneData;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.auth.ApiToken;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.main.authorization.signin.ISignInContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.OnBoardingResponse;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Only the push token, error count, app version and isNoFirsAuth survive view recreation through
 * saveInstanceState and restoreInstanceState; username, password and PIN are not written to the
 * Bundle and are reloaded from storage instead.
 */
@ConfigPersistent
public class SignInPresenter extends BaseEventBusPresenter<ISignInContract.View>
        implements ISignInContract.Presenter {

        /**
         * Bundle keys for the state written in saveInstanceState; the class-name prefix keeps them
         * apart from other entries in the same Bundle.
         */
        private static final String SAVE_IS_NO_FIRST_AUTH = "SignInPresenter.SAVE_IS_NO_FIRST_AUTH";
        private static final String SAVE_ERROR_ATTEMPT_COUNT = "SignInPresenter.SAVE_ERROR_ATTEMPT_COUNT";
        private static final String SAVE_USER_APP_VERSION = "SignInPresenter.SAVE_USER_APP_VERSION";
        private static final String SAVE_USERNAME = "SignInPresenter.SAVE_USERNAME";
        private static final String SAVE_PASSWORD = "SignInPresenter.SAVE_PASSWORD";
        private static final String SAVE_PIN_CODE = "SignInPresenter.SAVE_PIN_CODE";
        private static final String SAVE_PUSH_TOKEN = "SignInPresenter.SAVE_PUSH_TOKEN";

        /**
         * Starts as the application instance; detachView clears it and getContext falls back to
         * App.mInstance again when it is null.
         */
        private Context mContext = App.mInstance;
        /**
         * Holds the subscription of the most recent request: each request method overwrites it,
         * and the handler for that request's event passes it to undisposable, so it only ever
         * tracks one request at a time while addDisposable also registers every subscription with
         * the base presenter.
         */
        private Disposable mDisposable = Disposables.empty();

        /**
         * Filled by loadCredentials; signIn(String) needs all three of these fields non-null
         * before it compares the PIN, and otherwise reloads them through loadData.
         */
        private String mPinCode;
        private String mUsername;
        private String mPassword;
        /**
         * Read from the "push_token" storage entry by initData, replaced by the current Firebase
         * token in pushSubscribe, and written back to "push_token" only after a successful push
         * subscription.
         */
        private String mToken;
        /**
         * Counts wrong PIN entries and is carried through the Bundle, so rotating the screen does
         * not reset it.
         */
        private int mErrorAttemptCount;
        /**
         * Copied from the AppInfo response and carried through the Bundle.
         */
        private int mUserAppVersion;
        /**
         * Set from setArguments. When false, the profile step goes to permissions when there is no
         * deep link, and push subscription is followed by the public notification and onboarding
         * steps; when true, the chain finishes right after push subscription.
         */
        private boolean isNoFirsAuth;

        @Inject
        public SignInPresenter() {
        }


        @Override
        public void detachView() {
                // Drops the context, credentials, PIN and token held by the presenter before the
                // base class detaches the view.
                mContext = null;
                mDisposable = null;
                mPinCode = null;
                mUsername = null;
                mPassword = null;
                mToken = null;
                super.detachView();
        }

        /**
         * Logs out through the data manager and resets the PIN input so the user can enter it
         * again; onEvent calls it first when the sign-in, profile, products or permissions request
         * fails.
         */
        @Override
        public void failedSingIn() {
                getDataManager().logout();
                getMvpView().unBlockPinView();
                getMvpView().clearPinCodeView();
        }

        /**
         * Puts the stored PIN into the PIN view, so the user does not type it; nothing happens
         * until loadCredentials has filled mPinCode.
         */
        @Override
        public void fingerPrintDetectSuccess() {
                if (mPinCode != null) {
                        getMvpView().initPin(mPinCode);
                }
        }

        /**
         * Runs initData through Utils.makeObservable and keeps the loading state shown until it
         * emits. Success configures the view in loadDataSuccess, and any error shows the
         * bad-request message instead.
         */
        @Override
        public void loadData() {
                getMvpView().startLoading();
                mDisposable = Utils.makeObservable(this::initData)
                        .subscribe(d -> {
                        loadDataSuccess();
                        }, throwable -> {
                        getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_bad_request));
                        });
                        addDisposable(mDisposable);
        }

        /**
         * A non-null Bundle means the view was recreated, so state is restored from it and the
         * credentials are reloaded; only the first start shows loading and calls initView on the
         * view.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
                if (savedInstanceState != null) {
                        restoreInstanceState(savedInstanceState);
                } else {
                        initView();
                }
        }

        @Override
        public void onEvent(Event event) {
                // Only events whose class unique id equals this view's id are handled, so
                // responses to requests sent by other screens are ignored.
                if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
                        switch (event.getEventType()) {
                                case SUCCESS_REQUEST:
                                        EventSuccessRequestData eventSuccessRequest = (EventSuccessRequestData) event;
                                        switch (event.getActionCode()) {
                                                // The access token is stored in the data manager
                                                // before the profile request is sent.
                                                case Action.SIGN_IN_ACTION: // sign in
                                                        undisposable(mDisposable);
                                                        AccessToken token = (AccessToken) eventSuccessRequest.getData().getValue();
                                                        getDataManager().setAccessToken(token);
                                                        getUserProfile();
                                                        break;
                                                case Action.GET_USER_PROFILE_ACTION: // user profile
                                                        undisposable(mDisposable);
                                                        UserProfile userProfile = (UserProfile) eventSuccessRequest.getData().getValue();
                                                        getDataManager().setUserProfile(userProfile);
                                                        // Example: a first authorization (isNoFirsAuth
                                                        // false) with no deep link goes to permissions and
                                                        // then binding; a repeat authorization, or any
                                                        // pending deep link, fetches the products first.
                                                        if (!isNoFirsAuth && getDataManager().getDeepLinkParams() == null) {
                                                                getUserPermissions();
                                                        } else {
                                                                getMyProduct();
                                                        }
                                                        break;
                                                case Action.GET_USER_PERMISSIONS_ACTION: // user permissions
                                                        undisposable(mDisposable);
                                                        ArrayList permissions = (ArrayList) eventSuccessRequest.getData().getValue();
                                                        getMvpView().setUserPermissions(permissions);
                                                        // In kind mode the flow ends here with
                                                        // signInKindModeSuccess, skipping binding, push
                                                        // subscription, public notification and onboarding.
                                                        if (AppStorage.getBooleanValue("is_enable_kind_mode", getContext())) {
                                                                getMvpView().completeProgressDialog();
                                                                getMvpView().signInKindModeSuccess();
                                                        } else {
                                                                binding();
                                                        }
                                                        break;
                                                case Action.GET_MY_PRODUCT_DATA: // my products
                                                        undisposable(mDisposable);
                                                        // With no deep link the products lead straight to
                                                        // binding; with a deep link they lead to
                                                        // permissions, which then either bind or finish in
                                                        // kind mode.
                                                        if (getDataManager().getDeepLinkParams() == null) {
                                                                binding();
                                                        } else {
                                                                getUserPermissions();
                                                        }
                                                        break;
                                                case Action.GET_APP_INFO_ACTION: // app info
                                                        undisposable(mDisposable);
                                                        AppInfo appInfo = (AppInfo) eventSuccessRequest.getData().getValue();
                                                        getDataManager().setAppInfo(appInfo);
                                                        // A status of true blocks sign in: the PIN view is
                                                        // reset and the engineering-work dialog is shown. A
                                                        // status of false, or a null AppInfo, proceeds to
                                                        // the real sign-in request.
                                                        if (appInfo != null) {
                                                                boolean isNeedDialogEngineeringWork = appInfo.isStatus();
                                                                mUserAppVersion = appInfo.getUserAppVersion();
                                                                if (!isNeedDialogEngineeringWork) {
                                                                        signIn();
                                                                } else {
                                                                        getMvpView().unBlockPinView();
                                                                        getMvpView().clearPinCodeView();
                                                                        getMvpView().completeProgressDialog();
                                                                        getMvpView().showEngineeringWorkDialog();
                                                                }
                                                        } else {
                                                                signIn();
                                                        }
                                                        break;
                                                case Action.GET_ONBOARD: // onboarding
                                                        undisposable(mDisposable);
                                                        OnBoardingResponse onBoardResponse = (OnBoardingResponse) eventSuccessRequest.getData().getValue();
                                                        ArrayList<OnBoardItem> itemOnBoard = onBoardResponse.getItems();
                                                        // Onboarding items are stored only when the list is
                                                        // non-empty, but sign in completes either way.
                                                        if (itemOnBoard != null && itemOnBoard.size() > 0) {
                                                                getDataManager().setOnBoardItems(itemOnBoard);
                                                        }
                                                        getMvpView().completeProgressDialog();
                                                        getMvpView().signInSuccess();
                                                        break;
                                                case Action.SUBSCRIBE_PUSH_ACTION: // push subscription
                                                        undisposable(mDisposable);
                                                        // The value saved is the token that pushSubscribe
                                                        // just sent, so the stored token matches the
                                                        // subscribed one.
                                                        AppStorage.setStringValue("push_token", mToken, getContext());
                                                        // First authorizations continue to the public
                                                        // notification and onboarding steps; repeat ones
                                                        // finish sign in here.
                                                        if (!isNoFirsAuth) {
                                                                getPubNotification();
                                                        } else {
                                                                getMvpView().completeProgressDialog();
                                                                getMvpView().signInSuccess();
                                                        }
                                                        break;
                                                case Action.BINDING_ACTION: // device binding
                                                        undisposable(mDisposable);
                                                        ApiToken apiToken = (ApiToken) eventSuccessRequest.getData().getValue();
                                                        // The API key is saved under "api_key" and the
                                                        // children cards are handed to the data source
                                                        // manager before push subscription starts.
                                                        AppStorage.setStringValue(
                                                                "api_key", apiToken.getApiToken(), getContext());
                                                        getDataManager().getDataSourceManager().setChildrenCards(apiToken.getChildrenCards());
                                                        pushSubscribe();
                                                        break;
                                                case Action.GET_PUB_NOTIFICATION: // public notification
                                                        PublicNotification notification =
                                                        (PublicNotification) eventSuccessRequest.getData().getValue();
                                                        if (notification != null) {
                                                                // A notification whose id is 0 is not stored; the
                                                                // onboarding check follows whether or not a
                                                                // notification came back.
                                                                if (notification.getId() != 0L) {
                                                                        getDataManager().setPubNotification(notification);
                                                                }
                                                        }
                                                        checkOnBoarding();
                                                        break;
                                        }
                                        break;
                                case FAIL_REQUEST:
                                        EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                                        switch (event.getActionCode()) {
                                                // A failure of any of these four core requests logs
                                                // out, resets the PIN view and shows an error, and
                                                // no further request is made.
                                                case Action.SIGN_IN_ACTION:
                                                case Action.GET_MY_PRODUCT_DATA:
                                                case Action.GET_USER_PROFILE_ACTION:
                                                case Action.GET_USER_PERMISSIONS_ACTION:
                                                        failedSingIn();
                                                        undisposable(mDisposable);
                                                        // Request errors show the throwable itself; the
                                                        // default, unauthorized and logout kinds show the
                                                        // message from the error data.
                                                        switch (eventFailRequestData.getErrorKind()) {
                                                                case DEFAULT_ERROR:
                                                                        getMvpView().errorProgressDialog(
                                                                        eventFailRequestData.getErrorData().getErrorMessage());
                                                                        break;
                                                                case REQUEST_ERROR:
                                                                        getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                                                        break;
                                                                case UNAUTHORIZED_ERROR:
                                                                        getMvpView().errorProgressDialog(
                                                                        eventFailRequestData.getErrorData().getErrorMessage());
                                                                        break;
                                                                case LOGOUT_ERROR:
                                                                        getMvpView().errorProgressDialog(
                                                                        eventFailRequestData.getErrorData().getErrorMessage());
                                                                        break;
                                                        }
                                                        break;
                                                // A failed app info request does not block sign in;
                                                // it goes on as if no engineering work was reported.
                                                case Action.GET_APP_INFO_ACTION:
                                                        undisposable(mDisposable);
                                                        signIn();
                                                        break;
                                                case Action.GET_ONBOARD:
                                                        undisposable(mDisposable);
                                                        getMvpView().completeProgressDialog();
                                                        getMvpView().signInSuccess();
                                                        break;
                                                // Same branching as a successful subscription,
                                                // except that no push token is saved.
                                                case Action.SUBSCRIBE_PUSH_ACTION:
                                                        undisposable(mDisposable);
                                                        if (!isNoFirsAuth) {
                                                                getPubNotification();
                                                        } else {
                                                                getMvpView().completeProgressDialog();
                                                                getMvpView().signInSuccess();
                                                        }
                                                        break;
                                                case Action.GET_PUB_NOTIFICATION:
                                                        undisposable(mDisposable);
                                                        checkOnBoarding();
                                                        break;
                                                // A binding failure skips push subscription. First
                                                // authorizations also skip the public notification
                                                // and go straight to the onboarding check.
                                                case Action.BINDING_ACTION:
                                                        undisposable(mDisposable);
                                                        if (!isNoFirsAuth) {
                                                                checkOnBoarding();
                                                        } else {
                                                                getMvpView().completeProgressDialog();
                                                                getMvpView().signInSuccess();
                                                        }
                                                        break;
                                        }
                                        break;
                        }
                }
        }

        /**
         * Runs after binding succeeds. With Google services available, the current Firebase token
         * is sent for subscription; if that token is null or empty, the stored push token is
         * removed and only the progress dialog is closed. Without Google services, the stored
         * token is removed and the flow continues the same way as after a subscription.
         */
        public void pushSubscribe() {
                if (getMvpView().isGoogleServiceAvailable()) {
                        // FirebaseInstanceId.getToken can return null while the token has not been
                        // generated yet, which is why the next line checks for it.
                        mToken = FirebaseInstanceId.getInstance().getToken();
                        if (mToken != null && !mToken.isEmpty()) {
                                subscribeToPushRequest(mToken);
                        } else {
                                getMvpView().completeProgressDialog();
                                AppStorage.removeDataByKey("push_token", App.mInstance);
                        }
                } else {
                        AppStorage.removeDataByKey("push_token", App.mInstance);
                        if (!isNoFirsAuth) {
                                getPubNotification();
                        } else {
                                getMvpView().completeProgressDialog();
                                getMvpView().signInSuccess();
                        }
                }
        }

        /**
         * Deletes all stored pushes on an io thread and handles the result on the main thread.
         * Success closes the dialog and calls unbind on the view; failure shows the generic error
         * message.
         */
        @Override
        public void removeEventList() {
                getMvpView().startProgressDialog();
                mDisposable = getDataManager().getDatabaseManager().deleteAllPushes()
                         .subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(this::removeAllPushesSuccess, e -> errorRemovingPushes());
                addDisposable(mDisposable);
        }

        @Override
        public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
                mToken = savedInstanceState.getString(SAVE_PUSH_TOKEN);
                // Credentials are not in the Bundle, so they are reloaded from storage through
                // Utils.makeObservable, and both the result and any error are ignored.
                addDisposable(Utils.makeObservable(this::loadCredentials)
                        .subscribe(d -> {
                        }, throwable -> {
                        }));
                // Bundle.getInt and getBoolean return 0 and false for missing keys, so a Bundle
                // without these entries resets the counters and treats the sign in as a first
                // authorization.
                mErrorAttemptCount = savedInstanceState.getInt(SAVE_ERROR_ATTEMPT_COUNT);
                mUserAppVersion = savedInstanceState.getInt(SAVE_USER_APP_VERSION);
                isNoFirsAuth = savedInstanceState.getBoolean(SAVE_IS_NO_FIRST_AUTH);
        }

        @Override
        public void saveInstanceState(Bundle outState) {
                outState.putString(SAVE_PUSH_TOKEN, mToken);
                outState.putInt(SAVE_ERROR_ATTEMPT_COUNT, mErrorAttemptCount);
                outState.putInt(SAVE_USER_APP_VERSION, mUserAppVersion);
                outState.putBoolean(SAVE_IS_NO_FIRST_AUTH, isNoFirsAuth);
        }

        @Override
        public void setArguments(Object... args) {
                if (args != null) {
                        // Only the first argument is read, and it must be a Boolean: an empty
                        // array throws ArrayIndexOutOfBoundsException and a null element throws on
                        // unboxing.
                        isNoFirsAuth = (Boolean) args[0];
                }
        }

        @Override
        public void signIn(String pin) {
                // Without loaded credentials the PIN cannot be checked, so the view is reset and
                // loadData reloads everything; the user then has to enter the PIN again.
                if (mPinCode != null && mUsername != null && mPassword != null) {
                        // The comparison ignores case. Example: the fifth wrong entry raises the
                        // count to 5 and shows the attempt dialog; a sixth raises it to 6 and only
                        // marks the PIN error again.
                        if (mPinCode.equalsIgnoreCase(pin)) {
                                getMvpView().startProgressDialog();
                                // The app info request comes before the credentials are sent, so
                                // an engineering-work status can stop sign in before any sign-in
                                // request is made.
                                mDisposable = getDataManager().getRequestManager().getAppInfo(
                                        PhoneDataUtils.getPhoneData().getDeviceId(),
                                        String.valueOf(61),
                                        new BaseSupportApiRequestDataController(
                                                getEventBusController(),
                                                Action.GET_APP_INFO_ACTION,
                                                getMvpView().getClassUniqueDeviceId()
                                        )
                                );
                                addDisposable(mDisposable);
                        } else {
                                getMvpView().pinError();
                                mErrorAttemptCount++;
                                if (mErrorAttemptCount == 5) {
                                        getMvpView().showAttemptErrorDialog();
                                }
                        }
                } else {
                        getMvpView().unBlockPinView();
                        getMvpView().clearPinCodeView();
                        loadData();
                }
        }

        /**
         * Sends the literal "password" with the stored username and password; the result returns
         * to onEvent as SIGN_IN_ACTION, and on success the profile request follows.
         */
        private void signIn() {
                mDisposable = getDataManager().getRequestManager().signIn(
                        RequestParams.getSignInParams("password", mUsername, mPassword),
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SIGN_IN_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * Registers the device with its id, fixed version strings, platform "android", the OS
         * release and the device model. PhoneDataUtils.getPhoneData is called twice, once for the
         * id and once for the instance whose model is sent.
         */
        private void binding() {
                        PhoneData phoneData = PhoneDataUtils.getPhoneData();
                        mDisposable = getDataManager().getRequestManager().binding(
                        RequestParams.getBindingParams(
                        PhoneDataUtils.getPhoneData().getDeviceId(),
                        "1.0.61",
                        "android",
                        Build.VERSION.RELEASE,
                        phoneData.getModelDevice()
                        ),
                        new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.BINDING_ACTION,
                        getMvpView().getClassUniqueDeviceId()
                        )
                );
                addDisposable(mDisposable);
        }

        private void checkOnBoarding() {
                // Example: a stored "last_onboarded_version" of 60 is below 61, so the onboarding
                // items are requested; a stored value of 61 or higher finishes sign in at once.
                int currentVersion = 61;
                int onBoardVersion = AppStorage.getIntValue
                ("last_onboarded_version",
         mContext
        );
                if (onBoardVersion < currentVersion) {
                        getOnBoard();
                } else {
                        getMvpView().completeProgressDialog();
                        getMvpView().signInSuccess();
                }
        }

        /**
         * Called when deleting the pushes fails; it releases the request and shows the generic
         * error in the progress dialog.
         */
        private void errorRemovingPushes() {
                undisposable(mDisposable);
                getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
        }

        /**
         * Lets code that runs after detachView still reach the application context.
         */
        private Context getContext() {
                if (mContext == null) {
                        mContext = App.mInstance;
                }
                return mContext;
        }

        /**
         * Products are fetched through the data manager rather than the request manager; the
         * result arrives in onEvent as GET_MY_PRODUCT_DATA. The Melrinia controllers also receive
         * the app data manager, while the support-API controllers do not.
         */
        private void getMyProduct() {
                mDisposable = getDataManager().getMyProductData(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_MY_PRODUCT_DATA,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * Requests the onboarding items for 61 and "android"; both the success and failure of
         * GET_ONBOARD end in signInSuccess.
         */
        private void getOnBoard() {
                mDisposable = getDataManager().getRequestManager().getOnBoard(
                        61,
                        "android",
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.GET_ONBOARD,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * The result arrives as GET_PUB_NOTIFICATION, and both success and failure continue to the
         * onboarding check.
         */
        private void getPubNotification() {
                mDisposable = getDataManager().getRequestManager().getPubNotification(
                        new BaseSupportApiRequestDataController(
                                getEventBusController(),
                                Action.GET_PUB_NOTIFICATION,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * The result arrives as GET_USER_PERMISSIONS_ACTION, and its failure stops sign in like
         * the core requests.
         */
        private void getUserPermissions() {
                mDisposable = getDataManager().getRequestManager().getUserPermissions(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_USER_PERMISSIONS_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * Sent right after the access token is stored; the result arrives as
         * GET_USER_PROFILE_ACTION.
         */
        private void getUserProfile() {
                mDisposable = getDataManager().getRequestManager().getUserProfile(
                        new BaseMelriniaRequestDataController(
                                getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.GET_USER_PROFILE_ACTION,
                                getMvpView().getClassUniqueDeviceId()
                ));
                addDisposable(mDisposable);
        }

        /**
         * Loads the credentials and the stored push token; it always returns true so that
         * makeObservable has a value to emit to loadData's subscriber.
         */
        private boolean initData() {
                loadCredentials();
                mToken = AppStorage.getStringValue("push_token", mContext);
                return true;
        }

        /**
         * For each of username, password and PIN, a keystore flag picks the source. When the flag
         * is set, the SecurePreferences value is used unless it is null or empty, in which case
         * the AppStorage value is used; when the flag is not set, only AppStorage is read.
         * Example: with the login flag set and an empty SecurePreferences username, mUsername
         * takes the AppStorage username. The method always returns true.
         */
        private boolean loadCredentials() {
                boolean isStorageSave = AppStorage.getBooleanValue(
                        "login_data_is_save_in_keystore", getContext());
                boolean isStoragePinCode = AppStorage.getBooleanValue(
                        "pin_code_is_save_in_keystore", getContext());
                if (isStorageSave) {
                        // SecurePreferences is read up to three times per value: twice for the
                        // null and empty checks and once more when its value is chosen.
                        mUsername = SecurePreferences.getStringValue(
                                "username", "") == null ||
                                SecurePreferences.getStringValue(
                                        "username", "").isEmpty() ?
                                AppStorage.getStringValue("username", getContext()) :
                                SecurePreferences.getStringValue("username", "");
                        mPassword = SecurePreferences.getStringValue(
                                "password", "") == null ||
                                SecurePreferences.getStringValue(
                                        "password", "").isEmpty() ?
                                AppStorage.getStringValue("password", getContext()) :
                                SecurePreferences.getStringValue("password", "");
                } else {
                        mUsername = AppStorage.getStringValue("username", getContext());
                        mPassword = AppStorage.getStringValue("password", getContext());
                }
                if (isStoragePinCode) {
                        mPinCode = SecurePreferences.getStringValue(
                                "pin_code", "") == null ||
                                SecurePreferences.getStringValue(
                                        "pin_code", "").isEmpty() ?
                                AppStorage.getStringValue("pin_code", getContext()) :
                                SecurePreferences.getStringValue("pin_code", "");
                } else {
                        mPinCode = AppStorage.getStringValue("pin_code", getContext());
                }
                return true;
        }

        private void initView() {
                loadData();
        }

        /**
         * Fingerprint sign in is offered only when the user has set it up and the device currently
         * supports it.
         */
        private void loadDataSuccess() {
                boolean isUseFinger = AppStorage.getBooleanValue("is_established_finger_print", getContext());
                getMvpView().completeLoading();
                getMvpView().initView(isUseFinger && FingerPrintUtils.isFingerPrintAvailable(getContext()));
        }

        /**
         * Runs after all pushes are deleted; it releases the request, closes the dialog and calls
         * unbind on the view.
         */
        private void removeAllPushesSuccess() {
                undisposable(mDisposable);
                getMvpView().completeProgressDialog();
                getMvpView().unbind();
        }

        /**
         * Sends the token with the fixed values -1, -1, -1, -1 and 3 and the device model; a null
         * or empty token only closes the progress dialog.
         */
        private void subscribeToPushRequest(String token) {
                if (token != null && !token.isEmpty()) {
                        mDisposable = getDataManager().getRequestManager().subscribePush(
                                RequestParams.getSubscribePushParams(
                                        token, -1, -1, -1, -1,
                                        PhoneDataUtils.getPhoneData().getModelDevice(),
                                        3
                                ),
                                new BaseSupportApiRequestDataController(
                                        getEventBusController(),
                                        Action.SUBSCRIBE_PUSH_ACTION,
                                        getMvpView().getClassUniqueDeviceId()
                        ));
                        addDisposable(mDisposable);
                } else {
                        getMvpView().completeProgressDialog();
                }
        }

}
