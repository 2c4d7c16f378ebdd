/*
 * Drives child-mode sign-in. Stored username, password and PIN are loaded in the background, and
 * the PIN the user types is checked locally against the stored one. A match starts a chain of
 * requests whose results come back as events to onEvent: app info, then password sign-in, then
 * server time, then card list, then child card selection and age check, then binding, then user
 * profile, then success. A single mDisposable field holds whichever request is in flight, and each
 * step overwrites it. Failures in sign-in, profile, card list or binding log out and reset the PIN
 * view; failures in app info or server time let the chain continue.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter;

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
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.fingerprint.utils.FingerPrintUtils;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.IChildSignInContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class ChildSignInPresenter
    extends BaseEventBusPresenter<IChildSignInContract.View> implements IChildSignInContract.Presenter {


    /**
     * Bundle keys for saveInstanceState and restoreInstanceState; those methods write only the
     * push token, attempt count, app version and flag, and credentials are reloaded from storage
     * instead.
     */
    private static final String SAVE_PIN_CODE = "ChildSignInPresenter.SAVE_PIN_CODE";
    private static final String SAVE_USERNAME = "ChildSignInPresenter.SAVE_USERNAME";
    private static final String SAVE_PASSWORD = "ChildSignInPresenter.SAVE_PASSWORD";
    private static final String SAVE_PUSH_TOKEN = "ChildSignInPresenter.SAVE_PUSH_TOKEN";
    private static final String SAVE_ERROR_ATTEMPT_COUNT = "ChildSignInPresenter.SAVE_ERROR_ATTEMPT_COUNT";
    private static final String SAVE_USER_APP_VERSION = "ChildSignInPresenter.SAVE_USER_APP_VERSION";
    private static final String SAVE_IS_NO_FIRST_AUTH = "ChildSignInPresenter.SAVE_IS_NO_FIRST_AUTH";

    /**
     * Filled by initData and null until then; signIn treats any null credential as "not loaded
     * yet".
     */
    private String mPinCode;
    private String mUsername;
    private String mPassword;
    /**
     * Counts wrong PIN entries and survives recreation through the Bundle.
     */
    private int mErrorAttemptCount;
    private int mUserAppVersion;
    /**
     * Cleared in detachView; getContext falls back to App.mInstance when it is null.
     */
    private Context mContext = App.mInstance;
    private String mToken;

    /**
     * Slot for the request currently in flight; each request method overwrites it, and the event
     * handlers pass it to undisposable.
     */
    private Disposable mDisposable;
    /**
     * Child card picked by initChildCard; binding sends its id and the BINDING_ACTION handler
     * reads its child phone.
     */
    private Card mCard;
    /**
     * Treated as "today" by the age check; set from server time, or from the device clock if that
     * request fails.
     */
    private Calendar currentDate;

    private boolean isNoFirsAuth;

    @Inject
    public ChildSignInPresenter() {
        // Starts non-null so the field holds a value before the first request is made.
        mDisposable = Disposables.empty();
    }

    @Override
    public void detachView() {
        // Drops the context and credentials with the view, so a later attach must reload them
        // through initData.
        mContext = null;

        mDisposable = null;

        mPinCode = null;
        mUsername = null;
        mPassword = null;
        mToken = null;

        super.detachView();
    }

    private void loadDataSuccess() {
        // Fingerprint is offered only when the stored flag is set and the device reports
        // fingerprint support.
        boolean isFinger = AppStorage.getBooleanValue("is_established_finger_print", getContext());

        getMvpView().completeLoading();
        getMvpView().initView(isFinger && FingerPrintUtils.isFingerPrintAvailable(getContext()));

    }

    @Override
    public void fingerPrintDetectSuccess() {
        // Puts the stored PIN into the view as if the user had typed it; does nothing if no PIN
        // has been loaded.
        if(mPinCode != null) {
            getMvpView().initPin(mPinCode);
        }
    }

    /**
     * Loads username, password and PIN. When the matching keystore flag is set, the
     * SecurePreferences value is used unless it is null or empty, in which case the AppStorage
     * value is used; without the flag, AppStorage is read directly. The result is always true and
     * only signals completion to the observable.
     */
    private boolean initData() {
        boolean isSave = AppStorage.getBooleanValue("login_data_is_save_in_keystore", getContext());
        boolean isPinSave = AppStorage.getBooleanValue("pin_code_is_save_in_keystore", getContext());


        if(isSave) {
            mUsername = SecurePreferences.getStringValue("username", "") == null
                || SecurePreferences.getStringValue("username", "").isEmpty()
                ? AppStorage.getStringValue("username", getContext())
                : SecurePreferences.getStringValue("username", "");

            mPassword = SecurePreferences.getStringValue("password", "") == null
                || SecurePreferences.getStringValue("password", "").isEmpty()
                ? AppStorage.getStringValue("password", getContext())
                : SecurePreferences.getStringValue("password", "");

        } else {
            mUsername = AppStorage.getStringValue("username", getContext());
            mPassword = AppStorage.getStringValue("password", getContext());
        }

        if(isPinSave) {
            mPinCode = SecurePreferences.getStringValue("pin_code", "") == null
                || SecurePreferences.getStringValue("pin_code", "").isEmpty()
                ? AppStorage.getStringValue("pin_code", getContext())
                : SecurePreferences.getStringValue("pin_code", "");
        } else {
            mPinCode = AppStorage.getStringValue("pin_code", getContext());
        }

        // Reads through mContext directly, not getContext.
        mToken = AppStorage.getStringValue("push_token", mContext);

        return true;
    }

    @Override
    public void setArguments(Object... items) {
        // Expects a Boolean as the first item; a non-null but empty array or a different type
        // throws here.
        if (items != null) {
            isNoFirsAuth = (Boolean) items[0];
        }
    }

    @Override
    public void loadData() {
        getMvpView().startLoading();
        // Runs initData through Utils.makeObservable; success shows the form with the fingerprint
        // option, and any exception shows the bad-request message.
        mDisposable = Utils.makeObservable(this::initData)
            .subscribe(isInit -> loadDataSuccess(),
                throwable -> getMvpView().errorLoading(FieldConverter.getString(R.string.message_error_bad_request)));

        addDisposable(mDisposable);
    }

    @Override
    public void removeEventList() {
        // Deletes all stored pushes on the io scheduler and handles the result on the main thread;
        // success unbinds the view.
        getMvpView().startProgressDialog();
        mDisposable = getDataManager()
            .getDatabaseManager()
            .deleteAllPushes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::removeAllPushesSuccess, throwable -> errorRemovingPushes());

        addDisposable(mDisposable);
    }

    private void removeAllPushesSuccess() {
        undisposable(mDisposable);
        getMvpView().completeProgressDialog();
        getMvpView().unbind();
    }

    private void errorRemovingPushes() {
        undisposable(mDisposable);
        getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
    }

    private void initView() {
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On recreation the credentials are reloaded synchronously with no loading state; a fresh
        // start goes through loadData.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initView();
        }
    }

    @Override
    public void signIn(String pinCode) {
        // Any missing credential resets the PIN input and reloads instead of comparing.
        if (mPinCode == null || mUsername == null || mPassword == null) {
            getMvpView().unBlockPinView();
            getMvpView().clearPinCodeView();
            loadData();

        } else if (mPinCode.equalsIgnoreCase(pinCode)) {
            // Case-insensitive match; starts the chain with the app-info request, whose reply
            // arrives as GET_APP_INFO_ACTION.
            getMvpView().startProgressDialog();
            mDisposable = getDataManager()
                .getRequestManager()
                .getAppInfo(PhoneDataUtils.getPhoneData().getDeviceId(),
                    String.valueOf(61),
                    new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_APP_INFO_ACTION,
                        getMvpView().getClassUniqueDeviceId()));

            addDisposable(mDisposable);
        } else {

            // The attempt dialog appears when the count equals 5, for example on the fifth wrong
            // PIN since the last reset of this field.
            getMvpView().pinError();
            mErrorAttemptCount++;

            if (mErrorAttemptCount == 5) {
                getMvpView().showAttemptErrorDialog();
            }
        }
    }

    @Override
    public void failedSingIn() {
        // Shared failure reset: logs out the data manager and clears and unblocks the PIN input so
        // the user can try again.
        getDataManager().logout();
        getMvpView().unBlockPinView();
        getMvpView().clearPinCodeView();
    }

    public void getCardList() {
        // Result arrives as GET_CARD_LIST_ACTION and is read from the data source manager rather
        // than the event.
        mDisposable = getDataManager()
            .getCardList(true,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                    getEventBusController(),
                    Action.GET_CARD_LIST_ACTION,
                    getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getServerTime() {
        // Result arrives as GET_SERVER_TIME carrying a millisecond timestamp.
        mDisposable = getDataManager()
            .getRequestManager()
            .getCurrentServerTime(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_SERVER_TIME,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getUserProfile() {
        // Last request in the chain; its success completes sign-in.
        mDisposable = getDataManager()
            .getRequestManager()
            .getUserProfile(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(),
                Action.GET_USER_PROFILE_ACTION,
                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void binding() {
        PhoneData phoneData = PhoneDataUtils.getPhoneData();

        // Sends device data and the chosen card id; called only after initChildCard has left mCard
        // non-null.
        mDisposable = getDataManager()
            .getRequestManager()
            .binding(RequestParams.getChildBindingParams(PhoneDataUtils.getPhoneData().getDeviceId(),
                "1.0.61",
                "android",
                Build.VERSION.RELEASE,
                phoneData.getModelDevice(),
                String.valueOf(mCard.getId())),
                new BaseSupportApiRequestDataController(
                    getEventBusController(),
                    Action.BINDING_ACTION,
                    getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);

    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled, so requests made by other
        // screens do not drive this flow.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {

                        case Action.GET_SERVER_TIME: // server time
                            undisposable(mDisposable);
                            // The server timestamp in milliseconds becomes currentDate for the age
                            // check that follows.
                            long timestamp = (Long) successData.getData().getValue();
                            currentDate = Calendar.getInstance();
                            currentDate.setTimeInMillis(timestamp);

                            getCardList();
                            break;

                        case Action.GET_CARD_LIST_ACTION: // card list
                            // With no card list stored, nothing further happens for this event.
                            if (getDataManager().getDataSourceManager().getCardList() == null) {
                                break;
                            }
                            // initChildCard may leave mCard null, for example when no child card
                            // matches or the age check fails; then the empty-card screen opens.
                            initChildCard();
                            if(mCard != null) {
                                binding();
                            } else {
                                getMvpView().completeProgressDialog();
                                getMvpView().openEmptyChildCardScreen();
                            }

                            break;

                        case Action.BINDING_ACTION: // child binding
                            undisposable(mDisposable);
                            ApiToken apiToken = (ApiToken) successData.getData().getValue();

                            // Stores the returned token under "api_key".
                            AppStorage.setStringValue("api_key", apiToken.getApiToken(), getContext());

                            // The returned operator is paired with the child card's phone; without
                            // one an empty PhoneOperator is stored.
                            if(apiToken.getOperator() != null) {
                                getDataManager()
                                    .getDataSourceManager()
                                    .setPhoneOperator(new PhoneOperator(apiToken.getOperator(), mCard.getChildPhone()));
                            } else {
                                getDataManager()
                                    .getDataSourceManager()
                                    .setPhoneOperator(new PhoneOperator());
                            }
                            getUserProfile();
                            break;

                        case Action.GET_USER_PROFILE_ACTION: // user profile
                            undisposable(mDisposable);
                            UserProfile userProfile = (UserProfile) successData.getData().getValue();
                            getDataManager().setUserProfile(userProfile);

                            getMvpView().completeProgressDialog();
                            getMvpView().signInKindModeSuccess();
                            break;

                        case Action.GET_APP_INFO_ACTION: // app info
                            undisposable(mDisposable);
                            AppInfo appInfo = (AppInfo) successData.getData().getValue();

                            getDataManager().setAppInfo(appInfo);

                            // A status of true means engineering work: sign-in stops and the
                            // dialog is shown. A null appInfo or a status of false continues to
                            // password sign-in.
                            if (appInfo != null) {
                                boolean isEngineeringWork = appInfo.isStatus();
                                mUserAppVersion = appInfo.getUserAppVersion();

                                if (!isEngineeringWork) {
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

                        case Action.SIGN_IN_ACTION: // sign in
                            undisposable(mDisposable);
                            AccessToken token = (AccessToken) successData.getData().getValue();

                            // Stores the token before the next request is made.
                            getDataManager().setAccessToken(token);

                            getServerTime();

                            break;


                    }
                    break;


                case FAIL_REQUEST:
                    EventFailRequestData errorData = (EventFailRequestData) event;

                    switch (event.getActionCode()) {


                        // Sign-in and profile failures both log out and reset the PIN, then show
                        // the throwable for REQUEST_ERROR or the server's error message for the
                        // other kinds.
                        case Action.SIGN_IN_ACTION: // sign in
                        case Action.GET_USER_PROFILE_ACTION: // user profile
                            failedSingIn();
                            undisposable(mDisposable);

                            switch (errorData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;

                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getThrowable());
                                    break;

                                case UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;

                                case LOGOUT_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;
                            }

                            break;

                        // App-info failure does not block sign-in.
                        case Action.GET_APP_INFO_ACTION: // app info
                            undisposable(mDisposable);
                            signIn();
                            break;
                        case Action.GET_SERVER_TIME: // server time
                            undisposable(mDisposable);
                            // Without server time, the device clock stands in as "today".
                            currentDate = Calendar.getInstance();
                            getCardList();
                            break;

                        case Action.GET_CARD_LIST_ACTION: // card list
                            undisposable(mDisposable);
                            failedSingIn();
                            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_universal_error));
                            break;

                        // Same handling as sign-in failure: log out, reset the PIN, then show an
                        // error that matches the error kind.
                        case Action.BINDING_ACTION: // child binding
                            undisposable(mDisposable);
                            failedSingIn();

                            switch (errorData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;

                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getThrowable());
                                    break;

                                case UNAUTHORIZED_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;

                                case LOGOUT_ERROR:
                                    getMvpView().errorProgressDialog(errorData.getErrorData().getErrorMessage());
                                    break;
                            }

                            break;

                    }
                    break;
            }
        }
    }

    /**
     * The card id comes from SecurePreferences when it is non-zero, otherwise from AppStorage.
     * With id 0, the last card of child type in the list wins; otherwise the card whose id matches
     * is chosen. The age check runs only when getCardFio splits on ";" into exactly 4 parts, for
     * example "a;b;c;d", and a card that fails it is dropped.
     */
    private void initChildCard() {
        long id = SecurePreferences.getLongValue("child_card_id", 0L) != 0L
            ? SecurePreferences.getLongValue("child_card_id", 0L)
            : AppStorage.getLongValue("child_card_id", App.mInstance);


        for(Card card : getDataManager().getDataSourceManager().getCardList()) {

            if(id == 0) {
                if(card.getType().equals(Card.TYPE_CHILD_CARD)) {
                    mCard = card;
                }
            } else {
                if(card.getId() == id) {
                    mCard = card;
                }
            }

        }

        if(mCard != null && mCard.getCardFio().split(";").length == 4) {
            if(!checkChildCardOnYears(mCard)) {
                mCard = null;
            }
        }



    }

    /**
     * Counts whole days from the birthday to currentDate and accepts 0 or more days with days/365
     * at most 14, using integer division. For example, 5474 days gives 14 and is accepted, while
     * 5475 gives 15 and is rejected. Any exception, such as an unparsable birthday, counts as
     * accepted.
     */
    private boolean checkChildCardOnYears(Card card) {
        boolean isCheck;
        try {
            Date date = DateTimeUtils.formatChildServerDate(card.getChildBirthday());
            Calendar dateBirthday = Calendar.getInstance();
            dateBirthday.setTime(date);

            long result = TimeUnit.DAYS.convert(currentDate.getTimeInMillis() - dateBirthday.getTimeInMillis(), TimeUnit.MILLISECONDS);

            if(result >= 0 && result / 365 <= 14) {
                isCheck = true;
            } else {
                isCheck = false;
            }

        } catch (Exception e) {
            isCheck = true;
        }

        return isCheck;
    }

    private void signIn() {
        // Password grant with the stored credentials; the reply arrives as SIGN_IN_ACTION.
        mDisposable = getDataManager()
            .getRequestManager()
            .signIn(RequestParams.getSignInParams("password", mUsername, mPassword),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                    getEventBusController(),
                    Action.SIGN_IN_ACTION,
                    getMvpView().getClassUniqueDeviceId()));

        addDisposable(mDisposable);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Credentials are not written; restoreInstanceState reloads them from storage.
        outState.putString(SAVE_PUSH_TOKEN, mToken);
        outState.putInt(SAVE_ERROR_ATTEMPT_COUNT, mErrorAttemptCount);
        outState.putInt(SAVE_USER_APP_VERSION, mUserAppVersion);
        outState.putBoolean(SAVE_IS_NO_FIRST_AUTH, isNoFirsAuth);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Loads credentials first, then the Bundle values overwrite the push token that initData
        // read.
        initData();
        mToken = savedInstanceState.getString(SAVE_PUSH_TOKEN);
        mErrorAttemptCount = savedInstanceState.getInt(SAVE_ERROR_ATTEMPT_COUNT);
        mUserAppVersion = savedInstanceState.getInt(SAVE_USER_APP_VERSION);
        isNoFirsAuth = savedInstanceState.getBoolean(SAVE_IS_NO_FIRST_AUTH);
    }

    private Context getContext() {
        // Lazily restores the application context after detachView has cleared it.
        if (mContext == null) {
            mContext = App.mInstance;
        }

        return mContext;
    }
}
