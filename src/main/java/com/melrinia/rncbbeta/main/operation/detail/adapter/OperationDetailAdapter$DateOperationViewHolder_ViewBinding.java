/*
 * Binds the time, date and details-container views of a date row into DateOperationViewHolder and
 * releases them on unbind. Target is set once in the constructor and cleared by the first unbind,
 * so any later unbind throws.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationDetailAdapter$DateOperationViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.DateOperationViewHolder target;

  @UiThread
  public OperationDetailAdapter$DateOperationViewHolder_ViewBinding(
      OperationDetailAdapter.DateOperationViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, and the first id missing from the row layout throws, which leaves
    // the fields after it unset.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailAdapter.DateOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.llOperationDetails = null;
  }
}
