// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// an object shown on the map.
package com.yandex.mapkit.map;

public interface MapObject {
}
