/*
 * Records where each gesture starts on the x axis and stops intercepting once the finger drifts
 * sideways beyond the system touch slop, so the child keeps the gesture.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that leaves horizontal swipes to its children (e.g. the card carousel), so
 * paging sideways does not start a refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mPrevX;
    private boolean mDeclined;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                // A new gesture clears the refusal left from the previous one, and it still goes
                // to the parent so the parent can track a pull.
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once declined, the gesture stays declined; e.g. slop 16 px, down at x 100 and a
                // move to x 120 give 20 > 16. Only horizontal drift is compared.
                if (mDeclined || Math.abs(event.getX() - mPrevX) > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
