/*
 * Binds the three limit-row text views of LimitsAdapter.ViewHolder from the row's root view and
 * clears them again on unbind. The constructor fills the holder's fields through ButterKnife's
 * required-view lookup, which throws if a view is missing or of another type.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class LimitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LimitsAdapter.ViewHolder target;

  @UiThread
  public LimitsAdapter$ViewHolder_ViewBinding(LimitsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLimitType = Utils.findRequiredViewAsType(source, R.id.tv_limit_type, "field 'tvLimitType'", TextView.class);
    target.tvLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount, "field 'tvLimitAmount'", TextView.class);
    target.tvLimitAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount_currency, "field 'tvLimitAmountCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimitType = null;
    target.tvLimitAmount = null;
    target.tvLimitAmountCurrency = null;
  }
}
