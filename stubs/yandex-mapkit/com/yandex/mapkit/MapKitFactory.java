// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// sets up MapKit. No native library and no network: the key is only kept.
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {

    private static String apiKey;
    private static MapKit instance;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        initialize(null);
        return instance;
    }
}
