// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the placemark the map hands out; it keeps its point, look and tap listeners.
package com.yandex.mapkit.map.internal;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class PlacemarkMapObjectBinding implements PlacemarkMapObject {

    private final Point geometry;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private float opacity = 1f;
    private ImageProvider icon;

    public PlacemarkMapObjectBinding(Point geometry) {
        this.geometry = geometry;
    }

    @Override
    public Point getGeometry() {
        return geometry;
    }

    @Override
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void setIcon(ImageProvider image) {
        this.icon = image;
    }

    @Override
    public void addTapListener(MapObjectTapListener tapListener) {
        tapListeners.add(tapListener);
    }

    /** A tap on the placemark: its tap listeners are asked in turn until one handles it. */
    public boolean tap() {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(this, geometry)) {
                return true;
            }
        }
        return false;
    }
}
