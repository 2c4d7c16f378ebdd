/*
 * Binds the news row's icon to ChildNewsAdapter.ViewHolder: it finds the view, stores it cast as a
 * SimpleDraweeView in the holder, and routes its clicks to onViewClicked; unbind clears the field
 * and removes the listener.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildNewsAdapter.ViewHolder target;

  private View sdvOfferIconView;

  @UiThread
  public ChildNewsAdapter$ViewHolder_ViewBinding(final ChildNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdv_offer_icon, "field 'sdvOfferIcon' and method 'onViewClicked'");
    target.sdvOfferIcon = Utils.castView(view, R.id.sdv_offer_icon, "field 'sdvOfferIcon'", SimpleDraweeView.class);
    // The raw view is kept here so that unbind can remove the click listener after the holder's
    // field has been cleared.
    sdvOfferIconView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onViewClicked once.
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
    ChildNewsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvOfferIcon = null;

    sdvOfferIconView.setOnClickListener(null);
    sdvOfferIconView = null;
  }
}
