// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// runs searches. There is no search engine and no network here: every search finds nothing, and
// the listener gets that empty response on the main thread, as it would get the server's answer.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Polygon;

import java.util.Collections;

public class SearchManager {

    private final SearchManagerType type;

    SearchManager(SearchManagerType type) {
        this.type = type;
    }

    public Session submit(String text, Polygon geometry, SearchOptions searchOptions,
                          Session.SearchListener searchListener) {
        new Handler(Looper.getMainLooper()).post(() -> searchListener.onSearchResponse(new Response(
                new GeoObjectCollection(Collections.<GeoObjectCollection.Item>emptyList()))));
        return new Session();
    }
}
