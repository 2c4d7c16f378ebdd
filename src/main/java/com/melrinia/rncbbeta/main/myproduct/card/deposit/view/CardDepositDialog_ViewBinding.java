/*
 * Binds CardDepositDialog's six view fields to the inflated layout and sends clicks on the three
 * row containers to onViewClicked; unbind reverses all of this. The constructor looks up each
 * required view by id and casts it, so a missing or wrongly typed view fails at bind time with the
 * quoted field description. The three clickable views are also kept here so their listeners can be
 * removed later.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardDepositDialog_ViewBinding implements Unbinder {
  private CardDepositDialog target;

  /**
   * Row containers kept only so that unbind can clear their click listeners.
   */
  private View view7f0a052e;

  private View view7f0a0530;

  private View view7f0a052f;

  @UiThread
  public CardDepositDialog_ViewBinding(final CardDepositDialog target, View source) {
    this.target = target;

    View view;
    target.ivTransferFromMyCards = Utils.findRequiredViewAsType(source, R.id.iv_transfer_from_my_cards, "field 'ivTransferFromMyCards'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer_from_my_cards, "field 'rlTransferFromMyCards' and method 'onViewClicked'");
    target.rlTransferFromMyCards = Utils.castView(view, R.id.rl_transfer_from_my_cards, "field 'rlTransferFromMyCards'", RelativeLayout.class);
    view7f0a052e = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTransferRequestMoney = Utils.findRequiredViewAsType(source, R.id.iv_transfer_request_money, "field 'ivTransferRequestMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer_request_money, "field 'rlTransferRequestMoney' and method 'onViewClicked'");
    target.rlTransferRequestMoney = Utils.castView(view, R.id.rl_transfer_request_money, "field 'rlTransferRequestMoney'", RelativeLayout.class);
    view7f0a0530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTransferFromOtherCard = Utils.findRequiredViewAsType(source, R.id.iv_transfer_from_other_card, "field 'ivTransferFromOtherCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer_from_other_card, "field 'rlTransferFromOtherCard' and method 'onViewClicked'");
    target.rlTransferFromOtherCard = Utils.castView(view, R.id.rl_transfer_from_other_card, "field 'rlTransferFromOtherCard'", RelativeLayout.class);
    view7f0a052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDepositDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so it holds no references to the destroyed view hierarchy.
    target.ivTransferFromMyCards = null;
    target.rlTransferFromMyCards = null;
    target.ivTransferRequestMoney = null;
    target.rlTransferRequestMoney = null;
    target.ivTransferFromOtherCard = null;
    target.rlTransferFromOtherCard = null;

    // Removing the listeners stops the views from reaching the dialog through the target each
    // anonymous listener captured.
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
    view7f0a0530.setOnClickListener(null);
    view7f0a0530 = null;
    view7f0a052f.setOnClickListener(null);
    view7f0a052f = null;
  }
}
