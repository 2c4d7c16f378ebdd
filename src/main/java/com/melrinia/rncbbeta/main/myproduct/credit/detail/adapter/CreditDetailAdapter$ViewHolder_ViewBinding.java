/*
 * Connects the fields of CreditDetailAdapter.ViewHolder to the views of one credit row, and undoes
 * those links later. The constructor looks up each view by id in source, and ButterKnife throws
 * when an id is missing or has the wrong type. The hide-balance icon and the balance container are
 * both routed to the holder's onViewClicked. Those two views are also kept in this object's own
 * fields so unbind can remove their listeners. unbind clears every field it set and throws if it
 * is called a second time.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.adapter;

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

public class CreditDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect that the bindings were already cleared.
   */
  private CreditDetailAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener; the holder's own field is cleared
   * separately.
   */
  private View hideBalanceView;

  private View accountBalanceContainerView;

  @UiThread
  public CreditDetailAdapter$ViewHolder_ViewBinding(final CreditDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivCreditIcon = Utils.findRequiredViewAsType(source, R.id.iv_credit_icon, "field 'ivCreditIcon'", ImageView.class);
    target.tvCreditRemainder = Utils.findRequiredViewAsType(source, R.id.tv_credit_remainder, "field 'tvCreditRemainder'", TextView.class);
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance, "field 'tvCreditBalance'", TextView.class);
    target.tvCreditBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance_currency, "field 'tvCreditBalanceCurrency'", TextView.class);
    target.llCreditBalance = Utils.findRequiredViewAsType(source, R.id.ll_credit_balance, "field 'llCreditBalance'", LinearLayout.class);
    target.tvCreditBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance_show, "field 'tvCreditBalanceShow'", TextView.class);
    // The lookup and the cast are two steps because the raw View is needed again for the listener.
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_hide_balance, "field 'ivHideBalance' and method 'onViewClicked'");
    target.ivHideBalance = Utils.castView(view, R.id.iv_hide_balance, "field 'ivHideBalance'", ImageView.class);
    hideBalanceView = view;
    // The debouncing listener drops a click that follows another too quickly. Both clickable views
    // call the same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same two-step pattern as the hide icon: the raw View is kept for unbind, and the cast view
    // goes to the holder field.
    view = Utils.findRequiredView(source, R.id.rl_account_balance_container, "field 'rlAccountBalanceContainer' and method 'onViewClicked'");
    target.rlAccountBalanceContainer = Utils.castView(view, R.id.rl_account_balance_container, "field 'rlAccountBalanceContainer'", RelativeLayout.class);
    accountBalanceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNextPayment = Utils.findRequiredViewAsType(source, R.id.tv_next_payment, "field 'tvNextPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than clearing fields of a holder that may since have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreditIcon = null;
    target.tvCreditRemainder = null;
    target.tvCreditBalance = null;
    target.tvCreditBalanceCurrency = null;
    target.llCreditBalance = null;
    target.tvCreditBalanceShow = null;
    target.ivHideBalance = null;
    target.rlAccountBalanceContainer = null;
    target.tvNextPayment = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous listener objects.
    hideBalanceView.setOnClickListener(null);
    hideBalanceView = null;
    accountBalanceContainerView.setOnClickListener(null);
    accountBalanceContainerView = null;
  }
}
