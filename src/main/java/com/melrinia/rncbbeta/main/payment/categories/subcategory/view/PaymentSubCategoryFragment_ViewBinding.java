/*
 * Binds the fragment's three view fields for ButterKnife. The constructor looks each one up by id
 * in the inflated layout, and unbind sets them back to null so the fragment no longer holds those
 * views. Binding must happen before any code that uses these fields, such as initAdapter or
 * setListeners.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

public class PaymentSubCategoryFragment_ViewBinding implements Unbinder {
  private PaymentSubCategoryFragment target;

  @UiThread
  public PaymentSubCategoryFragment_ViewBinding(PaymentSubCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another type; the
    // string names the field in that error message.
    target.rvSubcategories = Utils.findRequiredViewAsType(source, R.id.rv_subcategories, "field 'rvSubcategories'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSubCategoryFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubcategories = null;
    target.pvLoad = null;
    target.svSearch = null;
  }
}
