// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the legend of a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
