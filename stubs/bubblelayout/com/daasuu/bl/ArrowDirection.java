// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which no registry serves: where the
// bubble's arrow points.
package com.daasuu.bl;

public enum ArrowDirection {
    TOP,
    TOP_CENTER,
    BOTTOM,
    BOTTOM_CENTER
}
