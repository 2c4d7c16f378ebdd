/*
 * Marks the start of a request as a START_REQUEST event, holding only the action code and owner
 * id.
 */
package com.melrinia.rncbbeta.base.event;

public class EventStartRequestData extends Event {

    public EventStartRequestData(int actionCode, int classUniqueId) {
        super(actionCode, classUniqueId);
    }

    @Override
    public EventType getEventType() {
        return EventType.START_REQUEST;
    }
}
