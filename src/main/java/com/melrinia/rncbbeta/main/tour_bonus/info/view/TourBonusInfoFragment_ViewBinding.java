/*
 * Binds the fragment's four view fields and the take-part button's click handler from an inflated
 * layout, and unbind reverses this. The constructor looks up each id in the source view and fails
 * if a view is missing or has the wrong type. Clicks go through a debouncing listener before
 * reaching onViewClicked.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.appbar.AppBarLayout;

public class TourBonusInfoFragment_ViewBinding implements Unbinder {
  private TourBonusInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener, whose anonymous class holds a reference to
   * the fragment.
   */
  private View btnTakePartView;

  @UiThread
  public TourBonusInfoFragment_ViewBinding(TourBonusInfoFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_tour_bonus_toolbar_container, "field 'appBarLayout'", AppBarLayout.class);
    target.tvInNetworkPartners = Utils.findRequiredViewAsType(source, R.id.tv_in_network_partners, "field 'tvInNetworkPartners'", TextView.class);
    target.tvTakePart = Utils.findRequiredViewAsType(source, R.id.tv_take_part, "field 'tvTakePart'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_take_part, "method 'onViewClicked'");
    btnTakePartView = view;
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
    TourBonusInfoFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tvInNetworkPartners = null;
    target.tvTakePart = null;

    // Removing the listener releases the fragment it captured, so the button no longer keeps the
    // fragment alive.
    btnTakePartView.setOnClickListener(null);
    btnTakePartView = null;
  }
}
