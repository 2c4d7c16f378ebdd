// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the MapKit instance, started and stopped with the screen showing the map.
package com.yandex.mapkit;

public class MapKit {

    private boolean started;

    MapKit() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }
}
