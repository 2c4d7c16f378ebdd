package com.melrinia.rncbbeta.utils.gps;

//Событие включения GPS
public class GpsOnEvent {
    /**
     * Carries no data; the type alone signals the event.
     */
    public GpsOnEvent() {
    }

}
