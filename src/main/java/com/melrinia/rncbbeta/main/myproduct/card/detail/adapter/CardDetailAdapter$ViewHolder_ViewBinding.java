/*
 * Wires the card row's views into a CardDetailAdapter.ViewHolder and sends clicks back to it. The
 * constructor looks up each required view by ID in the row and casts it to the field's type. It
 * attaches debounced listeners to the hide-balance icon and the balance container, and both call
 * the holder's onViewClicked. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.adapter;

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

public class CardDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private CardDetailAdapter.ViewHolder target;

  /**
   * Kept apart from the holder field so unbind can still remove this view's listener after it has
   * nulled the holder's fields.
   */
  private View viewHideBalance;

  private View viewCardBalanceContainer;

  @UiThread
  public CardDetailAdapter$ViewHolder_ViewBinding(final CardDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.ivCardBrand = Utils.findRequiredViewAsType(source, R.id.iv_card_brand, "field 'ivCardBrand'", ImageView.class);
    target.rlCardDetail = Utils.findRequiredViewAsType(source, R.id.rl_card_detail, "field 'rlCardDetail'", RelativeLayout.class);
    target.ivLockedCard = Utils.findRequiredViewAsType(source, R.id.iv_locked_card, "field 'ivLockedCard'", ImageView.class);
    target.ivClosedCard = Utils.findRequiredViewAsType(source, R.id.iv_closed_card, "field 'ivClosedCard'", ImageView.class);
    target.rlCardDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_container, "field 'rlCardDetailContainer'", RelativeLayout.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_currency, "field 'tvCardBalanceCurrency'", TextView.class);
    target.llCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'llCardBalance'", LinearLayout.class);
    target.tvCardBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_show, "field 'tvCardBalanceShow'", TextView.class);
    // Fetched first as a plain View because the same instance serves both the field and the click
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_hide_balance, "field 'ivHideBalance' and method 'onViewClicked'");
    target.ivHideBalance = Utils.castView(view, R.id.iv_hide_balance, "field 'ivHideBalance'", ImageView.class);
    viewHideBalance = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. Both listeners pass the clicked
    // view, so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_balance_container, "field 'rlCardBalanceContainer' and method 'onViewClicked'");
    target.rlCardBalanceContainer = Utils.castView(view, R.id.rl_card_balance_container, "field 'rlCardBalanceContainer'", RelativeLayout.class);
    viewCardBalanceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBonusBalance = Utils.findRequiredViewAsType(source, R.id.tv_bonus_balance, "field 'tvBonusBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailAdapter.ViewHolder target = this.target;
    // A second call fails here instead of reaching the listener views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.ivCardBrand = null;
    target.rlCardDetail = null;
    target.ivLockedCard = null;
    target.ivClosedCard = null;
    target.rlCardDetailContainer = null;
    target.tvCardBalance = null;
    target.tvCardBalanceCurrency = null;
    target.llCardBalance = null;
    target.tvCardBalanceShow = null;
    target.ivHideBalance = null;
    target.rlCardBalanceContainer = null;
    target.tvBonusBalance = null;

    // Removing the listeners drops the anonymous classes' reference to the holder.
    viewHideBalance.setOnClickListener(null);
    viewHideBalance = null;
    viewCardBalanceContainer.setOnClickListener(null);
    viewCardBalanceContainer = null;
  }
}
