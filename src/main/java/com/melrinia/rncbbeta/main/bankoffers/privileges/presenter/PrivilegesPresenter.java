/*
 * Presenter for the privileges screen that keeps the provider id given as its first argument and
 * hands it to the view's detail screen on the next click.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges.presenter;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges.IPrivilegesContract;

import javax.inject.Inject;

/**
 * Презентер "Мои льготы"
 */
public class PrivilegesPresenter extends BaseEventBusPresenter<IPrivilegesContract.View>
        implements IPrivilegesContract.Presenter {

    private String providerId;

    @Inject
    public PrivilegesPresenter() {
    }

    @Override
    public void nextClick() {
        getMvpView().openDetailScreen(providerId);
    }

    @Override
    public void setArguments(Object... args) {
        if (args != null) {
            // Only args[0] is read and it must be a String; if setArguments never ran, nextClick
            // passes null.
            providerId = (String) args[0];
        }
    }

    @Override
    public void onEvent(Event event) {

    }
}
