/*
 * Binds DebitListFragment's five view fields to views in the inflated layout by id, and clears
 * them again on unbind. It must run on the UI thread after the layout exists. A missing view, or
 * one of the wrong type, throws during binding rather than later.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class DebitListFragment_ViewBinding implements Unbinder {
  private DebitListFragment target;

  @UiThread
  public DebitListFragment_ViewBinding(DebitListFragment target, View source) {
    this.target = target;

    target.rlDebitListContainer = Utils.findRequiredViewAsType(source, R.id.rl_debit_list_container, "field 'rlDebitListContainer'", RelativeLayout.class);
    // vEmptyList is looked up without a type check, since its field is a plain View.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvDebitList = Utils.findRequiredViewAsType(source, R.id.rv_debit_list, "field 'rvDebitList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DebitListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDebitListContainer = null;
    target.vEmptyList = null;
    target.rvDebitList = null;
    target.tvListEmpty = null;
    target.pvLoad = null;
  }
}
