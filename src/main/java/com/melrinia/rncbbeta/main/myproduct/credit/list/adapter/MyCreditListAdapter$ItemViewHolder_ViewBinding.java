/*
 * Fills the eight view fields of a credit row holder from its inflated layout, and clears them
 * again on unbind. The constructor writes straight into the holder's package-visible fields. It
 * runs from the holder's own ButterKnife.bind call, so the fields are set before onBindViewHolder
 * reads them.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MyCreditListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyCreditListAdapter.ItemViewHolder target;

  @UiThread
  public MyCreditListAdapter$ItemViewHolder_ViewBinding(
      MyCreditListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
    // source or the view has another class, rather than leaving the field null. The quoted string
    // names the field in that error.
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name, "field 'tvCreditName'", TextView.class);
    target.tvCreditDate = Utils.findRequiredViewAsType(source, R.id.tv_credit_date, "field 'tvCreditDate'", TextView.class);
    target.tvCreditDescription = Utils.findRequiredViewAsType(source, R.id.tv_credit_description, "field 'tvCreditDescription'", TextView.class);
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance, "field 'tvCreditBalance'", TextView.class);
    target.tvCreditBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance_currency, "field 'tvCreditBalanceCurrency'", TextView.class);
    target.llCreditBalance = Utils.findRequiredViewAsType(source, R.id.ll_credit_balance, "field 'llCreditBalance'", LinearLayout.class);
    target.rlCreditItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_credit_item_root, "field 'rlCreditItemRoot'", RelativeLayout.class);
    target.tvCreditBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance_show, "field 'tvCreditBalanceShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is set to null, so its fields can still
    // be cleared below.
    MyCreditListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditName = null;
    target.tvCreditDate = null;
    target.tvCreditDescription = null;
    target.tvCreditBalance = null;
    target.tvCreditBalanceCurrency = null;
    target.llCreditBalance = null;
    target.rlCreditItemRoot = null;
    target.tvCreditBalanceShow = null;
  }
}
