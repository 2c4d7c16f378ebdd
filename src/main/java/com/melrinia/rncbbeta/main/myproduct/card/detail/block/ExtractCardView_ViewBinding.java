/*
 * Connects an ExtractCardView to the views of its inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the matching target field. For the period text
 * and the six filter buttons, it also installs a click listener that forwards to onViewClicked.
 * Those seven views are kept here so unbind can detach their listeners after nulling every target
 * field. The target field doubles as a bound flag, so unbinding twice throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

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

public class ExtractCardView_ViewBinding implements Unbinder {
    /**
     * View being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ExtractCardView target;

    /**
     * This and the six fields below hold the clickable views, each stored when its listener is
     * installed, so unbind can remove exactly those listeners.
     */
    private View view7f0a0801;
    private View view7f0a0069;
    private View view7f0a00bf;
    private View view7f0a0073;
    private View view7f0a00d6;
    private View view7f0a00b8;
    private View view7f0a008f;

    /**
     * Uses the target itself as the root to search, matching a view that inflated its layout into
     * itself.
     */
    @UiThread
    public ExtractCardView_ViewBinding(ExtractCardView target) {
        this(target, target);
    }

    /**
     * Every lookup is required: a missing id or a view of another type fails with an exception
     * whose message includes the given field description. Layout ids and field types must
     * therefore stay in step. Marked for the UI thread.
     */
    @UiThread
    public ExtractCardView_ViewBinding(final ExtractCardView target, View source) {
        this.target = target;

        // Reused for each clickable view so that the same found instance is both cast into the
        // field and given the listener.
        View view;
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
        target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
        view7f0a0801 = view;
        // The debouncing listener drops further clicks that arrive before the previous one is
        // handled, then passes on the clicked view, whose id onViewClicked switches on.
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
        view = Utils.findRequiredView(source, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter' and method 'onViewClicked'");
        target.btnAllOperationsFilter = Utils.castView(view, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter'", Button.class);
        view7f0a0069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_salary_filter, "field 'btnSalaryFilter' and method 'onViewClicked'");
        target.btnSalaryFilter = Utils.castView(view, R.id.btn_salary_filter, "field 'btnSalaryFilter'", Button.class);
        view7f0a00bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cash_withdrawal_filter, "field 'btnCashWithdrawalFilter' and method 'onViewClicked'");
        target.btnCashWithdrawalFilter = Utils.castView(view, R.id.btn_cash_withdrawal_filter, "field 'btnCashWithdrawalFilter'", Button.class);
        view7f0a0073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_transfer_filter, "field 'btnTransferFilter' and method 'onViewClicked'");
        target.btnTransferFilter = Utils.castView(view, R.id.btn_transfer_filter, "field 'btnTransferFilter'", Button.class);
        view7f0a00d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_replenish_filter, "field 'btnReplenishFilter' and method 'onViewClicked'");
        target.btnReplenishFilter = Utils.castView(view, R.id.btn_replenish_filter, "field 'btnReplenishFilter'", Button.class);
        view7f0a00b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_expend_filter, "field 'btnExpendFilter' and method 'onViewClicked'");
        target.btnExpendFilter = Utils.castView(view, R.id.btn_expend_filter, "field 'btnExpendFilter'", Button.class);
        view7f0a008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain lookups for views that need no click handling.
        target.hsvFilters = Utils.findRequiredViewAsType(source, R.id.hsv_filters, "field 'hsvFilters'", HorizontalScrollView.class);
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    /**
     * Clears the target reference first, then every bound field, then removes and forgets the
     * seven listeners; the views themselves stay in the layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExtractCardView target = this.target;
        // A second unbind finds the target already null and throws instead of touching cleared
        // fields.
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
        target.btnAllOperationsFilter = null;
        target.btnSalaryFilter = null;
        target.btnCashWithdrawalFilter = null;
        target.btnTransferFilter = null;
        target.btnReplenishFilter = null;
        target.btnExpendFilter = null;
        target.hsvFilters = null;
        target.mShimmerFrameLayout = null;

        // Removing each listener drops its reference to the target view.
        view7f0a0801.setOnClickListener(null);
        view7f0a0801 = null;
        view7f0a0069.setOnClickListener(null);
        view7f0a0069 = null;
        view7f0a00bf.setOnClickListener(null);
        view7f0a00bf = null;
        view7f0a0073.setOnClickListener(null);
        view7f0a0073 = null;
        view7f0a00d6.setOnClickListener(null);
        view7f0a00d6 = null;
        view7f0a00b8.setOnClickListener(null);
        view7f0a00b8 = null;
        view7f0a008f.setOnClickListener(null);
        view7f0a008f = null;
    }
}
