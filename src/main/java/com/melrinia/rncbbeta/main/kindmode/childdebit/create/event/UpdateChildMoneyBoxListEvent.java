/*
 * Bus event that the presenter posts after a successful edit so that listeners of the money box
 * list can refresh; it carries the UPDATE_CHILD_MONEY_BOX_LIST_EVENT action and reports itself as
 * a custom event.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateChildMoneyBoxListEvent extends Event {
    public UpdateChildMoneyBoxListEvent() {
        super(Action.UPDATE_CHILD_MONEY_BOX_LIST_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
