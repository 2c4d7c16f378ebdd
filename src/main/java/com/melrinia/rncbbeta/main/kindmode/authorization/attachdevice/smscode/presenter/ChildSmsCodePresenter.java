/*
 * Runs the child-device SMS confirmation screen: it shows the target phones with a countdown and
 * sends the entered code or a resend request. Each request goes through the request manager with a
 * controller that posts its result to the event bus. onEvent then picks the next step by action
 * code, so the steps after a confirmed code run one after another. The LoginResponse from
 * setArguments supplies the session and expiry and must be present before onCreate. Credentials
 * saved after the OTP step feed sign-in, and the server time fetched later dates the age check
 * that picks the child cards to route on.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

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
import com.melrinia.rncbbeta.dataclasses.auth.ChildrenCard;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.IChildSmsCodeContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.progressdialog.ProgressDialog;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.rest.response.OtpResponse;
import com.melrinia.rncbbeta.securestorage.SecurePreferences;
import com.melrinia.rncbbeta.securestorage.SecureStorageException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.PhoneDataUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.TouchableSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ConfigPersistent
public class ChildSmsCodePresenter extends BaseEventBusPresenter<IChildSmsCodeContract.View> implements
        IChildSmsCodeContract.Presenter, ProgressDialog.OnOkButtonClickCallbackListener {

    /**
     * Dialog ids sent with the locked and expired token errors. onOkButtonClick maps each id back
     * to the view action to run when OK is tapped.
     */
    private static final int EXPIRED_DIALOG = 101;
    private static final int LOCKED_DIALOG = 102;

    /**
     * Bundle keys for the code and the timer. The LoginResponse key is used with StateManager
     * instead, and destroyObject removes that entry.
     */
    private static final String SAVE_SMS_CODE = "ChildSmsCodePresenter.SAVE_SMS_CODE";
    private static final String SAVE_TIMER = "ChildSmsCodePresenter.SAVE_TIMER";
    private static final String SAVE_LOGIN_RESPONSE_DATA = "ChildSmsCodePresenter.SAVE_LOGIN_RESPONSE_DATA";

    /**
     * Holds the session and expiry used by the OTP and resend calls. It is replaced by the new
     * response after a successful resend.
     */
    private LoginResponse mLoginResponse;
    /**
     * Shared by every request step. Each success handler disposes it before it starts the next
     * request, so only the latest request is held here.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mTimerDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();
    private Observable<Boolean> mCodeObservable;

    /**
     * Seconds elapsed in the current countdown, saved when the screen is recreated.
     */
    private long mTimerValue;
    private String mSmsCode;
    /**
     * Filled by saveUserData from the OTP response and read by signIn, so signIn can only run
     * after the OTP step.
     */
    private String mLogin;
    private String mPassword;
    /**
     * Reference date for the age check. It is the server time when that request succeeds,
     * otherwise the device clock.
     */
    private Calendar currentDate;

    /**
     * Child cards that pass the filter in the card list handler. How many there are decides which
     * screen opens.
     */
    private ArrayList<Card> allChildCards = new ArrayList<>();

    @Inject
    public ChildSmsCodePresenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_LOGIN_RESPONSE_DATA);
    }

    @Override
    public void detachView() {
        mContext = null;
        mDisposable = null;
        mValidationDisposable = null;
        mTimerDisposable = null;
        mCodeObservable = null;
        mLoginResponse = null;
        mSmsCode = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh start takes the LoginResponse set by setArguments. A recreation restores it from
        // StateManager.
        if(savedInstanceState == null) {
            initView();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void initSmsCode(String smsCode) {
        mSmsCode = smsCode;
        getMvpView().initSmsCode(mSmsCode);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mLoginResponse = StateManager.getInstance().getData(SAVE_LOGIN_RESPONSE_DATA, LoginResponse.class);
        mSmsCode = savedInstanceState.getString(SAVE_SMS_CODE);
        mTimerValue = savedInstanceState.getLong(SAVE_TIMER);
        getMvpView().initView(getPhoneNumbers(mLoginResponse.getPhones()), mLoginResponse.getExpiresIn());
        startTimer(mLoginResponse.getExpiresIn());
    }

    @Override
    public void saveInstanceState(Bundle outstate) {
        StateManager.getInstance().setData(SAVE_LOGIN_RESPONSE_DATA, mLoginResponse);
        outstate.putString(SAVE_SMS_CODE, mSmsCode);
        outstate.putLong(SAVE_TIMER, mTimerValue);
    }

    @Override
    public void setArguments(Object... arguments) {
        if (arguments != null) {
            mLoginResponse = (LoginResponse) arguments[0];
        }
    }

    @Override
    public void onOkButtonClick(int dialogId) {
        switch (dialogId) {
            case EXPIRED_DIALOG:
                getMvpView().smsTokenExpired();
                break;
            case LOCKED_DIALOG:
                getMvpView().lockedSmsToken();
                break;
        }
    }

    private void initView() {
        getMvpView().initView(getPhoneNumbers(mLoginResponse.getPhones()), mLoginResponse.getExpiresIn());
        startTimer(mLoginResponse.getExpiresIn());
    }

    /**
     * interval emits ticks 0, 1, 2 and so on, one second apart, and take stops after expiresIn of
     * them, so updateTime receives 1 through expiresIn. Before the first tick the resend link is
     * disabled and the full value is shown.
     */
    private void startTimer(int expiresIn) {
        undisposable(mTimerDisposable);
        getMvpView().updateRequestSmsButton(false, null);
        getMvpView().updateTime(String.valueOf(expiresIn), expiresIn);
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(expiresIn)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateTime(tick + 1L));
        addDisposable(mTimerDisposable);
    }

    /**
     * Shows the seconds left as expiresIn minus value. When value reaches expiresIn, the timer is
     * disposed and the resend link is enabled. For expiresIn 60, value 1 shows 59, and value 60
     * ends the countdown instead of showing 0.
     */
    private void updateTime(long value) {
        if(value != mLoginResponse.getExpiresIn()) {
            mTimerValue = value;
            getMvpView().updateTime(String.valueOf(mLoginResponse.getExpiresIn() - value), (int) (mLoginResponse.getExpiresIn() - value));
        } else {
            undisposable(mTimerDisposable);
            getMvpView().updateRequestSmsButton(true, getRequestText());
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean> observable) {
        if(observable != null) {
            mCodeObservable = observable;
            mValidationDisposable = mCodeObservable.subscribe(enabled -> getMvpView().updateEnablingButton(enabled));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void confirmCode(String smsCode) {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        mSmsCode = smsCode;
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .otp(RequestParams.getOtpParams(mSmsCode, mLoginResponse.getSession(), Build.MODEL),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void redirectSmsCode() {
        getMvpView().updateEnablingButton(false);
        getMvpView().updateEnablingSmsButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager()
                .resendOtp(RequestParams.getResendParams(mLoginResponse.getSession()),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.RESEND_OTP_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Runs after the credentials are saved. It continues with the app info request, but if the
     * LoginResponse has been cleared it shows a bad request error instead.
     */
    private void successSmsConfirm() {
        undisposable(mDisposable);
        if (mLoginResponse != null) {
            getAppInfo();
        } else {
            getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
        }
    }

    /**
     * Application context for AppStorage writes. getContext restores it from App.mInstance
     * whenever detachView has set it to null.
     */
    private Context mContext = App.mInstance;

    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }


    /**
     * Keeps the credentials in fields for signIn, then persists them. They go to SecurePreferences
     * with the flag set true, or on SecureStorageException to AppStorage with the flag false, so
     * later reads can tell which store holds them. It always returns true, and the caller uses the
     * emission only as a signal.
     */
    private boolean saveUserData(OtpResponse otpResponse) {
        mLogin = otpResponse.getUsername();
        mPassword = otpResponse.getPassword();
        try {
            SecurePreferences.setValue("username",otpResponse.getUsername());
            SecurePreferences.setValue("password", otpResponse.getPassword());
            AppStorage.setStringValue("username",otpResponse.getUsername(),getContext());
            AppStorage.setBooleanValue("login_data_is_save_in_keystore", true, getContext());
        } catch (SecureStorageException e){
            AppStorage.setStringValue("username",otpResponse.getUsername(),getContext());
            AppStorage.setStringValue("password", otpResponse.getPassword(),getContext());
            AppStorage.setBooleanValue("login_data_is_save_in_keystore", false,getContext());
        }
        return true;
    }

    /**
     * Joins the phones with commas and no spaces, so a, b and c give "a,b,c". A null or empty list
     * gives an empty string.
     */
    private String getPhoneNumbers(ArrayList<String> phones) {
        StringBuilder builder = new StringBuilder();
        if (phones != null && !phones.isEmpty()) {
            for (int i = 0; i < phones.size(); i++) {
                if (phones.size() - 1 == i) {
                    builder.append(phones.get(i));
                } else {
                    builder.append(phones.get(i)).append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * First request after the OTP succeeds. Its AppInfo decides whether sign-in follows.
     */
    private void getAppInfo() {
        mDisposable = getDataManager().getRequestManager()
                .getAppInfo(PhoneDataUtils.getPhoneData().getDeviceId(), String.valueOf(61),
                        new BaseSupportApiRequestDataController(getEventBusController(),
                                Action.GET_APP_INFO_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Signs in with the login and password saved by saveUserData. Success leads to binding.
     */
    private void signIn() {
        mDisposable = getDataManager().getRequestManager()
                .signIn(RequestParams.getSignInParams("password", mLogin, mPassword),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                                Action.SIGN_IN_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Follows binding. The stored profile is followed by the server time request.
     */
    private void getUserProfile() {
        mDisposable = getDataManager().getRequestManager()
                .getUserProfile(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_USER_PROFILE_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * The server time dates the age check on child cards. If this request fails, the device clock
     * is used and the card list is still requested.
     */
    private void getServerTime() {
        mDisposable = getDataManager().getRequestManager()
                .getCurrentServerTime(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.GET_SERVER_TIME, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * The loaded list is read from the data source manager in the GET_CARD_LIST_ACTION handler,
     * not from the event data.
     */
    private void getCardList() {
        mDisposable = getDataManager().getCardList(true, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                getEventBusController(), Action.GET_CARD_LIST_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // Events with another class id are ignored, so only replies to requests made with this
        // view's id are handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.RESEND_OTP_ACTION:
                            undisposable(mDisposable);
                            // A new LoginResponse brings a new session and expiry, and the
                            // countdown restarts from that expiry.
                            LoginResponse loginResponse = (LoginResponse) eventData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            mLoginResponse = loginResponse;
                            startTimer(mLoginResponse.getExpiresIn());
                            break;
                        case Action.OTP_ACTION:
                            undisposable(mDisposable);
                            OtpResponse otpResponse = (OtpResponse) eventData.getData().getValue();
                            // The credentials are saved inside an observable, and
                            // successSmsConfirm runs when it emits.
                            mDisposable = Utils.makeObservable(() -> saveUserData(otpResponse))
                                    .subscribe(result -> successSmsConfirm());
                            addDisposable(mDisposable);
                            break;
                        case Action.GET_APP_INFO_ACTION:
                            undisposable(mDisposable);
                            AppInfo appInfo = (AppInfo) eventData.getData().getValue();
                            getDataManager().setAppInfo(appInfo);
                            // A null AppInfo, or one whose status is false, leads to sign-in. When
                            // the status is true, no further request is made from here.
                            if (appInfo != null) {
                                if(!appInfo.isStatus()) {
                                    signIn();
                                }
                            } else {
                                signIn();
                            }
                            break;
                        case Action.SIGN_IN_ACTION:
                            undisposable(mDisposable);
                            AccessToken accessToken = (AccessToken) eventData.getData().getValue();
                            getDataManager().setAccessToken(accessToken);
                            binding();
                            break;
                        case Action.BINDING_ACTION:
                            undisposable(mDisposable);
                            // Stores the api key and the children cards from the binding reply.
                            // findChildCard later checks these children cards.
                            ApiToken apiToken = (ApiToken) eventData.getData().getValue();
                            AppStorage.setStringValue("api_key", apiToken.getApiToken(), getContext());
                            getDataManager().getDataSourceManager().setChildrenCards(apiToken.getChildrenCards());
                            getUserProfile();
                            break;
                        case Action.GET_USER_PROFILE_ACTION:
                            undisposable(mDisposable);
                            UserProfile profile = (UserProfile) eventData.getData().getValue();
                            getDataManager().setUserProfile(profile);
                            getServerTime();
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            // The server value is read as epoch milliseconds for currentDate.
                            long time = (long) eventData.getData().getValue();
                            currentDate = Calendar.getInstance();
                            currentDate.setTimeInMillis(time);
                            getCardList();
                            break;
                        case Action.GET_CARD_LIST_ACTION:
                            undisposable(mDisposable);

                            // Collect unblocked child cards whose owner is younger than 14 by server date
                            for (Card card : getDataManager().getDataSourceManager().getCardList()) {
                                if (card.getType().equals(Card.TYPE_CHILD_CARD) && !card.getBlocked()) {
                                    // A card whose getCardFio value has fewer than four
                                    // ';'-separated parts is kept without a birthday check. Only
                                    // four or more parts lead to the age test.
                                    if (card.getCardFio().split(";").length < 4) {
                                        allChildCards.add(card);
                                    } else if (card.getChildBirthday() != null && !card.getChildBirthday().isEmpty()) {
                                        try {
                                            Date date = DateTimeUtils.formatChildServerDate(card.getChildBirthday());
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(date);

                                            // Compares against currentDate field by field. A year
                                            // gap under 14 keeps the card, and a gap of exactly 14
                                            // keeps it only if the birth month and day are still
                                            // ahead. With a gap of 14, birth month 6 and server
                                            // month 5, 5 < 6 keeps the card. The same month and
                                            // day makes the day test false, so the card is
                                            // dropped.
                                            if (currentDate.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) < 14) {
                                                allChildCards.add(card);
                                            } else if (currentDate.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) == 14) {
                                                if (currentDate.get(Calendar.MONTH) < calendar.get(Calendar.MONTH)) {
                                                    allChildCards.add(card);
                                                } else if (currentDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                                                        && currentDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
                                                    allChildCards.add(card);
                                                }
                                            }

                                        } catch (Exception e) {
                                            allChildCards.add(card);
                                        }
                                    } else {
                                        allChildCards.add(card);
                                    }
                                }
                            }

                            getMvpView().completeProgressDialog();
                            // More than one card opens the chooser. Exactly one card goes to PIN
                            // setup if binding reported it as registered, otherwise to
                            // registration. No cards opens the empty screen.
                            if (allChildCards.size() > 1) {
                                getMvpView().openChooseChildScreen(allChildCards);
                            } else if (allChildCards.size() == 1) {
                                if (findChildCard(allChildCards.get(0).getId())) {
                                    getMvpView().openSetPin();
                                } else {
                                    getMvpView().openRegisterScreen(allChildCards.get(0));
                                }
                            } else {
                                getMvpView().openEmptyChildCardScreen();
                            }

                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData data = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // Resend and confirm failures share one mapping. Locked and expired token
                        // errors open dialogs with this presenter as listener, so OK leads to
                        // onOkButtonClick. The other kinds show their message or throwable.
                        case Action.RESEND_OTP_ACTION:
                        case Action.OTP_ACTION:
                            undisposable(mDisposable);
                            switch (data.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(data.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, data.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, data.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                        case Action.GET_SERVER_TIME:
                            undisposable(mDisposable);
                            currentDate = Calendar.getInstance();

                            getCardList();
                            break;
                        case Action.GET_CARD_LIST_ACTION:
                            undisposable(mDisposable);
                            switch (data.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(data.getThrowable());
                                    break;
                                case ATTEMPT_COUNT_ERROR:
                                    getMvpView().errorProgressDialog(data.getErrorData().getErrorMessage());
                                    break;
                                case LOCKED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(LOCKED_DIALOG, this, data.getErrorData().getErrorMessage());
                                    break;
                                case EXPIRED_SMS_TOKEN_ERROR:
                                    getMvpView().errorProgressDialog(EXPIRED_DIALOG, this, data.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    // Every finished request for this view, whether it succeeded or failed, turns
                    // both buttons back on.
                    getMvpView().updateEnablingButton(true);
                    getMvpView().updateEnablingSmsButton(true);
                    break;
            }
        }
    }

    /**
     * Builds the resend label. The whole string gets an underline and a touchable span whose click
     * calls the view's redirectSmsCode.
     */
    private SpannableString getRequestText() {
        SpannableString requestSmsText = new SpannableString(FieldConverter.getString(R.string.attach_child_redirect_sms));
        int accentColor = FieldConverter.getColor(R.color.wisteria);
        int primaryColor = FieldConverter.getColor(R.color.wisteria);
        TouchableSpan touchableSpan = new TouchableSpan(accentColor, FieldConverter.getColor(R.color.white), primaryColor, FieldConverter.getColor(R.color.white)) {

            @Override
            public void onClick(View textView) {
                getMvpView().redirectSmsCode();
            }
        };
        requestSmsText.setSpan(touchableSpan, 0, FieldConverter.getString(R.string.attach_child_redirect_sms).length(), 0);
        requestSmsText.setSpan(new UnderlineSpan(), 0, FieldConverter.getString(R.string.attach_child_redirect_sms).length(), 0);
        return requestSmsText;
    }

    /**
     * Returns true only when the children cards from binding hold an entry with register true
     * whose card id, parsed as a long, equals id. Entries with a null register are skipped, and a
     * null or empty list gives false.
     */
    private boolean findChildCard(long id) {
        if (getDataManager().getDataSourceManager().getChildrenCards() != null
                && !getDataManager().getDataSourceManager().getChildrenCards().isEmpty()) {
            for (ChildrenCard childrenCard : getDataManager().getDataSourceManager().getChildrenCards()) {
                if (childrenCard.getRegister() != null) {
                    if (childrenCard.getRegister()) {
                        if (Long.parseLong(childrenCard.getCardId()) == id) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Binds this device with its id, the platform name, the OS release and the model. The reply
     * carries the api key and the children cards.
     */
    private void binding() {
        PhoneData phoneData = PhoneDataUtils.getPhoneData();
        mDisposable = getDataManager().getRequestManager()
                .binding(RequestParams.getBindingParams(PhoneDataUtils.getPhoneData().getDeviceId(), "1.0.61",
                        "android", Build.VERSION.RELEASE, phoneData.getModelDevice()),
                        new BaseSupportApiRequestDataController(getEventBusController(), Action.BINDING_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }
}
