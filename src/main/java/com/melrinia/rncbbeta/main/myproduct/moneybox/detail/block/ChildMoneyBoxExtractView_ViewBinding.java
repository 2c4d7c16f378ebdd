/*
 * Wires a ChildMoneyBoxExtractView to its layout and later undoes that wiring. The two-argument
 * constructor finds each required view in the source by resource id and stores it in a field of
 * the target. For the open-filter text and the three filter buttons, it also keeps the view here
 * and sends its clicks through a debouncing listener to the target's onViewClicked. unbind runs
 * once: it clears the target reference and every bound field, then detaches the four click
 * listeners.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.block;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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

public class ChildMoneyBoxExtractView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  private ChildMoneyBoxExtractView target;

  /**
   * The four View fields exist only so unbind can remove the click listeners; the same objects are
   * also stored in the target's typed fields.
   */
  private View tvOpenFilterView;

  private View btnAllOperationsFilterView;

  private View btnReplenishFilterView;

  private View btnExpendFilterView;

  @UiThread
  public ChildMoneyBoxExtractView_ViewBinding(ChildMoneyBoxExtractView target) {
    // Uses the target itself as the lookup root, so every id below must be inside the target's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public ChildMoneyBoxExtractView_ViewBinding(final ChildMoneyBoxExtractView target, View source) {
    this.target = target;

    View view;
    // CHECKSTYLE:OFF
    target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_operation, "field 'rvOperation'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.llOperationEmpty = Utils.findRequiredViewAsType(source, R.id.ll_operation_empty, "field 'llOperationEmpty'", LinearLayout.class);
    target.elOperation = Utils.findRequiredViewAsType(source, R.id.el_operation, "field 'elOperation'", ExpandableLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewProgressView.class);
    target.elOperationError = Utils.findRequiredViewAsType(source, R.id.el_operation_error, "field 'elOperationError'", ExpandableLayout.class);
    // The view is fetched untyped first so one object can be cast into the field and also given
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
    target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
    tvOpenFilterView = view;
    // All four clickable views share one handler, onViewClicked, which must tell them apart by the
    // view it receives; the debouncing listener suppresses repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter' and method 'onViewClicked'");
    target.btnAllOperationsFilter = Utils.castView(view, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter'", Button.class);
    btnAllOperationsFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replenish_filter, "field 'btnReplenishFilter' and method 'onViewClicked'");
    target.btnReplenishFilter = Utils.castView(view, R.id.btn_replenish_filter, "field 'btnReplenishFilter'", Button.class);
    btnReplenishFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expend_filter, "field 'btnExpendFilter' and method 'onViewClicked'");
    target.btnExpendFilter = Utils.castView(view, R.id.btn_expend_filter, "field 'btnExpendFilter'", Button.class);
    btnExpendFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hsvFilters = Utils.findRequiredViewAsType(source, R.id.hsv_filters, "field 'hsvFilters'", HorizontalScrollView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    // CHECKSTYLE:ON
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildMoneyBoxExtractView target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the target even while the
    // rest of the method runs.
    this.target = null;

    // CHECKSTYLE:OFF
    target.tvPeriodHistoryPeriod = null;
    target.rvOperation = null;
    target.rlHistory = null;
    target.llOperationEmpty = null;
    target.elOperation = null;
    target.progressView = null;
    target.elOperationError = null;
    target.tvOpenFilter = null;
    target.btnAllOperationsFilter = null;
    target.btnReplenishFilter = null;
    target.btnExpendFilter = null;
    target.hsvFilters = null;
    target.mShimmerFrameLayout = null;

    // Each anonymous listener captures the target, so a listener left in place would keep the view
    // referring to it after unbind.
    tvOpenFilterView.setOnClickListener(null);
    tvOpenFilterView = null;
    btnAllOperationsFilterView.setOnClickListener(null);
    btnAllOperationsFilterView = null;
    btnReplenishFilterView.setOnClickListener(null);
    btnReplenishFilterView = null;
    btnExpendFilterView.setOnClickListener(null);
    btnExpendFilterView = null;
    // CHECKSTYLE:ON
  }
}
