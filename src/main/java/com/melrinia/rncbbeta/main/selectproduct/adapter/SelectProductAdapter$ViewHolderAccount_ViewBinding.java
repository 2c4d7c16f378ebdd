/*
 * Connects the account row holder's seven view fields to the views with matching ids in the row
 * passed as source, and releases them in unbind; the holder keeps its views only between these two
 * calls.
 */
package com.melrinia.rncbbeta.main.selectproduct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductAdapter$ViewHolderAccount_ViewBinding implements Unbinder {
  private SelectProductAdapter.ViewHolderAccount target;

  @UiThread
  public SelectProductAdapter$ViewHolderAccount_ViewBinding(SelectProductAdapter.ViewHolderAccount target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; a missing id or a view of
    // another type raises an error whose text uses the quoted field name, so the row layout must
    // contain all seven ids.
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
    SelectProductAdapter.ViewHolderAccount target = this.target;
    // A second unbind throws, because the first call cleared the stored target before nulling the
    // fields.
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
