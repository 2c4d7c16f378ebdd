package com.melrinia.rncbbeta.eventbus;

import com.melrinia.rncbbeta.base.event.Event;

//интерфейс для контролера - наблюдателя ивента
public interface IEventObserver {
    /**
     * Called by a subject for each event it publishes to this observer.
     */
    public void onEvent(Event event);
}
