/*
 * Connects an AmountOperationViewHolder to its row's views through ButterKnife's Unbinder
 * contract. The constructor finds four views by id in the inflated row and writes them into the
 * holder's fields. unbind nulls those same fields and drops the holder, so it can run only once,
 * after construction.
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

public class ExtractDetailAdapter$AmountOperationViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.AmountOperationViewHolder target;

  @UiThread
  public ExtractDetailAdapter$AmountOperationViewHolder_ViewBinding(
      ExtractDetailAdapter.AmountOperationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, and the
    // message names the field, so a mismatched layout fails as soon as the holder is built.
    target.tvPaymentAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_title, "field 'tvPaymentAmountTitle'", TextView.class);
    target.tvPaymentAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_value, "field 'tvPaymentAmountValue'", TextView.class);
    target.tvPaymentAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_currency, "field 'tvPaymentAmountCurrency'", TextView.class);
    target.llRubTransferAmount = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_amount, "field 'llRubTransferAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.AmountOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentAmountTitle = null;
    target.tvPaymentAmountValue = null;
    target.tvPaymentAmountCurrency = null;
    target.llRubTransferAmount = null;
  }
}
