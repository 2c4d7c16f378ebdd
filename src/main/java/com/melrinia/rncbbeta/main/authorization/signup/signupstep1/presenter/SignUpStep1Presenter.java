/*
 * Holds the chosen sign-up type and the registration data, and runs the registration check for the
 * value the user entered. The view passes the type through setArguments before onCreate. onCreate
 * calls initView, and initView feeds back a text-validity stream through setValidationFields. A
 * next press goes validData, then the view's performValidData, then checkData when the input
 * passes. Results come back as event-bus events, filtered by the view's unique id. Both fields are
 * saved in StateManager across recreation and deleted by destroyObject.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.auth.RegistrationData;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.ISignUpStep1Contract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.RequestParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class SignUpStep1Presenter extends BaseEventBusPresenter<ISignUpStep1Contract.View>
        implements ISignUpStep1Contract.Presenter {

    /**
     * StateManager keys: written in saveInstanceState, read in restoreInstanceState, removed in
     * destroyObject.
     */
    private static final String SAVE_REGISTRATION_DATA = "SignUpStep1Presenter.SAVE_REGISTRATION_DATA";
    private static final String SAVE_SIGN_UP_TYPE = "SignUpStep1Presenter.SAVE_SIGN_UP_TYPE";

    /**
     * Set by setArguments and cleared by detachView. checkData reads its getType(), so it must be
     * non-null when a check runs.
     */
    private SignUpType mSignUpType;

    /**
     * Filled from the successful check response and handed to the second step.
     */
    private RegistrationData mRegistrationData;

    /**
     * Kept only as a reference; its subscription lives in mValidationDisposable.
     */
    private Observable<Boolean> mSignUpDataObservable;

    /**
     * Starts as an empty disposable, so the field is non-null before the first request.
     */
    private Disposable mDisposable = Disposables.empty();

    private Disposable mValidationDisposable = Disposables.empty();

    @Inject
    public SignUpStep1Presenter() {
    }

    @Override
    public void checkData(String data) {
        // The progress dialog opened here is closed in onEvent, either by completeProgressDialog
        // or by errorProgressDialog.
        getMvpView().startProgressDialog();
        // 178 is the action code of the registration check request
        mDisposable = getDataManager()
                .getRequestManager()
                .checkRegistration(RequestParams.getCheckRegistrationParams(mSignUpType.getType(), data),
                        new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                                getEventBusController(),
                                Action.CHECK_REGISTRATION_ACTION,
                                getMvpView().getClassUniqueDeviceId()));
        // The request disposable is also registered with the base presenter, as well as being
        // released directly in onEvent.
        addDisposable(mDisposable);
    }

    @Override
    public void destroyObject() {
        // Called from the fragment's onFinishEvent, so stored values are dropped once the screen
        // finishes.
        StateManager.getInstance().deleteState(SAVE_SIGN_UP_TYPE);
        StateManager.getInstance().deleteState(SAVE_REGISTRATION_DATA);
    }

    @Override
    public void detachView() {
        // Only the in-memory fields are cleared; copies written by saveInstanceState stay in
        // StateManager until destroyObject.
        mSignUpType = null;
        mRegistrationData = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After recreation the fields come back from StateManager first, and initView is called
        // on both paths.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
            getMvpView().initView(mSignUpType);
        } else {
            getMvpView().initView(mSignUpType);
        }
    }

    @Override
    public void onEvent(Event event) {
        // The request controller was given this same view id, so events raised for other screens'
        // requests fall through unhandled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHECK_REGISTRATION_ACTION:
                            // The request has completed, so its disposable is released before the
                            // result is used.
                            undisposable(mDisposable);
                            mRegistrationData = (RegistrationData) successRequestData.getData().getValue();
                            getMvpView().completeProgressDialog();
                            getMvpView().openSignUpStep2Screen(mRegistrationData);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData failRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHECK_REGISTRATION_ACTION:
                            undisposable(mDisposable);
                            // Default errors show the server's message, and request errors show
                            // the thrown exception. Unauthorized and logout errors close the
                            // dialog and then route to the view's handlers. Any other kind matches
                            // no case and does nothing.
                            switch (failRequestData.getErrorKind()) {
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(failRequestData.getThrowable());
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
                    }
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Values come from StateManager, not from the Bundle; the Bundle only signals that the
        // screen was recreated.
        mSignUpType = StateManager.getInstance().getData(SAVE_SIGN_UP_TYPE, SignUpType.class);
        mRegistrationData = StateManager.getInstance().getData(SAVE_REGISTRATION_DATA, RegistrationData.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stored in StateManager under the class keys; outState itself is left untouched.
        StateManager.getInstance().setData(SAVE_SIGN_UP_TYPE, mSignUpType);
        StateManager.getInstance().setData(SAVE_REGISTRATION_DATA, mRegistrationData);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only the first argument is read. A null array leaves the type unchanged, but an
            // array holding null sets it to null.
            mSignUpType = (SignUpType) args[0];
        }
    }

    @Override
    public void setValidationFields(Observable<Boolean>[] observables) {
        if (observables != null) {
            mSignUpDataObservable = observables[0];
            // Every emission toggles the view's next button, so the button follows the text stream
            // built in the fragment.
            mValidationDisposable = mSignUpDataObservable.subscribe(isTrue -> getMvpView().updateEnablingButton(isTrue));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void validData() {
        // The field's content is checked in the view; the view calls checkData back only when the
        // input passes.
        getMvpView().performValidData(mSignUpType);
    }
}
