/*
 * Looks up the eight views of a debit row inside the given item view and fills the matching
 * DebitItemHolder fields; unbind() clears them again. The holder stays in target from construction
 * until unbind(), and unbind() uses that field both to reach the holder and to detect a second
 * call.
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

public class DebitWithAccountAdapter$DebitItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind() has run, marking the bindings as
   * released.
   */
  private DebitWithAccountAdapter.DebitItemHolder target;

  @UiThread
  public DebitWithAccountAdapter$DebitItemHolder_ViewBinding(
      DebitWithAccountAdapter.DebitItemHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is absent from source or the view has another
    // type, so the debit row layout must carry all eight ids with these widget types.
    target.tvDebitName = Utils.findRequiredViewAsType(source, R.id.tv_debit_name, "field 'tvDebitName'", TextView.class);
    target.tvDebitNumber = Utils.findRequiredViewAsType(source, R.id.tv_debit_number, "field 'tvDebitNumber'", TextView.class);
    target.tvDebitBalance = Utils.findRequiredViewAsType(source, R.id.tv_debit_balance, "field 'tvDebitBalance'", TextView.class);
    target.tvDebitBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_debit_balance_currency, "field 'tvDebitBalanceCurrency'", TextView.class);
    target.llDebitBalance = Utils.findRequiredViewAsType(source, R.id.ll_debit_balance, "field 'llDebitBalance'", LinearLayout.class);
    target.tvDebitBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_debit_balance_show, "field 'tvDebitBalanceShow'", TextView.class);
    target.rlDebitBalanceContainer = Utils.findRequiredViewAsType(source, R.id.rl_debit_balance_container, "field 'rlDebitBalanceContainer'", RelativeLayout.class);
    target.rlDebitItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_debit_item_root, "field 'rlDebitItemRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitWithAccountAdapter.DebitItemHolder target = this.target;
    // A repeated unbind() sees the null target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the holder stops referencing the row's views.
    target.tvDebitName = null;
    target.tvDebitNumber = null;
    target.tvDebitBalance = null;
    target.tvDebitBalanceCurrency = null;
    target.llDebitBalance = null;
    target.tvDebitBalanceShow = null;
    target.rlDebitBalanceContainer = null;
    target.rlDebitItemRoot = null;
  }
}
