/*
 * Presenter for the information view contract. On creation it restores saved state when a bundle
 * is supplied, then runs view setup. It also receives request-result events from the event bus and
 * acts only on those addressed to its own attached view. It is created through its injectable
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.IInfoPassResetContract;

import javax.inject.Inject;

@ConfigPersistent
public class InfoPassResetPresenter extends BaseEventBusPresenter<IInfoPassResetContract.View>
        implements IInfoPassResetContract.Presenter {

    @Inject
    public InfoPassResetPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so restoring is skipped; restore runs before initView
        // so that setup can see restored values.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        initView();
    }

    @Override
    public void destroyObject() {

    }

    private void initView() {

    }

    @Override
    public void setArguments(Object... args) {

    }

    @Override
    public void onEvent (@NonNull Event event) {
        // Events whose class id differs from the attached view's device id belong to other screens
        // on the bus and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {

                // The cast assumes a SUCCESS_REQUEST event is an EventSuccessRequestData; any
                // other subclass would throw ClassCastException.
                case SUCCESS_REQUEST:
                    // обрабатываем успешный результат запроса к серверу
                    EventSuccessRequestData eventSuccess = (EventSuccessRequestData)event;
                    // код события
                    event.getActionCode();
                    break;

                // Likewise, a FAIL_REQUEST event must be an EventFailRequestData for this cast to
                // succeed.
                case FAIL_REQUEST:
                    // обрабатываем НЕ успешный результат запроса к серверу
                    EventFailRequestData eventFailRequest = (EventFailRequestData)event;
                    // код события
                    event.getActionCode();
                    break;
            }
        }
    }

    @Override
    public void saveInstanceState(Bundle state) {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle state) {

    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
