// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the geometry of a found object, here its point.
package com.yandex.mapkit.geometry;

public class Geometry {

    private final Point point;

    private Geometry(Point point) {
        this.point = point;
    }

    public static Geometry fromPoint(Point point) {
        return new Geometry(point);
    }

    public Point getPoint() {
        return point;
    }
}
