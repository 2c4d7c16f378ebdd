/*
 * Connects the fragment's fields to views in its inflated layout for ButterKnife, and routes
 * clicks on the add view to onViewClick through a DebouncingOnClickListener. unbind reverses this:
 * it nulls the fragment's view fields, removes the click listener and marks the binding as
 * cleared. A second call to unbind throws.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class UserDocumentsFragment_ViewBinding implements Unbinder {
  private UserDocumentsFragment target;

  private View viewAddProduct;

  @UiThread
  public UserDocumentsFragment_ViewBinding(final UserDocumentsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout or has the wrong type, so
    // layout and field must agree.
    target.rvUserDocuments = Utils.findRequiredViewAsType(source, R.id.rv_user_documents, "field 'rvUserDocuments'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.v_add_product, "field 'vAddProduct' and method 'onViewClick'");
    target.vAddProduct = view;
    // Keeps its own reference to the view so unbind can still remove the listener after nulling
    // the fragment's field.
    viewAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rvUserDocuments = null;
    target.pvLoad = null;
    target.vAddProduct = null;

    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
  }
}
