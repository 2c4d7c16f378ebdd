/*
 * Defines an event with no data of its own: it passes two fixed integers to the Event base and
 * reports its type as EventType.CUSTOM_EVENT.
 */
package com.melrinia.rncbbeta.main.maincreen.event;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

/**
 * Событие получения ошибки UNAUTHORIZED
 */

public class SupportUnAuthorizedEvent extends Event {

    public SupportUnAuthorizedEvent(){
        super(101011, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
