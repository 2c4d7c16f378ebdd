/*
 * Drives the child-device attach form and the credential re-check that comes before a PIN change.
 * login() sends one of two requests, chosen by the isChangePin flag, and tags each with an action
 * code and the view's unique id. Results come back as bus events to onEvent, which filters them by
 * that id and routes them by action code to the next screen or an error dialog. The flag arrives
 * through setArguments and is carried across recreation by saveInstanceState and
 * restoreInstanceState. setValidationFields ties the two field streams to the button.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.Credential;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.IAttachChildDeviceMainContract;
import com.melrinia.rncbbeta.rest.RequestParams;
import com.melrinia.rncbbeta.rest.response.LoginResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class AttachChildDeviceMainPresenter extends BaseEventBusPresenter<IAttachChildDeviceMainContract.View>
        implements IAttachChildDeviceMainContract.Presenter {

    /**
     * Holds the subscription of the request in flight; both branches of login overwrite it, and
     * onEvent releases it once a success or failure event arrives.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mLoginObservable;
    private Observable<Boolean> mPasswordObservable;

    private static final String SAVE_IS_CHANGE_PIN = "AttachChildDeviceMainPresenter.SAVE_IS_CHANGE_PIN";

    /**
     * False sends a device attach login; true only checks login and password and then opens the
     * PIN screen in change mode.
     */
    private boolean isChangePin;

    @Inject
    public AttachChildDeviceMainPresenter() {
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
    public void login(String phone, String password) {
        // The button stays disabled while the request runs and is re-enabled only by a
        // FINISH_REQUEST event for this view.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        if (!isChangePin) {
            // The controller publishes the outcome on the event bus under ATTACH_DEVICE_ACTION and
            // this view's id, which is how onEvent tells this response apart from other screens'
            // responses.
            mDisposable = getDataManager().getRequestManager()
                    .login(RequestParams.getLoginParams(phone, password),
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.ATTACH_DEVICE_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        } else {
            Credential credential = new Credential(phone, password);
            mDisposable = getDataManager().getRequestManager()
                    .checkLoginAndPassword(credential,
                            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                    getEventBusController(),
                                    Action.CHECK_LOGIN_AND_PASSWORD_ACTION,
                                    getMvpView().getClassUniqueDeviceId()));
            addDisposable(mDisposable);
        }
    }

    @Override
    public void forgetPassword() {
        getMvpView().showForgetPasswordScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getMvpView().initView(isChangePin);
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>[] observables) {
        if (observables != null) {
            // Index 0 must be the login stream and index 1 the password stream; an array with
            // fewer than two elements throws here.
            mLoginObservable = observables[0];
            mPasswordObservable = observables[1];
            // combineLatest emits only after both fields have emitted at least once, and then on
            // every change; the button is enabled only when both are true, e.g. login true and
            // password false gives false.
            mValidationDisposable = Observable.combineLatest(mLoginObservable, mPasswordObservable,
                    (login, password) -> login & password)
                    .subscribe(enable -> getMvpView().updateEnablingButton(enable));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens post to the same bus, so only events carrying this view's unique id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            int actionCode;
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    actionCode = event.getActionCode();

                    switch (actionCode) {
                        // login request
                        case Action.ATTACH_DEVICE_ACTION:
                            undisposable(mDisposable);
                            // The response payload is forwarded to the view, which hands it to the
                            // SMS code screen.
                            LoginResponse loginResponse = (LoginResponse) eventSuccessRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            getMvpView().attachDeviceSuccess(loginResponse);
                            break;
                        // login and password check
                        case Action.CHECK_LOGIN_AND_PASSWORD_ACTION:
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            // This action is requested only while isChangePin is true, so the PIN
                            // screen receives true here.
                            getMvpView().openChangePinScreen(isChangePin);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    actionCode = event.getActionCode();
                    switch (actionCode) {
                        case Action.ATTACH_DEVICE_ACTION:
                        case Action.CHECK_LOGIN_AND_PASSWORD_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                            // DEFAULT_ERROR shows the message from the error data, while
                            // REQUEST_ERROR passes the throwable to the dialog.
                            switch (eventFailRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    // Arrives after either a success or a failure for this view and undoes the
                    // disabling done at the start of login.
                    getMvpView().updateEnablingButton(true);
                    break;
            }
        }
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // args[0] must be a boolean; the fragment passes its IS_CHANGE_PIN argument here from
            // onCreate, before initView runs.
            isChangePin = (boolean) args[0];
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Paired with restoreInstanceState so the mode survives recreation; if the key is missing,
        // the restore gives false.
        outState.putBoolean(SAVE_IS_CHANGE_PIN, isChangePin);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        isChangePin = savedInstanceState.getBoolean(SAVE_IS_CHANGE_PIN);
    }
}
