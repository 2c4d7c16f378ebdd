/*
 * Supplies EventListPresenter instances for Dagger: get and newInstance each build a new presenter
 * through the no-argument constructor, while create returns one shared factory held in a nested
 * holder class.
 */
package com.melrinia.rncbbeta.main.event.list.presenter;

import dagger.internal.Factory;

public final class EventListPresenter_Factory implements Factory<EventListPresenter> {

    @Override
    public EventListPresenter get() {
        return newInstance();
    }

    public static EventListPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventListPresenter newInstance() {
        return new EventListPresenter();
    }

    private static final class InstanceHolder {
        private static final EventListPresenter_Factory INSTANCE = new EventListPresenter_Factory();
    }
}
