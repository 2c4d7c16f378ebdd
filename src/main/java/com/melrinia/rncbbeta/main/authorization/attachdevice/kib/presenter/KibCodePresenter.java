/*
 * Sends the entered KIB code for login and turns the outcome into view updates. openSmsCodeScreen
 * starts the loginKib request with a controller tagged with Action.KIB_CODE and the view's unique
 * id, and the outcome comes back later through onEvent. onEvent skips events tagged for another
 * view. On success it hands the LoginResponse to the view for SMS navigation, on failure it
 * restores the button and shows an error, and on finish it re-enables the button. mDisposable
 * holds the request most recently started.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.IKibCodeContract;
import com.melrinia.rncbbeta.rest.response.LoginResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class KibCodePresenter extends BaseEventBusPresenter<IKibCodeContract.View>
        implements IKibCodeContract.Presenter {

    private Disposable mDisposable = Disposables.empty();

    @Inject
    public KibCodePresenter() {

    }

    @Override
    public void detachView() {
        // Drops the presenter's own handle to the request before the base class detaches the view.
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        initView();
    }

    @Override
    public void onEvent(Event event) {
        // Only events tagged with this view's unique id are handled; this is the same id passed to
        // the request controller in openSmsCodeScreen. All other events are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.KIB_CODE:
                            // The success payload for KIB_CODE is cast to LoginResponse; success
                            // events with other action codes do nothing.
                            LoginResponse loginResponse = (LoginResponse) eventSuccess.getData().getValue();
                            undisposable(mDisposable);

                            getMvpView().completeProgressDialog();
                            getMvpView().showSmsCodeScreen(loginResponse);
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    // For every action code, failure closes the progress dialog and re-enables the
                    // button before the action-specific handling below.
                    undisposable(mDisposable);
                    getMvpView().completeProgressDialog();
                    getMvpView().updateEnablingButton(true);

                    EventFailRequestData eventFail = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.KIB_CODE:
                            // Only an unauthorized error shows the KIB code message; other error
                            // kinds leave the field without error text.
                            if (eventFail.getErrorKind().equals(ErrorKind.UNAUTHORIZED_ERROR)) {
                                getMvpView().setErrorText(FieldConverter.getString(R.string.message_error_kib_code));
                            }
                            break;
                    }
                    break;
                case FINISH_REQUEST:
                    getMvpView().updateEnablingButton(true);
                    break;
            }
        }
    }

    @Override
    public void openSmsCodeScreen(String kibCode) {
        getMvpView().clearError();
        // The button is disabled and progress is shown before the request starts, so repeated taps
        // cannot resubmit through the button while it runs. FAIL_REQUEST or FINISH_REQUEST
        // re-enables it.
        getMvpView().updateEnablingButton(false);
        getMvpView().startProgressDialog();
        mDisposable = getDataManager().getRequestManager().loginKib(kibCode,
                new BaseMelriniaRequestDataController(
                        getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.KIB_CODE,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    private void initView() {
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle outMap) {

    }

    @Override
    public void setArguments(Object... arguments) {

    }
}
