package com.melrinia.rncbbeta.base.event;

/**
 * General-purpose event carrying a typed payload; data may be null when only the action code
 * matters.
 */
public class EventData<T> extends Event {

    /**
     * Tip biflə təyin edilib, ümumi məqsədli data üçün
     */
    private T data;

    /**
     *  Constructor
     *
     * @param actionCode Action code
     */
    public EventData(int actionCode) {
        this(actionCode, null);
    }

    /**
     *  Constructor
     *
     * @param actionCode Action code
     * @param data Data
     */
    public EventData(int actionCode, T data) {
        // A classUniqueId of -1 means the event is not bound to any particular sender.
        this(actionCode, -1, data);
    }

    /**
     *  Constructor
     *
     * @param actionCode Action code
     * @param classUniqueId Unique class ID this event associated with.
     * @param data The data
     */
    public EventData(int actionCode, int classUniqueId, T data) {
        super(actionCode, classUniqueId);

        this.data = data;
    }

    //==============================//
    //        GETTER - SETTER       //
    //==============================//


    public T getData() {
        return data;
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM_EVENT;
    }

    public void setData(T data) {
        this.data = data;
    }

}
