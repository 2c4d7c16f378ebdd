/*
 * Stand-in for the AppMetrica analytics SDK (com.yandex.metrica). The served library refuses every
 * report until it is activated with the vendor's API key, which this project does not have; this
 * stand-in takes the app's events and writes them to the log instead of sending them anywhere.
 */
package com.yandex.metrica;

import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, eventName + " " + attributes);
    }
}
