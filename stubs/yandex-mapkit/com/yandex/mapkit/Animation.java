// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// how a camera move is animated.
package com.yandex.mapkit;

public class Animation {

    public enum Type {
        SMOOTH,
        LINEAR
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
