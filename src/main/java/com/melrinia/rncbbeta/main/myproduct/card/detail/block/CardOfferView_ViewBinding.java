/*
 * Binds the offer icon into CardOfferView and attaches debouncing click listeners to both the icon
 * and the hide view, each forwarding to the target's onViewClicked. The hide view is looked up
 * only for its listener and is kept just in view2131363737. unbind clears the icon field and both
 * listeners, and throws if called again.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardOfferView_ViewBinding implements Unbinder {
  private CardOfferView target;

  /**
   * The icon view, kept so unbind can remove its listener after the field is nulled.
   */
  private View view2131363219;

  /**
   * The hide view; the target has no field for it, so this is its only reference here.
   */
  private View view2131363737;

  @UiThread
  public CardOfferView_ViewBinding(CardOfferView target) {
    // Searches the target's own tree, which init filled by inflating the layout.
    this(target, target);
  }

  @UiThread
  public CardOfferView_ViewBinding(final CardOfferView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdv_offer_icon, "field 'sdvOfferIcon' and method 'onViewClicked'");
    target.sdvOfferIcon = Utils.castView(view, R.id.sdv_offer_icon, "field 'sdvOfferIcon'", SimpleDraweeView.class);
    view2131363219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field is bound to this id; the lookup still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_hide_offer, "method 'onViewClicked'");
    view2131363737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOfferView target = this.target;
    // Throws on a repeated unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvOfferIcon = null;

    view2131363219.setOnClickListener(null);
    view2131363219 = null;
    view2131363737.setOnClickListener(null);
    view2131363737 = null;
  }
}
