/*
 * Ties a presenter's event-bus registration to its view lifecycle. Attaching registers it as an
 * observer with the shared controller, and detaching removes it and drops the cached controller.
 */
package com.melrinia.rncbbeta.base.mvp;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.eventbus.EventBusController;
import com.melrinia.rncbbeta.eventbus.IEventObserver;

public abstract class BaseEventBusPresenter<T extends IBaseMvpView> extends BasePresenter<T>
        implements IEventObserver {
    private EventBusController mEventBusController;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        // Registration happens after super.attachView, so any event delivered from here on already
        // finds the view set.
        getEventBusController().addObserver(this);
    }

    protected EventBusController getEventBusController() {
        if (mEventBusController == null) {
            mEventBusController = App.get(App.mInstance).getComponent()
                    .eventBusController();
        }
        return mEventBusController;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Remove observer
        getEventBusController().removeObserver(this);
        // Cleared so that the next attach fetches the controller again from the app component.
        mEventBusController = null;
    }


}
