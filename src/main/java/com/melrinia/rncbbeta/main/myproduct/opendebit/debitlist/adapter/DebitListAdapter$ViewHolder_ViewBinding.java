/*
 * Finds the row container and the name text view in a debit list row and stores them in a
 * ViewHolder's fields, then clears those fields again on unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DebitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DebitListAdapter.ViewHolder target;

  @UiThread
  public DebitListAdapter$ViewHolder_ViewBinding(DebitListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the layout and these fields must stay in step.
    target.rlDebitItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_debit_item_container, "field 'rlDebitItemContainer'", RelativeLayout.class);
    target.tvDebitName = Utils.findRequiredViewAsType(source, R.id.tv_debit_name, "field 'tvDebitName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled first, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDebitItemContainer = null;
    target.tvDebitName = null;
  }
}
