/*
 * Dagger factory for EventDetailPresenter; each get() builds a new presenter, and create() returns
 * one factory instance held lazily in InstanceHolder.
 */
package com.melrinia.rncbbeta.main.event.detail.presenter;

import dagger.internal.Factory;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {

    @Override
    public EventDetailPresenter get() {
        return newInstance();
    }

    public static EventDetailPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventDetailPresenter newInstance() {
        return new EventDetailPresenter();
    }

    private static final class InstanceHolder {
        private static final EventDetailPresenter_Factory INSTANCE = new EventDetailPresenter_Factory();
    }
}
