/*
 * Dagger factory for EventBusController. create() returns one shared factory, built lazily by the
 * nested InstanceHolder class, while get() and newInstance() each build a new controller that
 * takes no dependencies.
 */
package com.melrinia.rncbbeta.eventbus;

import dagger.internal.Factory;

public final class EventBusController_Factory implements Factory<EventBusController> {

    public static EventBusController_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventBusController newInstance() {
        return new EventBusController();
    }

    @Override
    public EventBusController get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final EventBusController_Factory INSTANCE = new EventBusController_Factory();
    }
}
