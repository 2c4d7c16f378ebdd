/*
 * Event announcing the offers block is visible; class id -1 keeps it out of presenters'
 * own-request branch.
 */
package com.melrinia.rncbbeta.main.block.offers.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;

public class OfferVisibleEvent extends Event {

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }

    public OfferVisibleEvent() {
        super(Action.OFFER_VISIBLE_EVENT, -1);
    }
}
