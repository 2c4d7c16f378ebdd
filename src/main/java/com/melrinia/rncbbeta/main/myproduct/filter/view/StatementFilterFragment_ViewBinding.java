/*
 * Binds the statement filter fragment's views and click handling to its inflated layout. The
 * constructor looks up each view by id, stores typed references in the fragment's fields, and
 * sends clicks from eight views (close, the five period buttons, edit dates and accept) to the
 * single onViewClicked method, which must tell them apart by the clicked view. It also keeps its
 * own reference to each clickable view so that unbind can detach the listeners later. The
 * constructor must run once the layout exists, and unbind may be called only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class StatementFilterFragment_ViewBinding implements Unbinder {
    private StatementFilterFragment target;

    /**
     * Kept apart from the fragment's fields because unbind clears those fields first and still
     * needs these views to remove their listeners.
     */
    private View ivCloseView;
    private View btnDayFilterView;
    private View btnWeekFilterView;
    private View btnMonthFilterView;
    private View btnQuarterFilterView;
    private View btnYearFilterView;
    private View ivEditDatesView;
    private View tvAcceptView;

    /**
     * Any id missing from source, or any view of the wrong class, makes ButterKnife throw during
     * construction, so the layout and the fragment's fields must stay in step.
     */
    @UiThread
    public StatementFilterFragment_ViewBinding(final StatementFilterFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when the view is missing;
        // it names both the field and the method that need this view.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on one
        // button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so unbind only
        // has to clear the field.
        target.tvSelectedDates = Utils.findRequiredViewAsType(source, R.id.tv_selected_dates, "field 'tvSelectedDates'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_day_filter, "field 'btnDayFilter' and method 'onViewClicked'");
        target.btnDayFilter = Utils.castView(view, R.id.btn_day_filter, "field 'btnDayFilter'", Button.class);
        btnDayFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_week_filter, "field 'btnWeekFilter' and method 'onViewClicked'");
        target.btnWeekFilter = Utils.castView(view, R.id.btn_week_filter, "field 'btnWeekFilter'", Button.class);
        btnWeekFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_month_filter, "field 'btnMonthFilter' and method 'onViewClicked'");
        target.btnMonthFilter = Utils.castView(view, R.id.btn_month_filter, "field 'btnMonthFilter'", Button.class);
        btnMonthFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quarter_filter, "field 'btnQuarterFilter' and method 'onViewClicked'");
        target.btnQuarterFilter = Utils.castView(view, R.id.btn_quarter_filter, "field 'btnQuarterFilter'", Button.class);
        btnQuarterFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_year_filter, "field 'btnYearFilter' and method 'onViewClicked'");
        target.btnYearFilter = Utils.castView(view, R.id.btn_year_filter, "field 'btnYearFilter'", Button.class);
        btnYearFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The content container, the progress view and the period row carry no click handling; the
        // fragment only reads or changes them through these fields.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_dates, "field 'ivEditDates' and method 'onViewClicked'");
        target.ivEditDates = Utils.castView(view, R.id.iv_edit_dates, "field 'ivEditDates'", ImageView.class);
        ivEditDatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPeriodFilter = Utils.findRequiredViewAsType(source, R.id.ll_period_filter, "field 'llPeriodFilter'", LinearLayout.class);
        // Accept has a click binding but no fragment field, so tvAcceptView is the only reference
        // to it and the only way to detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
        tvAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor; until it runs, the fragment's fields and the listeners keep the
     * views and the fragment reachable from each other.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatementFilterFragment target = this.target;
        // A second call finds target already null and throws, so the owning fragment must call
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views whose layout has been torn
        // down.
        target.ivClose = null;
        target.tvSelectedDates = null;
        target.btnDayFilter = null;
        target.btnWeekFilter = null;
        target.btnMonthFilter = null;
        target.btnQuarterFilter = null;
        target.btnYearFilter = null;
        target.llContent = null;
        target.pvLoad = null;
        target.ivEditDates = null;
        target.llPeriodFilter = null;

        // Each listener captures the fragment, so removing it drops the views' references back to
        // the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnDayFilterView.setOnClickListener(null);
        btnDayFilterView = null;
        btnWeekFilterView.setOnClickListener(null);
        btnWeekFilterView = null;
        btnMonthFilterView.setOnClickListener(null);
        btnMonthFilterView = null;
        btnQuarterFilterView.setOnClickListener(null);
        btnQuarterFilterView = null;
        btnYearFilterView.setOnClickListener(null);
        btnYearFilterView = null;
        ivEditDatesView.setOnClickListener(null);
        ivEditDatesView = null;
        tvAcceptView.setOnClickListener(null);
        tvAcceptView = null;
    }
}
