/*
 * Fills the ten view fields of MyCardListAdapter.ItemViewHolder from a row view and clears them
 * again on unbind. The constructor runs inside ButterKnife.bind, which the holder's constructor
 * calls, so every field is set before that constructor attaches its click listeners. Each lookup
 * both requires the view and casts it to the field's declared type.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MyCardListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyCardListAdapter.ItemViewHolder target;

  @UiThread
  public MyCardListAdapter$ItemViewHolder_ViewBinding(MyCardListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the row_card_item layout
    // must contain each of these ids with a matching widget type.
    target.rlCardItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_card_item_root, "field 'rlCardItemRoot'", RelativeLayout.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.ivPaymentSystem = Utils.findRequiredViewAsType(source, R.id.iv_payment_system, "field 'ivPaymentSystem'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_currency, "field 'tvCardBalanceCurrency'", TextView.class);
    target.llCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'llCardBalance'", LinearLayout.class);
    target.tvCardBlockedStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_blocked_status, "field 'tvCardBlockedStatus'", TextView.class);
    target.tvCardBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_show, "field 'tvCardBalanceShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled first; a second unbind then
    // throws instead of touching released views.
    MyCardListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.rlCardItemRoot = null;
    target.ivCardBg = null;
    target.tvCardName = null;
    target.ivPaymentSystem = null;
    target.tvCardNumber = null;
    target.tvCardBalance = null;
    target.tvCardBalanceCurrency = null;
    target.llCardBalance = null;
    target.tvCardBlockedStatus = null;
    target.tvCardBalanceShow = null;
  }
}
