/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrinia.rncbbeta.main.event.event;

public class ReceivePushEvent {

}
