/*
 * Binds OperationDetailFragment's views. The constructor looks up the list and the progress view
 * by id in the inflated layout. unbind clears both fields and the link to the fragment.
 */
package com.melrinia.rncbbeta.main.operation.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class OperationDetailFragment_ViewBinding implements Unbinder {
  private OperationDetailFragment target;

  @UiThread
  public OperationDetailFragment_ViewBinding(final OperationDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.rvOperationDetail = Utils.findRequiredViewAsType(source, R.id.rv_operation_detail, "field 'rvOperationDetail'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperationDetail = null;
    target.pvLoad = null;
  }
}
