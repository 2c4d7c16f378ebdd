package com.melrinia.rncbbeta.main.myproduct.card.detail.event;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventType;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

/**
 * Raised after a card changed in the cached card list: renamed (the changed card goes with it) or
 * made the main card, which changes the order of the whole list.
 */
public class CardListUpdateEvent extends Event {

    public static final int CARD_RENAME = 0;
    public static final int CARD_PRIORITY = 1;

    private int status;
    private Card card;

    public CardListUpdateEvent(int status, Card card) {
        super(Action.CARD_LIST_UPDATE_EVENT, -1);
        this.status = status;
        this.card = card;
    }

    public Card getCard() {
        return card;
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }

    public int getStatus() {
        return status;
    }
}
