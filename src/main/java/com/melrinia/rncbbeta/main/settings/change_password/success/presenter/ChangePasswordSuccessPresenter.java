/*
 * Presenter for the password-change success screen. It takes everything from BaseEventBusPresenter
 * and adds no behaviour of its own.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.presenter;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.change_password.success.IChangePasswordSuccessContract;

import javax.inject.Inject;

/**
 * The success screen makes no requests, so no event concerns it.
 */
@ConfigPersistent
public class ChangePasswordSuccessPresenter extends BaseEventBusPresenter<IChangePasswordSuccessContract.View>
        implements IChangePasswordSuccessContract.Presenter {

    @Inject
    public ChangePasswordSuccessPresenter() {
    }

    @Override
    public void onEvent(Event event) {
    }
}
