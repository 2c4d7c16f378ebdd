// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// an area of the map, given by its outline.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {

    private final List<Point> points;

    public Polygon(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
