/*
 * Wires an AccountDetailAdapter.ViewHolder to its row layout for ButterKnife. The constructor
 * looks up each required view by id, stores it in the holder's fields, and routes clicks on the
 * hide-balance icon and the balance container to the holder's onViewClicked. unbind reverses this
 * by clearing every field and detaching both click listeners, and it may run only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AccountDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AccountDetailAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener again; balanceContainerView below serves the
   * same purpose for the container.
   */
  private View hideBalanceView;

  private View balanceContainerView;

  @UiThread
  public AccountDetailAdapter$ViewHolder_ViewBinding(final AccountDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class, so a layout that drops one of these ids fails at bind
    // time.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.llCardDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_detail_container, "field 'llCardDetailContainer'", LinearLayout.class);
    target.rlClosedAccount = Utils.findRequiredViewAsType(source, R.id.rl_closed_account, "field 'rlClosedAccount'", RelativeLayout.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvAccountBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_currency, "field 'tvAccountBalanceCurrency'", TextView.class);
    target.llAccountBalance = Utils.findRequiredViewAsType(source, R.id.ll_account_balance, "field 'llAccountBalance'", LinearLayout.class);
    target.tvAccountBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_show, "field 'tvAccountBalanceShow'", TextView.class);
    // Clickable views are looked up untyped first, so the same reference can get a listener and be
    // remembered for unbind, and are then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_hide_balance, "field 'ivHideBalance' and method 'onViewClicked'");
    target.ivHideBalance = Utils.castView(view, R.id.iv_hide_balance, "field 'ivHideBalance'", ImageView.class);
    hideBalanceView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not toggle the balance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivClosedBalance = Utils.findRequiredViewAsType(source, R.id.iv_closed_account, "field 'ivClosedBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_balance_container, "field 'rlAccountBalanceContainer' and method 'onViewClicked'");
    target.rlAccountBalanceContainer = Utils.castView(view, R.id.rl_account_balance_container, "field 'rlAccountBalanceContainer'", RelativeLayout.class);
    balanceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the fields and listener references below are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.llCardDetailContainer = null;
    target.rlClosedAccount = null;
    target.tvAccountBalance = null;
    target.tvAccountBalanceCurrency = null;
    target.llAccountBalance = null;
    target.tvAccountBalanceShow = null;
    target.ivHideBalance = null;
    target.ivClosedBalance = null;
    target.rlAccountBalanceContainer = null;

    // Removing the listeners drops their captured reference to target, so these views no longer
    // keep the holder reachable.
    hideBalanceView.setOnClickListener(null);
    hideBalanceView = null;
    balanceContainerView.setOnClickListener(null);
    balanceContainerView = null;
  }
}
