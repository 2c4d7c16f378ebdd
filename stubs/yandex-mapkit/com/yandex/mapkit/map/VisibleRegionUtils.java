// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// turns the visible region into a polygon to search in.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

import java.util.Arrays;

public class VisibleRegionUtils {

    public static Polygon toPolygon(VisibleRegion region) {
        return new Polygon(Arrays.asList(region.getTopLeft(), region.getTopRight(),
                region.getBottomRight(), region.getBottomLeft(), region.getTopLeft()));
    }
}
