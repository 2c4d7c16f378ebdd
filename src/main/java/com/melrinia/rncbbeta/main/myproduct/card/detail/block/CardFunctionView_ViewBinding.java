/*
 * Binds every view field of CardFunctionView from the inflated layout and gives each of the five
 * clickable rows (rlReplenish, rlPayments, rlMoneyBox, rlLimits, rlActions) a debouncing listener
 * that calls the target's onViewClicked with the tapped view. Each clickable row is also kept in a
 * field of its own so unbind can remove its listener. unbind nulls the target's sixteen fields,
 * then detaches and forgets the five listeners; it works once, and a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CardFunctionView_ViewBinding implements Unbinder {
  private CardFunctionView target;

  /**
   * Holds the replenish row so unbind can clear its listener.
   */
  private View view2131363082;

  /**
   * Holds the payments row for listener removal in unbind.
   */
  private View view2131363060;

  /**
   * Holds the money-box row for listener removal in unbind.
   */
  private View view2131363028;

  /**
   * Holds the limits row for listener removal in unbind.
   */
  private View view2131363025;

  /**
   * Holds the actions row for listener removal in unbind.
   */
  private View view2131362919;

  @UiThread
  public CardFunctionView_ViewBinding(CardFunctionView target) {
    // Searches the target's own tree; init has already inflated the layout into it.
    this(target, target);
  }

  @UiThread
  public CardFunctionView_ViewBinding(final CardFunctionView target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found once, cast into its field, stored here and
    // given a listener.
    View view;
    target.ivReplenish = Utils.findRequiredViewAsType(source, R.id.iv_replenish, "field 'ivReplenish'", ImageView.class);
    // Throws when the id is absent, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.rl_replenish, "field 'rlReplenish' and method 'onViewClicked'");
    target.rlReplenish = Utils.castView(view, R.id.rl_replenish, "field 'rlReplenish'", RelativeLayout.class);
    view2131363082 = view;
    // Debounced, so a rapid second tap is filtered before onViewClicked. The anonymous class
    // captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and icons are looked up by type directly since they carry no click binding.
    target.llCardReplenish = Utils.findRequiredViewAsType(source, R.id.ll_card_replenish, "field 'llCardReplenish'", LinearLayout.class);
    target.ivPayments = Utils.findRequiredViewAsType(source, R.id.iv_payments, "field 'ivPayments'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payments, "field 'rlPayments' and method 'onViewClicked'");
    target.rlPayments = Utils.castView(view, R.id.rl_payments, "field 'rlPayments'", RelativeLayout.class);
    view2131363060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardPayments = Utils.findRequiredViewAsType(source, R.id.ll_card_payments, "field 'llCardPayments'", LinearLayout.class);
    target.ivMoneyBox = Utils.findRequiredViewAsType(source, R.id.iv_money_box, "field 'ivMoneyBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_box, "field 'rlMoneyBox' and method 'onViewClicked'");
    target.rlMoneyBox = Utils.castView(view, R.id.rl_money_box, "field 'rlMoneyBox'", RelativeLayout.class);
    view2131363028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMoneyBox = Utils.findRequiredViewAsType(source, R.id.ll_money_box, "field 'llMoneyBox'", LinearLayout.class);
    target.ivLimits = Utils.findRequiredViewAsType(source, R.id.iv_limits, "field 'ivLimits'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_limits, "field 'rlLimits' and method 'onViewClicked'");
    target.rlLimits = Utils.castView(view, R.id.rl_limits, "field 'rlLimits'", RelativeLayout.class);
    view2131363025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardLimits = Utils.findRequiredViewAsType(source, R.id.ll_card_limits, "field 'llCardLimits'", LinearLayout.class);
    target.ivActions = Utils.findRequiredViewAsType(source, R.id.iv_actions, "field 'ivActions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_actions, "field 'rlActions' and method 'onViewClicked'");
    target.rlActions = Utils.castView(view, R.id.rl_actions, "field 'rlActions'", RelativeLayout.class);
    view2131362919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardActions = Utils.findRequiredViewAsType(source, R.id.ll_card_actions, "field 'llCardActions'", LinearLayout.class);
    // The container is bound as a field even though no click or init method here acts on it.
    target.llCardFunctionContainer = Utils.findRequiredViewAsType(source, R.id.ll_card_function_container, "field 'llCardFunctionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFunctionView target = this.target;
    // Fails on a repeated unbind, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReplenish = null;
    target.rlReplenish = null;
    target.llCardReplenish = null;
    target.ivPayments = null;
    target.rlPayments = null;
    target.llCardPayments = null;
    target.ivMoneyBox = null;
    target.rlMoneyBox = null;
    target.llMoneyBox = null;
    target.ivLimits = null;
    target.rlLimits = null;
    target.llCardLimits = null;
    target.ivActions = null;
    target.rlActions = null;
    target.llCardActions = null;
    target.llCardFunctionContainer = null;

    // Listeners are cleared through the stored views because the target's row fields were nulled
    // above.
    view2131363082.setOnClickListener(null);
    view2131363082 = null;
    view2131363060.setOnClickListener(null);
    view2131363060 = null;
    view2131363028.setOnClickListener(null);
    view2131363028 = null;
    view2131363025.setOnClickListener(null);
    view2131363025 = null;
    view2131362919.setOnClickListener(null);
    view2131362919 = null;
  }
}
