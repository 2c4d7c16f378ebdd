/*
 * Binds the fragment's view fields to views found by id in its layout, then clears them on unbind.
 * The constructor looks up each required view and throws, naming the field, if a view is missing
 * or has the wrong type. unbind sets every field to null so the fragment keeps no views after its
 * layout is gone.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view;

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

public class NewDebitListFragment_ViewBinding implements Unbinder {
  /**
   * Only tells whether unbind has run; null means the bindings are cleared.
   */
  private NewDebitListFragment target;

  @UiThread
  public NewDebitListFragment_ViewBinding(NewDebitListFragment target, View source) {
    this.target = target;

    target.rlDebitListContainer = Utils.findRequiredViewAsType(source, R.id.rl_debit_list_container, "field 'rlDebitListContainer'", RelativeLayout.class);
    // vEmptyList is kept as a plain View, so no type check is made.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvDebitList = Utils.findRequiredViewAsType(source, R.id.rv_debit_list, "field 'rvDebitList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDebitListFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDebitListContainer = null;
    target.vEmptyList = null;
    target.rvDebitList = null;
    target.tvListEmpty = null;
    target.pvLoad = null;
  }
}
