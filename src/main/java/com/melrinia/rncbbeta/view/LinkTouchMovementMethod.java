/*
 * Keeps the span under the first touch as state across the events of one gesture. ACTION_DOWN
 * picks and presses the span and selects its text range. A move off the span cancels the press.
 * The gesture's last event releases the span and clicks it only on ACTION_UP. onTouchEvent returns
 * true for every event.
 */
package com.melrinia.rncbbeta.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that shows a {@link TouchableSpan} as pressed while the finger is on it and
 * clicks it when the finger is lifted on it.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressedSpan = getPressedSpan(textView, spannable, event);
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(true);
                    Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan),
                            spannable.getSpanEnd(mPressedSpan));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                TouchableSpan touchedSpan = getPressedSpan(textView, spannable, event);
                // Moving back onto the span does not press it again; only a new ACTION_DOWN picks
                // a span.
                if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                    mPressedSpan.setPressed(false);
                    mPressedSpan = null;
                    Selection.removeSelection(spannable);
                }
                break;
            // Covers ACTION_UP and ACTION_CANCEL among others; a cancel releases the press without
            // a click.
            default:
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(false);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mPressedSpan.onClick(textView);
                    }
                }
                mPressedSpan = null;
                Selection.removeSelection(spannable);
                break;
        }
        return true;
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        // Moves the touch point into layout coordinates, e.g. x 50 with total left padding 20 and
        // scroll 0 gives 30.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        Layout layout = textView.getLayout();
        // There is no layout before the view is laid out, so then nothing counts as touched.
        if (layout == null) return null;
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        // If several spans cover the offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
