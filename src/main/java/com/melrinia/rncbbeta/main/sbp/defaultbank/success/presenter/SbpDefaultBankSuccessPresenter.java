/*
 * Presenter for the success screen, built by Dagger through its injectable constructor under the
 * ConfigPersistent scope. onCreate restores any saved state and then initialises the view. onEvent
 * handles only event-bus events addressed to the attached view.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.ISbpDefaultBankSuccessContract;

import javax.inject.Inject;

@ConfigPersistent
public class SbpDefaultBankSuccessPresenter extends BaseEventBusPresenter<ISbpDefaultBankSuccessContract.View> implements ISbpDefaultBankSuccessContract.Presenter {

    @Inject
    public SbpDefaultBankSuccessPresenter() {
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a first creation, so there is nothing to restore.
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);

        initView();
    }

    private void initView() {

    }

    @Override
    public void onEvent(Event event) {
        // Events carry the id of the view that made the request, and events for any other view are
        // skipped. A view must be attached here, because getMvpView is called for every event.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    // The event type decides the cast: SUCCESS_REQUEST events are
                    // EventSuccessRequestData and FAIL_REQUEST events are EventFailRequestData.
                    EventSuccessRequestData eventSuccessRequestData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    switch (event.getActionCode()) {
                    }
                    break;
            }
        }
    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {

    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @Override
    public void setArguments(Object... arguments) {

    }

}
