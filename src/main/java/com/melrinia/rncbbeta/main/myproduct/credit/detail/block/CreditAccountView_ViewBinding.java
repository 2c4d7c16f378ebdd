/*
 * Links CreditAccountView's seven fields to views found by id, and clears them on unbind. The
 * one-argument constructor uses the view itself as the search root, which matches how
 * CreditAccountView inflates its layout into itself. Each lookup throws, naming the field, when
 * the id is missing or has another type. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CreditAccountView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private CreditAccountView target;

  @UiThread
  public CreditAccountView_ViewBinding(CreditAccountView target) {
    // The view is both the target and the hierarchy searched.
    this(target, target);
  }

  @UiThread
  public CreditAccountView_ViewBinding(CreditAccountView target, View source) {
    this.target = target;

    target.rlCreditAccountTitle = Utils.findRequiredViewAsType(source, R.id.rl_credit_account_title, "field 'rlCreditAccountTitle'", RelativeLayout.class);
    target.ivCreditAccount = Utils.findRequiredViewAsType(source, R.id.iv_credit_account, "field 'ivCreditAccount'", ImageView.class);
    target.tvCreditAccountName = Utils.findRequiredViewAsType(source, R.id.tv_credit_account_name, "field 'tvCreditAccountName'", TextView.class);
    target.tvCreditAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_account_number, "field 'tvCreditAccountNumber'", TextView.class);
    target.tvCreditAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_credit_account_balance, "field 'tvCreditAccountBalance'", TextView.class);
    target.tvCreditAccountBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_credit_account_balance_currency, "field 'tvCreditAccountBalanceCurrency'", TextView.class);
    target.rlCreditAccountContainer = Utils.findRequiredViewAsType(source, R.id.rl_credit_account_container, "field 'rlCreditAccountContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAccountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above.
    this.target = null;

    // This binding sets no listeners, so unbind only needs to null the fields.
    target.rlCreditAccountTitle = null;
    target.ivCreditAccount = null;
    target.tvCreditAccountName = null;
    target.tvCreditAccountNumber = null;
    target.tvCreditAccountBalance = null;
    target.tvCreditAccountBalanceCurrency = null;
    target.rlCreditAccountContainer = null;
  }
}
