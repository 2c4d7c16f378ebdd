/*
 * Shows PIN progress as a row of round dots that PinLockView drives. setPinLength rebuilds the row
 * with every dot empty, and updateDots fills the first dots. showError paints all dots red, which
 * lasts until the next updateDots call.
 */
package com.melrinia.rncbbeta.view.pinview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under a PIN keypad: one dot a digit, filled for each digit entered, red after a
 * wrong PIN until the next change.
 */
public class IndicatorDots extends LinearLayout {

    private static final int DOT_SIZE_DP = 14;
    private static final int DOT_MARGIN_DP = 8;
    private static final int EMPTY_COLOR = Color.LTGRAY;
    private static final int FILLED_COLOR = Color.DKGRAY;
    private static final int ERROR_COLOR = Color.RED;

    public IndicatorDots(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setPinLength(int pinLength) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // At density 2.0 a dot is 28 pixels wide, with 16-pixel margins left and right.
        int size = (int) (DOT_SIZE_DP * density);
        int margin = (int) (DOT_MARGIN_DP * density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            addView(dot);
        }
        updateDots(0);
    }

    void updateDots(int filledCount) {
        for (int i = 0; i < getChildCount(); i++) {
            // With four dots and filledCount 2, dots 0 and 1 are dark and dots 2 and 3 are light;
            // a count above the number of dots fills them all.
            paint(getChildAt(i), i < filledCount ? FILLED_COLOR : EMPTY_COLOR);
        }
    }

    void showError() {
        for (int i = 0; i < getChildCount(); i++) {
            paint(getChildAt(i), ERROR_COLOR);
        }
    }

    /**
     * Each dot gets its own new drawable, so colouring one dot does not affect the others.
     */
    private static void paint(View dot, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        dot.setBackground(drawable);
    }
}
