/*
 * Connects PaymentCategoryNewFragment's four view fields to its layout. The constructor finds each
 * view by id under the given root and assigns it, and unbind sets them back to null. Binding must
 * happen before the fragment touches any of these fields.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

public class PaymentCategoryNewFragment_ViewBinding implements Unbinder {
  private PaymentCategoryNewFragment target;

  @UiThread
  public PaymentCategoryNewFragment_ViewBinding(PaymentCategoryNewFragment target, View source) {
    this.target = target;

    // The findRequired helpers throw with the field name when an id is missing or the view has the
    // wrong type, so the layout must contain all four views.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCategoryNewFragment target = this.target;
    // Unbinding twice throws. Clearing target before the fields is what lets a second call detect
    // this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
    target.vEmptyList = null;
    target.pvLoad = null;
    target.svSearch = null;
  }
}
