// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// a group of map objects: placemarks and nested groups.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.internal.PlacemarkMapObjectBinding;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection implements MapObject {

    private final List<MapObject> objects = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        objects.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObjectBinding(point);
        objects.add(placemark);
        return placemark;
    }

    public void clear() {
        objects.clear();
    }

    /** Adds this collection's placemarks, nested ones included, to the list. */
    void collectPlacemarks(List<PlacemarkMapObjectBinding> placemarks) {
        for (MapObject object : objects) {
            if (object instanceof PlacemarkMapObjectBinding) {
                placemarks.add((PlacemarkMapObjectBinding) object);
            } else if (object instanceof MapObjectCollection) {
                ((MapObjectCollection) object).collectPlacemarks(placemarks);
            }
        }
    }
}
