// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// vertical place of the logo.
package com.yandex.mapkit.logo;

public enum VerticalAlignment {
    TOP,
    BOTTOM
}
