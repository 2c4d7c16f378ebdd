/*
 * Click listener that drops clicks arriving within 300 ms of the last accepted one and passes the
 * rest to onSingleClick. onClick is final, so subclasses cannot bypass this check.
 */
package com.melrinia.rncbbeta.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 300L;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            // too fast double click, cancelled;
            return;
        }

        onSingleClick(v);
        // The time is stored only for accepted clicks and was read before the callback ran.
        lastClickTime = currentClickTime;
    }

    public abstract void onSingleClick(View v);
}
