/*
 * Connects the card row holder's eight view fields, including the brand icon, to the views with
 * matching ids in the row passed as source, and releases them again in unbind.
 */
package com.melrinia.rncbbeta.main.selectproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductAdapter$ViewHolderCard_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, which sets it to null.
   */
  private SelectProductAdapter.ViewHolderCard target;

  @UiThread
  public SelectProductAdapter$ViewHolderCard_ViewBinding(SelectProductAdapter.ViewHolderCard target,
      View source) {
    this.target = target;

    // Every id is required: if one is absent from the card row layout or its view has a different
    // class, the lookup throws and names the field in its message.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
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
    SelectProductAdapter.ViewHolderCard target = this.target;
    // Because the stored target is cleared first, any later unbind call hits this check and throws
    // instead of nulling the fields a second time.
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
