/*
 * Fills the card row holder's eight view fields from the row view and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this class. Each lookup fails if the id is
 * missing or the view has another type. unbind nulls the same fields so the holder keeps no view
 * references.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductForOpenDebitAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  private SelectProductForOpenDebitAdapter.ViewHolderCard target;

  @UiThread
  public SelectProductForOpenDebitAdapter$ViewHolderCard_ViewBinding(
      SelectProductForOpenDebitAdapter.ViewHolderCard target, View source) {
    this.target = target;

    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    // The only lookup typed as ImageView; the other fields are text views and layouts.
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.llAmountBalance = Utils.findRequiredViewAsType(source, R.id.ll_amount_balance, "field 'llAmountBalance'", LinearLayout.class);
    target.tvCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_amount, "field 'tvCardAmount'", TextView.class);
    target.tvCardCurrency = Utils.findRequiredViewAsType(source, R.id.tv_card_currency, "field 'tvCardCurrency'", TextView.class);
    target.llAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductForOpenDebitAdapter.ViewHolderCard target = this.target;
    // A second unbind throws, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.ivCardIcon = null;
    target.tvCardNumber = null;
    target.tvCardBalance = null;
    target.llAmountBalance = null;
    target.tvCardAmount = null;
    target.tvCardCurrency = null;
    target.llAmountContainer = null;
  }
}
