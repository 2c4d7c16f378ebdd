/*
 * Marks the end of a request as a FINISH_REQUEST event, holding only the action code and owner id.
 */
package com.melrinia.rncbbeta.base.event;

public class EventFinishRequestData extends Event {

    public EventFinishRequestData(int actionCode, int classUniqueId) {
        super(actionCode, classUniqueId);
    }

    @Override
    public EventType getEventType() {
        return EventType.FINISH_REQUEST;
    }
}
