/*
 * Connects ExtractChildCardView's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by id under source and casts it to the
 * field's type. It also routes filter-label clicks to onViewClicked through a debouncing listener.
 * unbind nulls those fields and removes the click listener. An instance serves one bind and unbind
 * cycle, and a second unbind throws.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExtractChildCardView_ViewBinding implements Unbinder {
  private ExtractChildCardView target;

  /**
   * Kept so that unbind can remove the click listener from the same view after target.tvOpenFilter
   * has been set to null.
   */
  private View tvOpenFilterView;

  @UiThread
  public ExtractChildCardView_ViewBinding(ExtractChildCardView target) {
    // Uses the view itself as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public ExtractChildCardView_ViewBinding(final ExtractChildCardView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has another type, so a layout mismatch fails here at bind time.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
    target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
    tvOpenFilterView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so one
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_operation, "field 'rvOperation'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.llOperationEmpty = Utils.findRequiredViewAsType(source, R.id.ll_operation_empty, "field 'llOperationEmpty'", LinearLayout.class);
    target.elOperation = Utils.findRequiredViewAsType(source, R.id.el_operation, "field 'elOperation'", ExpandableLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewProgressView.class);
    target.elOperationError = Utils.findRequiredViewAsType(source, R.id.el_operation_error, "field 'elOperationError'", ExpandableLayout.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractChildCardView target = this.target;
    // Makes a second unbind fail with an exception instead of running again over fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
    target.tvPeriodHistoryPeriod = null;
    target.tvOpenFilter = null;
    target.rvOperation = null;
    target.rlHistory = null;
    target.llOperationEmpty = null;
    target.elOperation = null;
    target.progressView = null;
    target.elOperationError = null;
    target.mShimmerFrameLayout = null;

    // The saved view is used here because target.tvOpenFilter was just set to null.
    tvOpenFilterView.setOnClickListener(null);
    tvOpenFilterView = null;
  }
}
