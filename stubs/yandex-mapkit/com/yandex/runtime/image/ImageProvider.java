// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the image of a placemark, here taken from a drawable resource.
package com.yandex.runtime.image;

import android.content.Context;

public class ImageProvider {

    private final int resourceId;

    private ImageProvider(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider(resourceId);
    }
}
