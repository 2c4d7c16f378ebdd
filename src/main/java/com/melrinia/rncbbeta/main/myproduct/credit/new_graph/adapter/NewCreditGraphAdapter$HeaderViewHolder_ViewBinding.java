/*
 * Connects a header row's views to the fields of NewCreditGraphAdapter.HeaderViewHolder and
 * releases them later. The constructor fills the holder's five fields from the inflated row.
 * unbind must then be called at most once, after which the holder keeps no view references.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;

public class NewCreditGraphAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewCreditGraphAdapter.HeaderViewHolder target;

  /**
   * Looks up each view by id inside source and checks its type; a missing id or a wrong view class
   * fails here instead of later at bind time.
   */
  @UiThread
  public NewCreditGraphAdapter$HeaderViewHolder_ViewBinding(
      NewCreditGraphAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvPaidOff = Utils.findRequiredViewAsType(source, R.id.tv_paid_off, "field 'tvPaidOff'", TextView.class);
    target.tvPaidOffCurrency = Utils.findRequiredViewAsType(source, R.id.tv_paid_off_currency, "field 'tvPaidOffCurrency'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  /**
   * The target is cleared before the fields are nulled, so a second call reaches the null check
   * and throws instead of silently passing.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCreditGraphAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customProgressBar = null;
    target.tvPercent = null;
    target.tvPaidOff = null;
    target.tvPaidOffCurrency = null;
    target.tvTotalAmount = null;
  }
}
