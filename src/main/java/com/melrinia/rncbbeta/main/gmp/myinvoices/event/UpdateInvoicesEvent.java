/*
 * Event with the fixed id 101025, reported as a custom event. Every instance passes -1 as its
 * second superclass value.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.event;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateInvoicesEvent extends Event {
    public static final int ID = 101025;

    public UpdateInvoicesEvent() {
        super(ID, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
