/*
 * Turns a finger lifted over a compound drawable into a callback that names the side that was hit,
 * instead of passing the touch on to the text field. onTouchEvent hit-tests only while a listener
 * is set. getTouchedDrawable compares the touch point with each padding edge plus the drawable's
 * bounds. A tap it consumes does not reach the field's default handling.
 */
package com.melrinia.rncbbeta.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that reports taps on its compound drawables (e.g. a contacts or clear icon).
 */
public class CustomIconEditText extends AppCompatEditText {

    private DrawableClickListener drawableClickListener;

    public CustomIconEditText(Context context) {
        super(context);
    }

    public CustomIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        drawableClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so a tap is decided when the finger lifts; every other event
        // goes to the default handling.
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawableClickListener.DrawablePosition position = getTouchedDrawable(event);
            if (position != null) {
                drawableClickListener.onClick(position);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private DrawableClickListener.DrawablePosition getTouchedDrawable(MotionEvent event) {
        // getCompoundDrawables() order: left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Sides are tried in the order right, left, top, bottom, and the first hit wins. Right
        // zone example: width 600, right padding 16 and an icon 48 px wide give a zone of x 536 or
        // more.
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawableClickListener.DrawablePosition.RIGHT;
        }
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawableClickListener.DrawablePosition.LEFT;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        // Null when the touch misses every drawable, and onTouchEvent then falls through to the
        // default handling.
        return null;
    }

    public interface DrawableClickListener {

        enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);
    }
}
