/*
 * Passes the hub's taps straight back to the view: a list tap opens the list for the flag it
 * received, and an add tap opens the new-request screen.
 */
package com.melrinia.rncbbeta.main.requestmoney.main.presenter;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.requestmoney.main.IRequestMoneyMainContract;

import javax.inject.Inject;

/**
 * Routes the hub's choices to the list and add screens; it makes no request itself.
 */
@ConfigPersistent
public class RequestMoneyMainPresenter extends BaseEventBusPresenter<IRequestMoneyMainContract.View>
        implements IRequestMoneyMainContract.Presenter {

    @Inject
    public RequestMoneyMainPresenter() {
    }

    @Override
    public void onListClick(boolean isInputRequest) {
        getMvpView().showRequestMoneyListScreen(isInputRequest);
    }

    @Override
    public void onAddClick() {
        getMvpView().showAddRequestMoneyScreen();
    }

    /**
     * Every event delivered here is ignored, so this presenter keeps no state to update from the
     * bus.
     */
    @Override
    public void onEvent(Event event) {
    }
}
