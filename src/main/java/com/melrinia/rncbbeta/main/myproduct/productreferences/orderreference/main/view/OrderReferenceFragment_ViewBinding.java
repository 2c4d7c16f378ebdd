/*
 * Binds the five view fields of an OrderReferenceFragment to views found by id under the given
 * root view, and clears them again in unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class OrderReferenceFragment_ViewBinding implements Unbinder {
  private OrderReferenceFragment target;

  @UiThread
  public OrderReferenceFragment_ViewBinding(OrderReferenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, naming the field in its message.
    target.rvReferences = Utils.findRequiredViewAsType(source, R.id.rv_references, "field 'rvReferences'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.tvEmptyReferencesError = Utils.findRequiredViewAsType(source, R.id.tv_empty_references_error, "field 'tvEmptyReferencesError'", TextView.class);
    target.rlEmptyReferences = Utils.findRequiredViewAsType(source, R.id.rl_empty_references, "field 'rlEmptyReferences'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReferenceFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so code that touches them must run only
    // while the views are bound.
    target.rvReferences = null;
    target.nsvContent = null;
    target.tvEmptyReferencesError = null;
    target.rlEmptyReferences = null;
    target.pvLoad = null;
  }
}
