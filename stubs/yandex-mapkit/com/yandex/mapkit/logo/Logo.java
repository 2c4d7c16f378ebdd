// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the map's logo.
package com.yandex.mapkit.logo;

public class Logo {

    private Alignment alignment = new Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM);

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }
}
