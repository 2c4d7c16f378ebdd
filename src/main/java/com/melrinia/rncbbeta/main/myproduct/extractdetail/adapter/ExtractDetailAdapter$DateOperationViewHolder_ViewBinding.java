/*
 * Connects a DateOperationViewHolder to its time text, date text and details container, and clears
 * them on unbind through ButterKnife's Unbinder contract.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractDetailAdapter$DateOperationViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.DateOperationViewHolder target;

  /**
   * Must run on the main thread, as the annotation says. It only reads views from source and
   * assigns them, and keeps no state besides the target.
   */
  @UiThread
  public ExtractDetailAdapter$DateOperationViewHolder_ViewBinding(
      ExtractDetailAdapter.DateOperationViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.DateOperationViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws
    // instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.llOperationDetails = null;
  }
}
