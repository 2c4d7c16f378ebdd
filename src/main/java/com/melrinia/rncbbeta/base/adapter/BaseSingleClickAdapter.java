/*
 * RecyclerView adapter base that lets subclasses drop repeated clicks arriving too close together.
 */
package com.melrinia.rncbbeta.base.adapter;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSingleClickAdapter<HOLDER extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<HOLDER> {

  private static final long MIN_CLICK_INTERVAL = 500;
  private long lastClickTime;

  /**
   * Returns true and stores the current uptime only when more than 500 ms have passed since the
   * last accepted click; a rejected click leaves lastClickTime unchanged, so rapid taps cannot
   * extend the wait.
   */
  public boolean checkEnabledView() {
    final long currentClickTime = SystemClock.uptimeMillis();
    final long elapsedTime      = currentClickTime - lastClickTime;
    if (elapsedTime > MIN_CLICK_INTERVAL) {
      lastClickTime = currentClickTime;
      return true;
    } else {
      return false;
    }
  }
}
