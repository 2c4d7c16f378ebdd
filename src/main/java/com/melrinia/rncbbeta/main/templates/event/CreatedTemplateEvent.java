/*
 * Defines a custom-type event that carries Action.CREATED_TEMPLATE and a fixed second value of -1,
 * and getEventType always reports CUSTOM_EVENT.
 */
package com.melrinia.rncbbeta.main.templates.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class CreatedTemplateEvent extends Event {

    public CreatedTemplateEvent() {
        super(Action.CREATED_TEMPLATE, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
