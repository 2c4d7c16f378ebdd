/*
 * Binds the fragment's list, progress and search views by id from a root view, and clears them
 * again on unbind.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSearchView;
import com.melrinia.rncbbeta.view.ProgressView;

public class PaymentProvidersFragment_ViewBinding implements Unbinder {
  private PaymentProvidersFragment target;

  @UiThread
  public PaymentProvidersFragment_ViewBinding(PaymentProvidersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvSubcategories = Utils.findRequiredViewAsType(source, R.id.rv_subcategories, "field 'rvSubcategories'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProvidersFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the detached views.
    target.rvSubcategories = null;
    target.pvLoad = null;
    target.svSearch = null;
  }
}
