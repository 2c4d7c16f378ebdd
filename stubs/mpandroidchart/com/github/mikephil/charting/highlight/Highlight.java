// Stand-in for MPAndroidChart 3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry serves:
// a selected value of a chart.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
