/*
 * Draws a ring in two layers: a light-grey full circle as the track and a dark-grey arc on top
 * whose length follows progress against max. setMax and setProgress only store the value and
 * invalidate, so the arc is worked out again in onDraw and the two setters may be called in either
 * order.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top in proportion to progress / max, e.g. the time left to
 * enter an SMS code.
 */
public class CircleProgressBar extends View {

    private static final float STROKE_WIDTH_DP = 4f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Stroke width in pixels from dp, e.g. 4 dp at density 2.0 gives 8 px; both paints use it.
        float stroke = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the stroke, which is centred on the path, stays
        // inside the view.
        float inset = progressPaint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(rect, backgroundPaint);
        // Progress above max is clamped to a full ring, and a max of zero or less draws no arc;
        // e.g. progress 30 of max 120 gives 90 degrees.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        // Starts at -90 degrees, the top, since Canvas angle 0 points to 3 o'clock.
        canvas.drawArc(rect, -90, sweep, false, progressPaint);
    }
}
