// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the area of a chart its content is drawn in.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
