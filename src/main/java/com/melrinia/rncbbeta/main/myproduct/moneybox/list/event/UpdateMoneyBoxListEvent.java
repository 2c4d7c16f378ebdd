/*
 * Payload-free CUSTOM_EVENT built with the update money-box action and -1;
 * ChildMoneyBoxListPresenter restarts its account and box load when one arrives for another id.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class UpdateMoneyBoxListEvent extends Event {
    public UpdateMoneyBoxListEvent() {
        super(Action.UPDATE_MONEY_BOX_LIST_EVENT, -1);
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }
}
