/*
 * Binds the fragment's view fields to views of its inflated layout, wires the payment button's
 * click to onViewClick, and undoes all of it in unbind. The constructor fills each field from the
 * source view by id and expected type. unbind clears those fields and removes the click listener,
 * so the views stop referring back to the fragment. Each construction is meant to be matched by
 * exactly one unbind.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.view;

import android.view.View;
import android.widget.FrameLayout;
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
import com.melrinia.rncbbeta.main.kindmode.carddetail.block.ExtractChildCardView;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class KindCardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private KindCardDetailFragment target;

  /**
   * Keeps the payment button so unbind can remove its click listener.
   */
  private View view2131363051;

  @UiThread
  public KindCardDetailFragment_ViewBinding(final KindCardDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of another type, makes it throw with the
    // field name in the message.
    target.llRefillPhone = Utils.findRequiredViewAsType(source, R.id.ll_refill_phone, "field 'llRefillPhone'", LinearLayout.class);
    target.vExtractCardView = Utils.findRequiredViewAsType(source, R.id.v_extract_child_card_view, "field 'vExtractCardView'", ExtractChildCardView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.ciLimits = Utils.findRequiredViewAsType(source, R.id.ci_limits, "field 'ciLimits'", CircleIndicator.class);
    target.psvLimits = Utils.findRequiredViewAsType(source, R.id.psv_limits, "field 'psvLimits'", PageScrollView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", FrameLayout.class);
    target.ivCardBrand = Utils.findRequiredViewAsType(source, R.id.iv_card_brand, "field 'ivCardBrand'", ImageView.class);
    target.rlCardDetail = Utils.findRequiredViewAsType(source, R.id.rl_card_detail, "field 'rlCardDetail'", RelativeLayout.class);
    target.ivLockedCard = Utils.findRequiredViewAsType(source, R.id.iv_locked_card, "field 'ivLockedCard'", ImageView.class);
    target.ivClosedCard = Utils.findRequiredViewAsType(source, R.id.iv_closed_card, "field 'ivClosedCard'", ImageView.class);
    target.rlCardDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_container, "field 'rlCardDetailContainer'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'llFunctions'", LinearLayout.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'llHeaderContainer'", RelativeLayout.class);
    // The payment button is looked up untyped first because the same view feeds both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_payment_button, "field 'rlPaymentButton' and method 'onViewClick'");
    target.rlPaymentButton = Utils.castView(view, R.id.rl_payment_button, "field 'rlPaymentButton'", RelativeLayout.class);
    view2131363051 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick, which
    // asks the presenter to open the payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KindCardDetailFragment target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.llRefillPhone = null;
    target.vExtractCardView = null;
    target.tvCardNumber = null;
    target.ciLimits = null;
    target.psvLimits = null;
    target.llFooter = null;
    target.ivCardBrand = null;
    target.rlCardDetail = null;
    target.ivLockedCard = null;
    target.ivClosedCard = null;
    target.rlCardDetailContainer = null;
    target.rlHeader = null;
    target.llFunctions = null;
    target.llHeaderContainer = null;
    target.rlPaymentButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    view2131363051.setOnClickListener(null);
    view2131363051 = null;
  }
}
