package com.melrinia.rncbbeta.base.event;

/**
 * Request events follow START, then SUCCESS or FAIL, then FINISH; CUSTOM_EVENT lies outside that
 * cycle.
 */
public enum  EventType {

    /**
     * Xüsusi məqsədli data event növü
     */
    CUSTOM_EVENT,

    /**
     * Data request etmə prosesi başlayıb
     */
    START_REQUEST,

    /**
     * Data request etmə prosesi bitib
     */
    FINISH_REQUEST,

    /**
     * Data əldə olunmasa uğurlu prosesi olub
     */
    SUCCESS_REQUEST,

    /**
     * Data əldə olunmasınak uğursuz proses
     */
    FAIL_REQUEST
}
