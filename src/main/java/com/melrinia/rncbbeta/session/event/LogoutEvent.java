/*
 * Empty marker event, posted on the EventBus when the session ends.
 */
package com.melrinia.rncbbeta.session.event;

public class LogoutEvent {
}
