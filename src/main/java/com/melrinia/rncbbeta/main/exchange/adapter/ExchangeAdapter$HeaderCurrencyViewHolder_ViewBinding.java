/*
 * Connects a HeaderCurrencyViewHolder's three date text fields to views found by id in its item
 * view, and clears them again in unbind. unbind can run only once.
 */
package com.melrinia.rncbbeta.main.exchange.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExchangeAdapter$HeaderCurrencyViewHolder_ViewBinding implements Unbinder {
  private ExchangeAdapter.HeaderCurrencyViewHolder target;

  @UiThread
  public ExchangeAdapter$HeaderCurrencyViewHolder_ViewBinding(
      ExchangeAdapter.HeaderCurrencyViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.HeaderCurrencyViewHolder target = this.target;
    // target doubles as the "still bound" flag. Once it is nulled below, a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvYear = null;
    target.tvMonth = null;
  }
}
