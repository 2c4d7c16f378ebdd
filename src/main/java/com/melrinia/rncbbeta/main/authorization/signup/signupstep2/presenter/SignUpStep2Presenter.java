/*
 * Drives sign-up step 2. It holds the registration data passed in from the screen, turns the three
 * field-validity streams into one enable flag for the next button, and sends the login request.
 * The request result does not come back as a callback but as an event, which onEvent matches by
 * the view's unique id and the action code set in sendLoginData. Across recreation the
 * registration data is kept in StateManager under one key: written in saveInstanceState, read in
 * restoreInstanceState and deleted in destroyObject.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.ISignUpStep2Contract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SignUpStep2Presenter extends BaseEventBusPresenter<ISignUpStep2Contract.View>
    implements ISignUpStep2Contract.Presenter {

    /**
     * Key for the registration data in StateManager; the same key is used to write, read and
     * delete it.
     */
    private static final String SAVE_REGISTRATION_DATA = "SignUpStep2Presenter.SAVE_REGISTRATION_DATA";

    private RegistrationData mRegistrationData;

    /**
     * Initialised to empty disposables so they are never null before the first request or
     * subscription replaces them.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mEmailObservable;
    private Observable<Boolean> mPasswordObservable;
    private Observable<Boolean> mConfirmPasswordObservable;

    @Inject
    public SignUpStep2Presenter() {
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_REGISTRATION_DATA);
    }

    @Override
    public void detachView() {
        // The registration data is dropped with the view; it returns through setArguments or,
        // after recreation, restoreInstanceState.
        mRegistrationData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On recreation the view is initialised again too, so the validation observables of the
        // new fields are subscribed.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            getMvpView().initView();
        } else {
            getMvpView().initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled, the same id passed into the
        // request controller in sendLoginData.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        // 179 is the action code passed to BaseMelriniaRequestDataController in
                        // sendLoginData; the two must match or the result is never seen.
                        case Action.SEND_LOGIN_DATA_ACTION: //send login
                            // The request has ended, so its disposable is handed to undisposable
                            // before the view reacts.
                            undisposable(mDisposable);
                            switch (eventFailRequestData.getErrorKind()) {
                                // DEFAULT_ERROR shows the message from the response's error data,
                                // while REQUEST_ERROR hands the throwable itself to the dialog.
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                // Both session errors close the progress dialog as completed, not
                                // failed, and then hand control to the view's unAuthorized or
                                // logout.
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
                    }
                    break;

                case SUCCESS_REQUEST:
                    final EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.SEND_LOGIN_DATA_ACTION: //send login
                            undisposable(mDisposable);
                            // The success payload's value is cast to String and used as the SMS
                            // code session. The registration session comes from mRegistrationData,
                            // so that must still be set when the response arrives.
                            String smsCodeSession = (String) eventSuccessRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            getMvpView().openSignUpSmsCodeScreen(mRegistrationData.getSession(), smsCodeSession);
                            break;
                    }
                    break;
            }
        }
    }


    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads back what saveInstanceState stored; the bundle itself is not read.
        mRegistrationData = StateManager.getInstance().getData(SAVE_REGISTRATION_DATA, RegistrationData.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // The data goes to StateManager rather than into outState; outState is left untouched.
        StateManager.getInstance().setData(SAVE_REGISTRATION_DATA, mRegistrationData);
    }

    @Override
    public void sendLoginData(String login, String password) {
        // The progress dialog opens before the request, and onEvent ends it on success or failure.
        getMvpView().startProgressDialog();
        // The controller carries the action code and the view's unique id, which onEvent later
        // compares to pick out this request's result. The session is read from mRegistrationData,
        // so setArguments or restoreInstanceState must have run first.
        mDisposable = getDataManager().getRequestManager().sendLoginData(mRegistrationData.getSession(),
            RequestParams.getSendLoginDataParams(login, password),
            new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                Action.SEND_LOGIN_DATA_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is used, and it must be a RegistrationData or the cast
            // throws ClassCastException.
            mRegistrationData = (RegistrationData) args[0];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>... fields) {
        if (fields != null) {
            // Order matters: the first three observables are taken as email, password and
            // confirmation, and fewer than three throws ArrayIndexOutOfBoundsException.
            mEmailObservable = fields[0];
            mPasswordObservable = fields[1];
            mConfirmPasswordObservable = fields[2];
            // combineLatest emits only after each of the three sources has emitted once, then on
            // every later change. For example, email true, password false and confirm true gives
            // false, and the button stays disabled.
            mValidationDisposable = Observable.combineLatest(
                mEmailObservable,
                mPasswordObservable,
                mConfirmPasswordObservable,
                (isEmailValid, isPasswordValid, isConfirmPasswordValid)
                    -> isEmailValid & isPasswordValid & isConfirmPasswordValid).subscribe(result -> {
                getMvpView().updateEnablingButton(result);
            });
            // Handed to addDisposable alongside the request subscriptions.
            addDisposable(mValidationDisposable);
        }
    }
}
