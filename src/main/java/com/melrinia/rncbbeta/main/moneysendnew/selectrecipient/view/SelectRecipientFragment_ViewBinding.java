/*
 * ButterKnife binding that looks up the five views by id in the inflated layout and assigns them
 * to the fragment's fields. A view that is missing or of the wrong type fails at lookup. `unbind`
 * nulls the fields and may run only once.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view;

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

public class SelectRecipientFragment_ViewBinding implements Unbinder {
  private SelectRecipientFragment target;

  @UiThread
  public SelectRecipientFragment_ViewBinding(SelectRecipientFragment target, View source) {
    this.target = target;

    target.rvRecipientList = Utils.findRequiredViewAsType(source, R.id.rv_recipient_list, "field 'rvRecipientList'", RecyclerView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.rlRecipientList = Utils.findRequiredViewAsType(source, R.id.rl_recipient_list, "field 'rlRecipientList'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecipientFragment target = this.target;
    // A second unbind finds `target` already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecipientList = null;
    target.tvEmptyList = null;
    target.rlEmptyList = null;
    target.rlRecipientList = null;
    target.pvLoad = null;
  }
}
