/*
 * A ButterKnife binding: the constructor looks up each of the fragment's @BindView views in the
 * inflated source view and assigns it to the matching field, and unbind clears those fields again.
 * findRequiredViewAsType throws when an id is missing or has another type, naming the field in the
 * message. The target is held only between construction and unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.facebook.shimmer.ShimmerFrameLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ChildMoneyBoxListFragment_ViewBinding implements Unbinder {
  private ChildMoneyBoxListFragment target;

  /**
   * Must be called on the UI thread; source is the fragment's inflated root view.
   */
  @UiThread
  public ChildMoneyBoxListFragment_ViewBinding(ChildMoneyBoxListFragment target, View source) {
    this.target = target;

    target.rvMoneyBox = Utils.findRequiredViewAsType(source, R.id.rv_money_box, "field 'rvMoneyBox'", RecyclerView.class);
    target.rlMoneyBoxList = Utils.findRequiredViewAsType(source, R.id.rl_money_box_list, "field 'rlMoneyBoxList'", RelativeLayout.class);
    target.rvMyAccounts = Utils.findRequiredViewAsType(source, R.id.rv_my_accounts, "field 'rvMyAccounts'", RecyclerView.class);
    target.llMoneyBox = Utils.findRequiredViewAsType(source, R.id.ll_money_box, "field 'llMoneyBox'", LinearLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ViewProgressView.class);
    target.elBillsError = Utils.findRequiredViewAsType(source, R.id.el_bills_error, "field 'elBillsError'", ExpandableLayout.class);
    target.rlEmptyAccountContainer = Utils.findRequiredViewAsType(source, R.id.rl_empty_account_container, "field 'rlEmptyAccountContainer'", RelativeLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildMoneyBoxListFragment target = this.target;
    // A second unbind throws rather than passing silently, because the target is cleared right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to views that are being destroyed,
    // so they are not kept alive past the fragment's view.
    target.rvMoneyBox = null;
    target.rlMoneyBoxList = null;
    target.rvMyAccounts = null;
    target.llMoneyBox = null;
    target.shimmerViewContainer = null;
    target.progressView = null;
    target.elBillsError = null;
    target.rlEmptyAccountContainer = null;
    target.nsvContent = null;
  }
}
