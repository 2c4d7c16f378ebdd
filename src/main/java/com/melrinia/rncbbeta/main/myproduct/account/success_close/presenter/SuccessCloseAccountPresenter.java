/*
 * Presenter for the success screen. It keeps no state and does nothing with any event bus event it
 * receives. Its injectable constructor lets Dagger build it for the fragment to attach to.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.ISuccessCloseAccountContract;

import javax.inject.Inject;

@ConfigPersistent
public class SuccessCloseAccountPresenter extends BaseEventBusPresenter<ISuccessCloseAccountContract.View> implements ISuccessCloseAccountContract.Presenter  {
    @Inject
    public SuccessCloseAccountPresenter() {
    }

    @Override
    public void onEvent(Event event) {

    }
}
