package com.melrinia.rncbbeta.base.event;

/**
 * Base of all events; actionCode identifies the operation and classUniqueId ties the event to the
 * sender that started it.
 */
public abstract class Event {

    /**
     * Uniqe sinif sayı
     */
    protected int classUniqueId;

    /**
     * Aksiya kodu
     */
    protected int actionCode;

    /**
     *  Constructor
     *
     * @param actionCode Action code
     * @param classUniqueId Unique class ID this event associated with.
     */
    public Event(int actionCode, int classUniqueId) {
        this.actionCode = actionCode;
        this.classUniqueId = classUniqueId;
    }

    /**
     * Each subclass reports a fixed EventType so receivers can dispatch without instanceof checks.
     */
    public abstract EventType getEventType();


    //==============================//
    //        GETTER - SETTER       //
    //==============================//

    public int getActionCode() {
        return actionCode;
    }

    public int getClassUniqueId() {
        return classUniqueId;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setClassUniqueId(int classUniqueId) {
        this.classUniqueId = classUniqueId;
    }
}
