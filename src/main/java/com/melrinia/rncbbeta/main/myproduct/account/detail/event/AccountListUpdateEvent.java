/*
 * An event bus event with no payload that signals that the account list changed.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class AccountListUpdateEvent extends Event {

    public AccountListUpdateEvent() {
        // The id -1 sends this event to the presenter's CUSTOM_EVENT branch unless the view's own
        // id is also -1.
        super(Action.ACCOUNT_LIST_UPDATE_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
