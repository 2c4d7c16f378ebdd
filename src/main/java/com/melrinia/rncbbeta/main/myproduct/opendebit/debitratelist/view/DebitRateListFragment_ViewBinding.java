/*
 * Assigns the fragment's five view fields from views found by id in the inflated layout, and
 * clears them again on unbind. The constructor throws if a view is missing or has the wrong type,
 * naming the field in the message. unbind works only once: it nulls its target reference, so a
 * second call throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view;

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

public class DebitRateListFragment_ViewBinding implements Unbinder {
  private DebitRateListFragment target;

  @UiThread
  public DebitRateListFragment_ViewBinding(DebitRateListFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source, so the layout must contain
    // every one of these ids.
    target.rvDebitRateList = Utils.findRequiredViewAsType(source, R.id.rv_debit_rate_list, "field 'rvDebitRateList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.rlDebitRateListContainer = Utils.findRequiredViewAsType(source, R.id.rl_debit_rate_list_container, "field 'rlDebitRateListContainer'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitRateListFragment target = this.target;
    // Stops a second unbind, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view tree once the view is torn
    // down.
    target.rvDebitRateList = null;
    target.tvListEmpty = null;
    target.rlDebitRateListContainer = null;
    target.pvLoad = null;
    target.vEmptyList = null;
  }
}
