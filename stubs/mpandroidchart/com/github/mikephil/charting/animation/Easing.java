// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the easing of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
