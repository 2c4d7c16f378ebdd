// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// a marker at a point of the map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public interface PlacemarkMapObject extends MapObject {

    Point getGeometry();

    void setOpacity(float opacity);

    void setIcon(ImageProvider image);

    void addTapListener(MapObjectTapListener tapListener);
}
