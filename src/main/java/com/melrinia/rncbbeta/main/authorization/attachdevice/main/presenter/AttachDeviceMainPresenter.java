/*
 * Drives the attach-device screen by starting requests through the request manager, each tagged
 * with an action code and the view's unique id, and reacting to their results as events from the
 * event bus. login sends either the device-attach login or the credential check. The choice
 * depends on the change-PIN flag, which comes from the arguments and is kept across recreation.
 * The demo path chains three requests, each started from the success event of the one before.
 * Along the way it stores the token and the profile on the data manager and ends by handing the
 * permissions to the view. mDisposable holds the most recently started request and is released
 * when that request's event arrives.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.auth.Credential;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.IAttachDeviceMainContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.LoginResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Attaches the device with a login and password (101), checks them before a PIN change (146), or
 * signs in with the demo account: token (104), profile (132), permissions (173).
 */
@ConfigPersistent
public class AttachDeviceMainPresenter extends BaseEventBusPresenter<IAttachDeviceMainContract.View>
        implements IAttachDeviceMainContract.Presenter {

    private static final String SAVE_IS_CHANGE_PIN = "AttachDeviceMainPresenter.SAVE_IS_CHANGE_PIN";

    /**
     * Both start as empty disposables rather than null, so they hold a usable value before the
     * first request or subscription.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mLoginObservable;
    private Observable<Boolean> mPasswordObservable;

    /**
     * This flag chooses the branch in login and is passed to the view. It is set from the
     * arguments and saved in the instance bundle.
     */
    private boolean isChangePin;

    @Inject
    public AttachDeviceMainPresenter() {
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mValidationDisposable = null;
        mLoginObservable = null;
        mPasswordObservable = null;
        super.detachView();
    }

    @Override
    public boolean isChangePin() {
        return isChangePin;
    }

    @Override
    public void onViewResumed() {
        getMvpView().initView(isChangePin);
    }

    @Override
    public void login(String login, String password) {
        // The button stays disabled until a FINISH_REQUEST event or a new validation emission
        // enables it again, which blocks a second login while one is running.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        if (!isChangePin) {
            // 101: login that attaches the device, answered with an SMS session
            mDisposable = getDataManager().getRequestManager()
                    .login(RequestParams.getLoginParams(login, password),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.ATTACH_DEVICE_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
        } else {
            // 146: credential check before a PIN change
            mDisposable = getDataManager().getRequestManager()
                    .checkLoginAndPassword(new Credential(login, password),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.CHECK_LOGIN_AND_PASSWORD_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
        }
        addDisposable(mDisposable);
    }

    @Override
    public void getAccessToken(String login, String password) {
        getMvpView().startProgressDialog();
        // The grant type "password" is sent with the demo credentials. Success arrives as
        // SIGN_IN_ACTION in onEvent, which starts the profile request; this path leaves the
        // button's state unchanged.
        mDisposable = getDataManager().getRequestManager()
                .signIn(RequestParams.getSignInParams("password", login, password),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.SIGN_IN_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both branches end in initView. Only a recreated screen first reads the flag back; a new
        // one keeps the value setArguments gave it.
        if (savedInstanceState == null) {
            getMvpView().initView(isChangePin);
        } else {
            restoreInstanceState(savedInstanceState);
            getMvpView().initView(isChangePin);
        }
    }

    /**
     * Index 0 must be the login stream and index 1 the password stream.
     */
    @Override
    public void setValidationFields(Observable<Boolean>... observables) {
        // With a null array no validation stream is wired, and the button is then driven only by
        // login and FINISH_REQUEST.
        if (observables != null) {
            mLoginObservable = observables[0];
            mPasswordObservable = observables[1];
            // combineLatest emits only after each field has emitted at least once, and again on
            // every change after that. For example, login true with password false disables the
            // button; only true and true enables it.
            mValidationDisposable = Observable.combineLatest(mLoginObservable, mPasswordObservable,
                    (login, password) -> login & password)
                    .subscribe(enable -> getMvpView().updateEnablingButton(enable));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events that carry another unique id are ignored, so only requests started with this
        // view's id are handled.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData success = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case Action.ATTACH_DEVICE_ACTION: // login
                        // Each success first releases the finished request's subscription, before
                        // mDisposable is reused for a next request.
                        undisposable(mDisposable);
                        LoginResponse loginResponse = (LoginResponse) success.getData().getValue();
                        getMvpView().completeProgressDialog();
                        getMvpView().attachDeviceSuccess(loginResponse);
                        break;
                    case Action.CHECK_LOGIN_AND_PASSWORD_ACTION: // login and password check
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        getMvpView().openChangePinScreen(isChangePin);
                        break;
                    case Action.SIGN_IN_ACTION: // demo token
                        undisposable(mDisposable);
                        // The token is stored before the profile request is started. The progress
                        // dialog stays open through the profile and permission steps and is
                        // completed only when the permissions arrive.
                        getDataManager().setAccessToken((AccessToken) success.getData().getValue());
                        getUserProfile();
                        break;
                    case Action.GET_USER_PROFILE_ACTION: // user profile
                        undisposable(mDisposable);
                        getDataManager().setUserProfile((UserProfile) success.getData().getValue());
                        getUserPermissions();
                        break;
                    case Action.GET_USER_PERMISSIONS_ACTION: // user permissions
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        // The cast assumes the permissions response value is a list of permission
                        // strings.
                        getMvpView().setUserPermissions((ArrayList<String>) success.getData().getValue());
                        getMvpView().demoAttachDeviceSuccess();
                        break;
                }
                break;
            case FAIL_REQUEST:
                EventFailRequestData failed = (EventFailRequestData) event;
                switch (event.getActionCode()) {
                    case Action.SIGN_IN_ACTION:
                    case Action.GET_USER_PROFILE_ACTION:
                    case Action.GET_USER_PERMISSIONS_ACTION:
                        // A demo sign-in that stops half way leaves no token behind.
                        getDataManager().logout();
                    // Failures of demo steps fall through to here after logout, so every failure
                    // ends in the same error dialog.
                    case Action.ATTACH_DEVICE_ACTION:
                    case Action.CHECK_LOGIN_AND_PASSWORD_ACTION:
                        undisposable(mDisposable);
                        // Server error data takes precedence over the raw throwable, so the user
                        // sees the server's message when there is one.
                        if (failed.getErrorData() != null) {
                            getMvpView().errorProgressDialog(failed.getErrorData().getErrorMessage());
                        } else {
                            getMvpView().errorProgressDialog(failed.getThrowable());
                        }
                        break;
                }
                break;
            case FINISH_REQUEST:
                // This enables the button again, after login disabled it.
                getMvpView().updateEnablingButton(true);
                break;
        }
    }

    /**
     * Expects args[0] to be the change-PIN flag.
     */
    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            isChangePin = (boolean) args[0];
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_IS_CHANGE_PIN, isChangePin);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // If the key is missing, getBoolean returns false, which selects the ordinary attach flow.
        isChangePin = savedInstanceState.getBoolean(SAVE_IS_CHANGE_PIN);
    }

    private void getUserProfile() {
        // This is started from the SIGN_IN_ACTION success. Its own success stores the profile and
        // starts getUserPermissions.
        mDisposable = getDataManager().getRequestManager().getUserProfile(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_USER_PROFILE_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void getUserPermissions() {
        // This is the last link of the demo chain. Its success completes the progress dialog and
        // calls demoAttachDeviceSuccess.
        mDisposable = getDataManager().getRequestManager().getUserPermissions(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_USER_PERMISSIONS_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }
}
