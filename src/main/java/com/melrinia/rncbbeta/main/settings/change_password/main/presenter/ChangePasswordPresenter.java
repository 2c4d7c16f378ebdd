/*
 * Drives the change-password screen. Validity streams for the old, new and confirmation fields are
 * combined so that the submit button is enabled only while all three report valid. A submit
 * disables the button, opens a progress dialog and sends the request through a controller that
 * replies on the event bus. onEvent then closes or fails the dialog according to the error kind,
 * and re-enables the button when the request finishes. Subscriptions are registered with the base
 * class through addDisposable.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.settings.ChangePasswordObject;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.change_password.main.IChangePasswordContract;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class ChangePasswordPresenter extends BaseEventBusPresenter<IChangePasswordContract.View>
        implements IChangePasswordContract.Presenter {

    /**
     * Starts as a no-op disposable so the field is non-null before the first request or validation
     * subscription is made.
     */
    private Disposable mDisposable = Disposables.empty();
    private Disposable mValidationDisposable = Disposables.empty();

    private Observable<Boolean> mOldPasswordObservable;
    private Observable<Boolean> mNewPasswordObservable;
    private Observable<Boolean> mConfirmPasswordObservable;

    @Inject
    public ChangePasswordPresenter() {
    }

    @Override
    public void setValidationFields(Observable<Boolean>... items) {
        // Items are read by position: 0 is the old password, 1 the new one and 2 the confirmation.
        // Fewer than three items throw ArrayIndexOutOfBoundsException, and any extra items are
        // ignored.
        if(null != items){
            mOldPasswordObservable = items[0];
            mNewPasswordObservable = items[1];
            mConfirmPasswordObservable = items[2];

            // combineLatest emits only after each stream has emitted once, then again on every
            // change. For example, true, true, false yields false, and the button stays disabled
            // until the confirmation stream emits true. The non-short-circuit & on the unboxed
            // values still gives the logical AND.
            mValidationDisposable = Observable.combineLatest(
                    mOldPasswordObservable,
                    mNewPasswordObservable,
                    mConfirmPasswordObservable,
                    (oldPassword, newPassword, confirmPassword) ->
                            oldPassword & newPassword & confirmPassword)
                    .subscribe(isValidData -> getMvpView().updateEnablingButton(isValidData));
            addDisposable(mValidationDisposable);
        }
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // Disabling the button first blocks a second submit while the request is running.
        // FINISH_REQUEST in onEvent turns it back on.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        //Update Data
        ChangePasswordObject changePasswordObject = new ChangePasswordObject();
        changePasswordObject.setOldPassword(oldPassword);
        changePasswordObject.setPassword(newPassword);

        //Execute Request
        mDisposable = getDataManager().getRequestManager().changePassword(changePasswordObject,
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(),
                        Action.CHANGE_PASSWORD_ACTION, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void detachView() {
        // Fields are nulled here; subscriptions are left to the base class disposal.
        mDisposable = null;
        mValidationDisposable = null;
        mOldPasswordObservable = null;
        mNewPasswordObservable = null;
        mConfirmPasswordObservable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(null == savedInstanceState){
            getMvpView().initView();
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other screens share the event bus, so only events tagged with this view's id are
        // handled.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.CHANGE_PASSWORD_ACTION:
                            // The request subscription is released as soon as a result arrives, on
                            // success as well as on failure.
                            undisposable(mDisposable);
                            getMvpView().completeProgressDialog();
                            getMvpView().changePasswordSuccess();
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.CHANGE_PASSWORD_ACTION:
                            undisposable(mDisposable);
                            EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                            switch (eventFailRequestData.getErrorKind()) {
                                // DEFAULT_ERROR shows the server's message and REQUEST_ERROR shows
                                // the throwable. For unauthorized and logout errors, the dialog is
                                // closed first and control passes to the view.
                                case DEFAULT_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getErrorData().getErrorMessage());
                                    break;
                                case REQUEST_ERROR:
                                    getMvpView().errorProgressDialog(eventFailRequestData.getThrowable());
                                    break;
                                case UNAUTHORIZED_ERROR:
                                    getMvpView().completeProgressDialog();
                                    getMvpView().unAuthorized();
                                    break;
                                case LOGOUT_ERROR:
                                    //Logout
                                    getMvpView().completeProgressDialog();
                                    getMvpView().logout();
                                    break;
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    // This case is handled for any action code, so any finished request from this
                    // view re-enables the button.
                    getMvpView().updateEnablingButton(true);
                    break;
            }
        }
    }
}
