package com.melrinia.rncbbeta.base.event;

import com.melrinia.rncbbeta.dataclasses.Pair;

/**
 * Success event whose Pair holds the response body of the endpoint for actionCode.
 */
public class EventSuccessRequestData extends Event {

    /**
     * Pair Obyekt əslində həmin endpoint responseBody obyektidir, amma onun yazılma bəzi incəlikləri var - bax Pair-a
     */
    private Pair mData;

    public EventSuccessRequestData(int actionCode, int classUniqueId, Pair data) {
        super(actionCode, classUniqueId);

        this.mData = data;
    }

    public Pair getData() {
        return mData;
    }

    @Override
    public EventType getEventType() {
        return EventType.SUCCESS_REQUEST;
    }

    public void setData(Pair data) {
        mData = data;
    }
}
