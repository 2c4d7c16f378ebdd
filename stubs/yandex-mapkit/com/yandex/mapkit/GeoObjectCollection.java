// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the objects a search found.
package com.yandex.mapkit;

import java.util.List;

public class GeoObjectCollection {

    private final List<Item> children;

    public GeoObjectCollection(List<Item> children) {
        this.children = children;
    }

    public List<Item> getChildren() {
        return children;
    }

    public static class Item {

        private final GeoObject obj;

        public Item(GeoObject obj) {
            this.obj = obj;
        }

        public GeoObject getObj() {
            return obj;
        }
    }
}
