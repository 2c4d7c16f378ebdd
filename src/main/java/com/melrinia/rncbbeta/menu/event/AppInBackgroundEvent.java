/*
 * Carries no data; only the type of an instance means anything.
 */
package com.melrinia.rncbbeta.menu.event;

public class AppInBackgroundEvent {
    public AppInBackgroundEvent() {
    }
}
