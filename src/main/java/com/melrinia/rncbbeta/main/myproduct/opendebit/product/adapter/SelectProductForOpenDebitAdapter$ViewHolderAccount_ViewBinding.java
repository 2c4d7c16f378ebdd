/*
 * Fills the account row holder's seven view fields from the row view and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this class. The constructor looks each view
 * up by id in source and fails if an id is missing or the view has another type. unbind nulls the
 * same fields, so the holder keeps no view references afterwards.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductForOpenDebitAdapter$ViewHolderAccount_ViewBinding implements Unbinder {
  private SelectProductForOpenDebitAdapter.ViewHolderAccount target;

  @UiThread
  public SelectProductForOpenDebitAdapter$ViewHolderAccount_ViewBinding(
      SelectProductForOpenDebitAdapter.ViewHolderAccount target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is missing from source.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.llAmountBalance = Utils.findRequiredViewAsType(source, R.id.ll_amount_balance, "field 'llAmountBalance'", LinearLayout.class);
    target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_account_amount, "field 'tvAccountAmount'", TextView.class);
    target.tvAccountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_account_currency, "field 'tvAccountCurrency'", TextView.class);
    target.llAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductForOpenDebitAdapter.ViewHolderAccount target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvAccountBalance = null;
    target.llAmountBalance = null;
    target.tvAccountAmount = null;
    target.tvAccountCurrency = null;
    target.llAmountContainer = null;
  }
}
