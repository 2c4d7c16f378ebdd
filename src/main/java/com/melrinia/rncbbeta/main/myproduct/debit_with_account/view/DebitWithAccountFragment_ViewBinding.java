/*
 * Binds the fragment's four views by id to its fields and clears them on unbind.
 * findRequiredViewAsType fails with the quoted field name when a view is missing or of another
 * type, so the layout must contain all four ids with matching classes.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class DebitWithAccountFragment_ViewBinding implements Unbinder {
  private DebitWithAccountFragment target;

  @UiThread
  public DebitWithAccountFragment_ViewBinding(DebitWithAccountFragment target, View source) {
    this.target = target;

    target.rvDebitWithAccount = Utils.findRequiredViewAsType(source, R.id.rv_debit_with_account, "field 'rvDebitWithAccount'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.srlDebitWithAccount = Utils.findRequiredViewAsType(source, R.id.srl_debit_with_account, "field 'srlDebitWithAccount'", CustomSwipeToRefresh.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitWithAccountFragment target = this.target;
    // Unbinding works once. A second call throws, and afterwards the fragment's view fields are
    // null, which is why goneSrl checks the swipe layout for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDebitWithAccount = null;
    target.tvListEmpty = null;
    target.srlDebitWithAccount = null;
    target.pvLoad = null;
  }
}
