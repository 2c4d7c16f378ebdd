/*
 * Looks up the list view in the fragment's inflated layout and stores it in rvData; unbind sets
 * that field back to null and throws if it is called a second time.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectTaxesDataFragment_ViewBinding implements Unbinder {
  private SelectTaxesDataFragment target;

  @UiThread
  public SelectTaxesDataFragment_ViewBinding(SelectTaxesDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTaxesDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
