/*
 * Defines the custom event for an updated product; it carries the Action.UPDATE_PRODUCT_EVENT
 * action and -1 as its second constructor value, and reports EventType.CUSTOM_EVENT as its type.
 */
package com.melrinia.rncbbeta.main.myproduct.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateProductEvent extends Event {
    public UpdateProductEvent() {
        super(Action.UPDATE_PRODUCT_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
