/*
 * Drives the password-reset success screen and listens on the shared event bus through its base
 * class. onCreate restores saved state when a bundle is given and then runs view initialisation in
 * every case. onEvent handles only events tagged with the attached view's unique device id, then
 * branches on success or failure, so events raised for other screens pass through untouched.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.ISuccessPassResetContract;

import javax.inject.Inject;

@ConfigPersistent
public class SuccessPassResetPresenter extends BaseEventBusPresenter<ISuccessPassResetContract.View>
        implements ISuccessPassResetContract.Presenter {

    @Inject
    public SuccessPassResetPresenter() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A null bundle means a fresh start with nothing to restore; unlike TaxesPresenter,
        // initView here runs on both the fresh and the restored path.
        if (bundle != null) {
            restoreInstanceState(bundle);
        }
        initView();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public void saveInstanceState(Bundle bundle) {

    }

    @Override
    public void setArguments(Object... params) {

    }

    @Override
    public void onEvent(Event event) {
        // getMvpView() is read before any branch, so a view must be attached whenever events are
        // delivered.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {

                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {

    }

    @Override
    public void destroyObject() {

    }
}
