/*
 * Connects ExtractAccountView's annotated fields and click handler to the views of its inflated
 * layout, and disconnects them again. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the target; the four clickable views also get a debouncing
 * click listener that calls target.onViewClicked. unbind reverses this: it nulls every bound
 * field, removes the click listeners through the saved view references and refuses a second call
 * by throwing.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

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

/**
 * target is non-null from construction until unbind, and the four saved views exist only so unbind
 * can detach their listeners.
 */
public class ExtractAccountView_ViewBinding implements Unbinder {
    private ExtractAccountView target;

    private View tvOpenFilterView;
    private View btnAllOperationsFilterView;
    private View btnReplenishFilterView;
    private View btnExpendFilterView;

    @UiThread
    public ExtractAccountView_ViewBinding(ExtractAccountView target) {
        // The custom view is its own layout root, so it serves as both the target and the source
        // to search for views.
        this(target, target);
    }

    @UiThread
    public ExtractAccountView_ViewBinding(final ExtractAccountView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the expected class,
        // and the quoted field description goes into that error message.
        target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
        target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_operation, "field 'rvOperation'", RecyclerView.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.llOperationEmpty = Utils.findRequiredViewAsType(source, R.id.ll_operation_empty, "field 'llOperationEmpty'", LinearLayout.class);
        target.elOperation = Utils.findRequiredViewAsType(source, R.id.el_operation, "field 'elOperation'", ExpandableLayout.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewProgressView.class);
        target.elOperationError = Utils.findRequiredViewAsType(source, R.id.el_operation_error, "field 'elOperationError'", ExpandableLayout.class);
        // Views that are both a field and a click target are looked up once, then cast separately,
        // so one reference serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
        target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
        tvOpenFilterView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // passing the view on, so one fast double tap does not toggle a filter button twice.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        ExtractAccountView target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the target is marked unbound even while the rest of the
        // teardown runs.
        this.target = null;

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

        // Listeners are detached from the saved views because the target's fields were nulled
        // above, so this holder keeps the only references to these views.
        tvOpenFilterView.setOnClickListener(null);
        tvOpenFilterView = null;
        btnAllOperationsFilterView.setOnClickListener(null);
        btnAllOperationsFilterView = null;
        btnReplenishFilterView.setOnClickListener(null);
        btnReplenishFilterView = null;
        btnExpendFilterView.setOnClickListener(null);
        btnExpendFilterView = null;
    }
}
