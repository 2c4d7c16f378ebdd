// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// runs searches. There is no search engine and no network here: a search looks up its own small
// seed of places in the seeded city (Simferopol) and in Sevastopol, keeps those whose name or
// address holds the text and whose point lies in the searched area, and the listener gets them on
// the main thread, as it would get the server's answer.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchManager {

    /** The places known to the search: name, address, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"улица Ленина", "Симферополь, Республика Крым", 44.9486, 34.1012},
            {"улица Пушкина", "Симферополь, Республика Крым", 44.9519, 34.1030},
            {"Киевская улица", "Симферополь, Республика Крым", 44.9587, 34.1082},
            {"улица Гоголя", "Симферополь, Республика Крым", 44.9572, 34.1112},
            {"Центральный рынок", "Симферополь, улица Кечкеметская", 44.9455, 34.1065},
            {"улица Ленина", "Севастополь", 44.6160, 33.5250},
    };

    private final SearchManagerType type;

    SearchManager(SearchManagerType type) {
        this.type = type;
    }

    public Session submit(String text, Polygon geometry, SearchOptions searchOptions,
                          Session.SearchListener searchListener) {
        double south = 90, north = -90, west = 180, east = -180;
        for (Point point : geometry.getPoints()) {
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        String query = text.trim().toLowerCase();
        List<GeoObjectCollection.Item> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            double lat = (Double) place[2];
            double lon = (Double) place[3];
            if (!query.isEmpty() && (place[0] + " " + place[1]).toLowerCase().contains(query)
                    && lat >= south && lat <= north && lon >= west && lon <= east) {
                found.add(new GeoObjectCollection.Item(new GeoObject((String) place[0], (String) place[1],
                        Collections.singletonList(Geometry.fromPoint(new Point(lat, lon))))));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> searchListener.onSearchResponse(
                new Response(new GeoObjectCollection(found))));
        return new Session();
    }
}
