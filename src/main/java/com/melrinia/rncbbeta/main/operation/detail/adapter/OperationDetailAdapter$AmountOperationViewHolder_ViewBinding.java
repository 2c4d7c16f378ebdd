/*
 * Looks up the four views of an amount row inside the given root view, stores them into the
 * AmountOperationViewHolder fields, and clears them again on unbind. The constructor keeps the
 * holder in target. Unbind reads target and then nulls it, so a second unbind finds null and
 * throws.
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

public class OperationDetailAdapter$AmountOperationViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.AmountOperationViewHolder target;

  @UiThread
  public OperationDetailAdapter$AmountOperationViewHolder_ViewBinding(
      OperationDetailAdapter.AmountOperationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout has no view with this id
    // or the view is not of the requested class, so the layout must contain all four ids.
    target.tvPaymentAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_title, "field 'tvPaymentAmountTitle'", TextView.class);
    target.tvPaymentAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_value, "field 'tvPaymentAmountValue'", TextView.class);
    target.tvPaymentAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_currency, "field 'tvPaymentAmountCurrency'", TextView.class);
    target.llRubTransferAmount = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_amount, "field 'llRubTransferAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailAdapter.AmountOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentAmountTitle = null;
    target.tvPaymentAmountValue = null;
    target.tvPaymentAmountCurrency = null;
    target.llRubTransferAmount = null;
  }
}
