/*
 * Drives the settings screen's device list. Loading and unbinding each start a request tagged with
 * an action code and this view's unique id, and the outcome arrives later through onEvent. onEvent
 * skips events meant for other views. On success it shows the list or reloads it; on failure it
 * tells the view to re-authorise, log out or show an error. Each request opens a progress dialog
 * that onEvent ends.
 */
package com.melrinia.rncbbeta.main.settings.main.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.settings.AttachDevice;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.main.ISettingsContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the devices bound to the user (action 111) and unbinds one of them (action 112), after
 * which the list is loaded again.
 */
@ConfigPersistent
public class SettingsPresenter extends BaseEventBusPresenter<ISettingsContract.View>
        implements ISettingsContract.Presenter {

    /**
     * The list is asked for in one page of this size.
     */
    private static final int DEVICES_BLOCK_SIZE = 50;

    /**
     * Holds the latest request and starts as an empty Disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public SettingsPresenter() {
    }

    @Override
    public void detachView() {
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadAttachDevices();
    }

    @Override
    public void loadAttachDevices() {
        getMvpView().startProgressDialog();
        // The first argument and the page size are both sent as strings, "0" and "50". The
        // controller tags the answer with action 111 and this view's unique id, which onEvent
        // checks.
        mDisposable = getDataManager().getRequestManager().getAttachDeviceList("0",
                String.valueOf(DEVICES_BLOCK_SIZE),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), 111, getMvpView().getClassUniqueDeviceId()));
        // Each new request overwrites mDisposable, so onEvent's undisposable can only end the
        // latest one.
        addDisposable(mDisposable);
    }

    @Override
    public void deleteAttachDevice(AttachDevice device) {
        getMvpView().startProgressDialog();
        // The device id is sent as a string, and the answer is tagged with action 112 for onEvent.
        mDisposable = getDataManager().getRequestManager().deleteAttachDevice(String.valueOf(device.getId()),
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(), 112, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onEvent(Event event) {
        // Events from requests started by other screens carry a different unique id and are
        // skipped, so only this view's own requests are handled.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                EventSuccessRequestData success = (EventSuccessRequestData) event;
                switch (event.getActionCode()) {
                    case 111: // device list
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        // The success payload is cast without a check, so for action 111 it must
                        // hold a List of AttachDevice.
                        getMvpView().showAttachDevices((List<AttachDevice>) success.getData().getValue());
                        break;
                    case 112: // device unbound
                        undisposable(mDisposable);
                        getMvpView().completeProgressDialog();
                        // The reload opens a new progress dialog right after this one completes
                        // and replaces mDisposable with the new request.
                        loadAttachDevices();
                        break;
                }
                break;
            case FAIL_REQUEST:
                switch (event.getActionCode()) {
                    case 111:
                    // Both actions share the same failure handling: the request is ended and the
                    // error kind picks the view's reaction.
                    case 112:
                        undisposable(mDisposable);
                        EventFailRequestData failed = (EventFailRequestData) event;
                        switch (failed.getErrorKind()) {
                            case UNAUTHORIZED_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().unAuthorized();
                                break;
                            case LOGOUT_ERROR:
                                getMvpView().completeProgressDialog();
                                getMvpView().logout();
                                break;
                            case REQUEST_ERROR:
                                // The progress dialog shows the throwable; for any other error
                                // kind, the error data's message is shown instead.
                                getMvpView().errorProgressDialog(failed.getThrowable());
                                break;
                            default:
                                getMvpView().errorProgressDialog(failed.getErrorData().getErrorMessage());
                                break;
                        }
                        break;
                }
                break;
        }
    }
}
