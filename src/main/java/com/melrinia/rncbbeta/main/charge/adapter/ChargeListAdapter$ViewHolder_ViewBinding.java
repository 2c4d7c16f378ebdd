/*
 * Connects a charge row's holder to its views. The constructor looks up each view by resource id
 * in the inflated row and stores it in the matching holder field, and unbind clears those fields
 * exactly once. It must run on the UI thread after the row layout has been inflated, so that every
 * id resolves to a view.
 */
package com.melrinia.rncbbeta.main.charge.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChargeListAdapter.ViewHolder target;

  @UiThread
  public ChargeListAdapter$ViewHolder_ViewBinding(ChargeListAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder; while it is non-null the bindings count as
    // live.
    this.target = target;

    // Each lookup is required. If the id is missing from the row or the view is not of the given
    // class, binding fails at once, and the quoted field name shows which holder field was being
    // bound.
    target.llChargeContainer = Utils.findRequiredViewAsType(source, R.id.ll_charge_container, "field 'llChargeContainer'", LinearLayout.class);
    target.tvChargeDate = Utils.findRequiredViewAsType(source, R.id.tv_charge_date, "field 'tvChargeDate'", TextView.class);
    target.tvChargeDescription = Utils.findRequiredViewAsType(source, R.id.tv_charge_description, "field 'tvChargeDescription'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    target.tvAmountDicount = Utils.findRequiredViewAsType(source, R.id.tv_amount_dicount, "field 'tvAmountDicount'", TextView.class);
    target.tvAmountDicountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_dicount_currency, "field 'tvAmountDicountCurrency'", TextView.class);
    target.tvDateTerm = Utils.findRequiredViewAsType(source, R.id.tv_date_term, "field 'tvDateTerm'", TextView.class);
    target.tvAmountResult = Utils.findRequiredViewAsType(source, R.id.tv_amount_result, "field 'tvAmountResult'", TextView.class);
    target.tvAmountResultCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_result_currency, "field 'tvAmountResultCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is released and any later unbind is
    // rejected.
    this.target = null;

    target.llChargeContainer = null;
    target.tvChargeDate = null;
    target.tvChargeDescription = null;
    target.tvAmount = null;
    target.tvAmountCurrency = null;
    target.tvAmountDicount = null;
    target.tvAmountDicountCurrency = null;
    target.tvDateTerm = null;
    target.tvAmountResult = null;
    target.tvAmountResultCurrency = null;
  }
}
