// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the answer to a search: the objects found.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObjectCollection;

public class Response {

    private final GeoObjectCollection collection;

    public Response(GeoObjectCollection collection) {
        this.collection = collection;
    }

    public GeoObjectCollection getCollection() {
        return collection;
    }
}
