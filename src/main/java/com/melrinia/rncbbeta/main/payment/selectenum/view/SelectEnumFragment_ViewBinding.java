/*
 * Binds the fragment's RecyclerView and placeholder view from its layout and clears both again on
 * unbind.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectEnumFragment_ViewBinding implements Unbinder {
  private SelectEnumFragment target;

  @UiThread
  public SelectEnumFragment_ViewBinding(SelectEnumFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Placeholder is looked up without a type check, since the field is a plain View.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnumFragment target = this.target;
    // Second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.vEmptyList = null;
  }
}
