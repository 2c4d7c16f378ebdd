// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// what moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateSource {
    GESTURES,
    APPLICATION
}
