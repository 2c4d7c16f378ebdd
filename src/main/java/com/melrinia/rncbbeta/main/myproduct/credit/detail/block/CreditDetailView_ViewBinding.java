/*
 * Links CreditDetailView's six fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the view itself, since CreditDetailView inflates its layout
 * into itself. A missing or wrongly typed id makes the constructor throw, naming the field. unbind
 * works once and throws on a second call.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CreditDetailView_ViewBinding implements Unbinder {
  private CreditDetailView target;

  @UiThread
  public CreditDetailView_ViewBinding(CreditDetailView target) {
    // Uses the view as both target and search root.
    this(target, target);
  }

  @UiThread
  public CreditDetailView_ViewBinding(CreditDetailView target, View source) {
    this.target = target;

    target.tvCreditPay = Utils.findRequiredViewAsType(source, R.id.tv_credit_pay, "field 'tvCreditPay'", TextView.class);
    target.tvCreditPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_pay_amount, "field 'tvCreditPayAmount'", TextView.class);
    target.tvCreditPayAmountPercent = Utils.findRequiredViewAsType(source, R.id.tv_credit_pay_amount_percent, "field 'tvCreditPayAmountPercent'", TextView.class);
    target.pbPayCredit = Utils.findRequiredViewAsType(source, R.id.pb_pay_credit, "field 'pbPayCredit'", ProgressBar.class);
    target.tvCreditPayAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_credit_pay_amount_all, "field 'tvCreditPayAmountAll'", TextView.class);
    target.llProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_progress_container, "field 'llProgressContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    // With no listeners bound, resetting the fields is all unbind does.
    target.tvCreditPay = null;
    target.tvCreditPayAmount = null;
    target.tvCreditPayAmountPercent = null;
    target.pbPayCredit = null;
    target.tvCreditPayAmountAll = null;
    target.llProgressContainer = null;
  }
}
