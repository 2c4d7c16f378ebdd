/*
 * Looks up the eight views of an account row inside the given item view and stores them in the
 * fields of an AccountItemHolder, then clears those fields again in unbind(). The constructor and
 * unbind() work as a pair. The holder is kept in target between them, and unbind() uses that field
 * both to reach the holder and to detect a second call.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DebitWithAccountAdapter$AccountItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind(), which marks the bindings as
   * released.
   */
  private DebitWithAccountAdapter.AccountItemHolder target;

  @UiThread
  public DebitWithAccountAdapter$AccountItemHolder_ViewBinding(
      DebitWithAccountAdapter.AccountItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type, so the row layout must contain all eight ids with these widget
    // types.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccountBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_currency, "field 'tvAccountBalanceCurrency'", TextView.class);
    target.llAccountBalance = Utils.findRequiredViewAsType(source, R.id.ll_account_balance, "field 'llAccountBalance'", LinearLayout.class);
    target.tvAccountBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_show, "field 'tvAccountBalanceShow'", TextView.class);
    target.rlAccountBalanceContainer = Utils.findRequiredViewAsType(source, R.id.rl_account_balance_container, "field 'rlAccountBalanceContainer'", RelativeLayout.class);
    target.rlAccountItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_account_item_root, "field 'rlAccountItemRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitWithAccountAdapter.AccountItemHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, so the holder no
    // longer keeps them reachable.
    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvAccountBalance = null;
    target.tvAccountBalanceCurrency = null;
    target.llAccountBalance = null;
    target.tvAccountBalanceShow = null;
    target.rlAccountBalanceContainer = null;
    target.rlAccountItemRoot = null;
  }
}
