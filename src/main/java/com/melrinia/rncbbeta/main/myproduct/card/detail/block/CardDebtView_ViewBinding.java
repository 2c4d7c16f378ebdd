/*
 * Fills CardDebtView's three text-view fields by looking up each required id in the source view,
 * and clears them again on unbind. No click listeners are attached, so unbind only nulls the
 * fields and guards against being called twice.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardDebtView_ViewBinding implements Unbinder {
  private CardDebtView target;

  @UiThread
  public CardDebtView_ViewBinding(CardDebtView target) {
    // Searches the target's own tree, into which init inflated the layout.
    this(target, target);
  }

  @UiThread
  public CardDebtView_ViewBinding(CardDebtView target, View source) {
    this.target = target;

    target.tvCurrentDebtText = Utils.findRequiredViewAsType(source, R.id.tv_current_debt_text, "field 'tvCurrentDebtText'", TextView.class);
    target.tvCardDebt = Utils.findRequiredViewAsType(source, R.id.tv_card_debt, "field 'tvCardDebt'", TextView.class);
    target.tvCardDebtCurrency = Utils.findRequiredViewAsType(source, R.id.tv_card_debt_currency, "field 'tvCardDebtCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDebtView target = this.target;
    // Guards against a second unbind; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDebtText = null;
    target.tvCardDebt = null;
    target.tvCardDebtCurrency = null;
  }
}
