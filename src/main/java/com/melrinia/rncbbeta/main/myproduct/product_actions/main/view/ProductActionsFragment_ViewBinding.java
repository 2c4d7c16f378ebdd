/*
 * Wires the three product action tabs and their row container to the fragment's fields. All three
 * tabs send their clicks to the single onViewClicked method, so that method has to tell them apart
 * by view. The constructor looks up each required view in the given root, stores it on the
 * fragment and keeps its own reference to it. unbind later uses those references to remove the
 * listeners, and it may be called only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melrinia.rncbbeta.R;

public class ProductActionsFragment_ViewBinding implements Unbinder {
  private ProductActionsFragment target;

  /**
   * Kept here as well as on the fragment because unbind clears the fragment's fields before it
   * removes the listeners.
   */
  private View viewTvStatementsTab;
  private View viewTvManagementTab;
  private View viewTvInfoTab;

  @UiThread
  public ProductActionsFragment_ViewBinding(final ProductActionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // LinearLayout, so a layout change fails at bind time.
    target.llProductActionsTabs = Utils.findRequiredViewAsType(source, R.id.ll_product_actions_tabs, "field 'llProductActionsTabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_statements_tab, "field 'tvStatementsTab' and method 'onViewClicked'");
    target.tvStatementsTab = Utils.castView(view, R.id.tv_statements_tab, "field 'tvStatementsTab'", TextView.class);
    viewTvStatementsTab = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // quick double taps on tabs reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management_tab, "field 'tvManagementTab' and method 'onViewClicked'");
    target.tvManagementTab = Utils.castView(view, R.id.tv_management_tab, "field 'tvManagementTab'", TextView.class);
    viewTvManagementTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_tab, "field 'tvInfoTab' and method 'onViewClicked'");
    target.tvInfoTab = Utils.castView(view, R.id.tv_info_tab, "field 'tvInfoTab'", TextView.class);
    viewTvInfoTab = view;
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
    ProductActionsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProductActionsTabs = null;
    target.tvStatementsTab = null;
    target.tvManagementTab = null;
    target.tvInfoTab = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the binding does not keep the fragment alive.
    viewTvStatementsTab.setOnClickListener(null);
    viewTvStatementsTab = null;
    viewTvManagementTab.setOnClickListener(null);
    viewTvManagementTab = null;
    viewTvInfoTab.setOnClickListener(null);
    viewTvInfoTab = null;
  }
}
