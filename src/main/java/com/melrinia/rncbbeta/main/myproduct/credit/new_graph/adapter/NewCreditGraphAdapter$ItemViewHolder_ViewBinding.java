/*
 * Connects a payment row's date and amount views to NewCreditGraphAdapter.ItemViewHolder. The
 * constructor resolves both fields from the row view. unbind detaches them once; a repeated call
 * throws.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class NewCreditGraphAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewCreditGraphAdapter.ItemViewHolder target;

  /**
   * Each lookup requires the id to exist in source and to be a TextView, so layout mismatches
   * surface when the holder is built.
   */
  @UiThread
  public NewCreditGraphAdapter$ItemViewHolder_ViewBinding(
      NewCreditGraphAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvCreditGraphDate = Utils.findRequiredViewAsType(source, R.id.tv_credit_graph_date, "field 'tvCreditGraphDate'", TextView.class);
    target.tvCreditGraphAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_graph_amount, "field 'tvCreditGraphAmount'", TextView.class);
  }

  /**
   * Nulling this.target first makes the binding single-use and guards against double release.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCreditGraphAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditGraphDate = null;
    target.tvCreditGraphAmount = null;
  }
}
