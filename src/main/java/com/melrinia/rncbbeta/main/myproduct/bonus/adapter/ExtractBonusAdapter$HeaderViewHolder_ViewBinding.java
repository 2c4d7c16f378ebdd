/*
 * Connects each view field of ExtractBonusAdapter.HeaderViewHolder to its view in the inflated
 * header layout, and wires five of those views to the holder's onViewClicked handler. The
 * constructor does all the lookups and listener setup at once. It writes straight into the
 * holder's package-private fields and keeps its own references to the clickable views. unbind
 * reverses this: it nulls every holder field and detaches the click listeners, and it can run only
 * once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ViewProgressView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExtractBonusAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ExtractBonusAdapter.HeaderViewHolder target;

  /**
   * Kept apart from the holder's typed fields so that unbind can still remove the listener after
   * those fields are nulled. The four fields below serve the same role for their own views.
   */
  private View ivOpenVashBonusClickView;

  private View tvOpenFilterClickView;

  private View btnAllOperationsFilterClickView;

  private View btnReplenishFilterClickView;

  private View btnExpendFilterClickView;

  /**
   * Must run on the main thread. Each lookup fails with an exception carrying the quoted
   * description if the id is absent from source or the view has another type. The header layout
   * must therefore contain every id used here.
   */
  @UiThread
  public ExtractBonusAdapter$HeaderViewHolder_ViewBinding(
      final ExtractBonusAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvBonusCount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_count, "field 'tvBonusCount'", TextView.class);
    target.tvBonusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bonus_title, "field 'tvBonusTitle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvBonusRegex = Utils.findRequiredViewAsType(source, R.id.tv_bonus_regex, "field 'tvBonusRegex'", TextView.class);
    View view;
    // Each clickable view is fetched once as a plain View, cast for the typed field and also
    // stored for unbind. This way the object that gets the listener is the same one unbind later
    // detaches.
    view = Utils.findRequiredView(source, R.id.iv_open_vash_bonus, "field 'ivOpenVashBonus' and method 'onViewClicked'");
    target.ivOpenVashBonus = Utils.castView(view, R.id.iv_open_vash_bonus, "field 'ivOpenVashBonus'", ImageView.class);
    ivOpenVashBonusClickView = view;
    // The anonymous listener captures target, so the view keeps a reference to the holder until
    // unbind removes the listener. DebouncingOnClickListener drops a click that arrives while an
    // earlier one is still pending. All five listeners call the same onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOpenVashBonus = Utils.findRequiredViewAsType(source, R.id.rl_open_vash_bonus, "field 'rlOpenVashBonus'", RelativeLayout.class);
    target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
    target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
    tvOpenFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbOperationLoad = Utils.findRequiredViewAsType(source, R.id.pb_operation_load, "field 'pbOperationLoad'", ProgressBar.class);
    target.rlHistoryBonus = Utils.findRequiredViewAsType(source, R.id.rl_history_bonus, "field 'rlHistoryBonus'", RelativeLayout.class);
    target.llOperationEmpty = Utils.findRequiredViewAsType(source, R.id.ll_operation_empty, "field 'llOperationEmpty'", LinearLayout.class);
    target.elOperation = Utils.findRequiredViewAsType(source, R.id.el_operation, "field 'elOperation'", ExpandableLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewProgressView.class);
    target.elOperationError = Utils.findRequiredViewAsType(source, R.id.el_operation_error, "field 'elOperationError'", ExpandableLayout.class);
    target.hsvFilters = Utils.findRequiredViewAsType(source, R.id.hsv_filters, "field 'hsvFilters'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter' and method 'onViewClicked'");
    target.btnAllOperationsFilter = Utils.castView(view, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter'", Button.class);
    btnAllOperationsFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replenish_filter, "field 'btnReplenishFilter' and method 'onViewClicked'");
    target.btnReplenishFilter = Utils.castView(view, R.id.btn_replenish_filter, "field 'btnReplenishFilter'", Button.class);
    btnReplenishFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expend_filter, "field 'btnExpendFilter' and method 'onViewClicked'");
    target.btnExpendFilter = Utils.castView(view, R.id.btn_expend_filter, "field 'btnExpendFilter'", Button.class);
    btnExpendFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call through. The target reference is taken and cleared first, then the holder
   * fields are nulled, then the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExtractBonusAdapter.HeaderViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBonusCount = null;
    target.tvBonusTitle = null;
    target.vDivider = null;
    target.tvBonusRegex = null;
    target.ivOpenVashBonus = null;
    target.rlOpenVashBonus = null;
    target.tvPeriodHistoryPeriod = null;
    target.tvOpenFilter = null;
    target.pbOperationLoad = null;
    target.rlHistoryBonus = null;
    target.llOperationEmpty = null;
    target.elOperation = null;
    target.progressView = null;
    target.elOperationError = null;
    target.hsvFilters = null;
    target.btnAllOperationsFilter = null;
    target.btnReplenishFilter = null;
    target.btnExpendFilter = null;

    // Detaching each listener removes the holder reference it captured, so the views no longer
    // point back at the holder.
    ivOpenVashBonusClickView.setOnClickListener(null);
    ivOpenVashBonusClickView = null;
    tvOpenFilterClickView.setOnClickListener(null);
    tvOpenFilterClickView = null;
    btnAllOperationsFilterClickView.setOnClickListener(null);
    btnAllOperationsFilterClickView = null;
    btnReplenishFilterClickView.setOnClickListener(null);
    btnReplenishFilterClickView = null;
    btnExpendFilterClickView.setOnClickListener(null);
    btnExpendFilterClickView = null;
  }
}
