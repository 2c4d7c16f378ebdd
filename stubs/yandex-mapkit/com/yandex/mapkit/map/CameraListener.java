// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// told when the camera moves.
package com.yandex.mapkit.map;

public interface CameraListener {

    void onCameraPositionChanged(Map map, CameraPosition cameraPosition,
                                 CameraUpdateSource cameraUpdateSource, boolean finished);
}
