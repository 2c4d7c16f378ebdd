// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// told when a map object is tapped; returns whether the tap was handled.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {

    boolean onMapObjectTap(MapObject mapObject, Point point);
}
