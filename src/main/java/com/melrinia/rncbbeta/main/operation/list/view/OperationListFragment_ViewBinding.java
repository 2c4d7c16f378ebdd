/*
 * Binds the views of an operation-list fragment's layout into that fragment's fields. It also
 * sends clicks on the filter toggle and on six filter buttons to the fragment's one onViewClicked
 * handler. The constructor finds each view by resource id in the source view and casts it to the
 * field's type. For each clickable view it also keeps the raw view in a private field, so that
 * unbind can later remove that view's listener. unbind clears the fragment's fields and every
 * listener, and a second call throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.operation.list.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class OperationListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, and unbind checks it to detect
   * a repeated call.
   */
  private OperationListFragment target;

  /**
   * Raw clickable views are kept only so unbind can remove their click listeners; there is one
   * field per clickable view, seven in all.
   */
  private View viewTvOpenFilter;

  private View viewBtnAllOperationsFilter;

  private View viewBtnPaymentsFilter;

  private View viewBtnSelfAccountFilter;

  private View viewBtnRequisitesFilter;

  private View viewBtnCompletedFilter;

  private View viewBtnCanceledFilter;

  @UiThread
  public OperationListFragment_ViewBinding(final OperationListFragment target, View source) {
    this.target = target;

    View view;
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvOperationList = Utils.findRequiredViewAsType(source, R.id.rv_operation_list, "field 'rvOperationList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.srlOperationList = Utils.findRequiredViewAsType(source, R.id.srl_operation_list, "field 'srlOperationList'", CustomSwipeToRefresh.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    // One lookup serves both a field and a listener, so the view is fetched once as a plain View
    // and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_open_filter, "field 'tvOpenFilter' and method 'onViewClicked'");
    target.tvOpenFilter = Utils.castView(view, R.id.tv_open_filter, "field 'tvOpenFilter'", TextView.class);
    viewTvOpenFilter = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one, so a quick
    // double tap reaches onViewClicked once. Every listener passes clickedView, which is the only
    // argument that tells the fragment which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display only, with no listener, so unlike the clickable views no raw view is kept for it.
    target.tvPeriodHistoryPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_history_period, "field 'tvPeriodHistoryPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter' and method 'onViewClicked'");
    target.btnAllOperationsFilter = Utils.castView(view, R.id.btn_all_operations_filter, "field 'btnAllOperationsFilter'", Button.class);
    viewBtnAllOperationsFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resource id btn_payment_filter differs from the field name btnPaymentsFilter; the layout
    // must contain the id, not the field name.
    view = Utils.findRequiredView(source, R.id.btn_payment_filter, "field 'btnPaymentsFilter' and method 'onViewClicked'");
    target.btnPaymentsFilter = Utils.castView(view, R.id.btn_payment_filter, "field 'btnPaymentsFilter'", Button.class);
    viewBtnPaymentsFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_self_account_filter, "field 'btnSelfAccountFilter' and method 'onViewClicked'");
    target.btnSelfAccountFilter = Utils.castView(view, R.id.btn_self_account_filter, "field 'btnSelfAccountFilter'", Button.class);
    viewBtnSelfAccountFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_requisites_filter, "field 'btnRequisitesFilter' and method 'onViewClicked'");
    target.btnRequisitesFilter = Utils.castView(view, R.id.btn_requisites_filter, "field 'btnRequisitesFilter'", Button.class);
    viewBtnRequisitesFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_completed_filter, "field 'btnCompletedFilter' and method 'onViewClicked'");
    target.btnCompletedFilter = Utils.castView(view, R.id.btn_completed_filter, "field 'btnCompletedFilter'", Button.class);
    viewBtnCompletedFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canceled_filter, "field 'btnCanceledFilter' and method 'onViewClicked'");
    target.btnCanceledFilter = Utils.castView(view, R.id.btn_canceled_filter, "field 'btnCanceledFilter'", Button.class);
    viewBtnCanceledFilter = view;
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
    OperationListFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as spent even if a later step
    // throws.
    this.target = null;

    // Drops the fragment's references to the layout's views so they can be released while the
    // fragment object itself lives on.
    target.vEmptyList = null;
    target.rvOperationList = null;
    target.tvListEmpty = null;
    target.srlOperationList = null;
    target.pvLoad = null;
    target.tvOpenFilter = null;
    target.tvPeriodHistoryPeriod = null;
    target.btnAllOperationsFilter = null;
    target.btnPaymentsFilter = null;
    target.btnSelfAccountFilter = null;
    target.btnRequisitesFilter = null;
    target.btnCompletedFilter = null;
    target.btnCanceledFilter = null;

    // Each listener is an anonymous class that holds the fragment. Removing the listeners stops
    // the views from keeping the fragment reachable.
    viewTvOpenFilter.setOnClickListener(null);
    viewTvOpenFilter = null;
    viewBtnAllOperationsFilter.setOnClickListener(null);
    viewBtnAllOperationsFilter = null;
    viewBtnPaymentsFilter.setOnClickListener(null);
    viewBtnPaymentsFilter = null;
    viewBtnSelfAccountFilter.setOnClickListener(null);
    viewBtnSelfAccountFilter = null;
    viewBtnRequisitesFilter.setOnClickListener(null);
    viewBtnRequisitesFilter = null;
    viewBtnCompletedFilter.setOnClickListener(null);
    viewBtnCompletedFilter = null;
    viewBtnCanceledFilter.setOnClickListener(null);
    viewBtnCanceledFilter = null;
  }
}
