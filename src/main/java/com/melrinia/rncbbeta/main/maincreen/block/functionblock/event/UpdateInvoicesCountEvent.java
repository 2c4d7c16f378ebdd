/*
 * Defines a custom bus event that carries the invoices-count update action. FunctionBlockPresenter
 * reacts to it by requesting the subscriptions count again, but only when the event's id differs
 * from its view's.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateInvoicesCountEvent extends Event {

    public UpdateInvoicesCountEvent() {
        super(Action.INVOICES_COUNT_UPDATE_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }

}
