/*
 * Links the dialog's two view fields to views looked up by id in the inflated layout, and clears
 * them on unbind; the lookup throws if a view is missing or of the wrong type.
 */
package com.melrinia.rncbbeta.main.selectproduct.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductDialog_ViewBinding implements Unbinder {
  private SelectProductDialog target;

  @UiThread
  public SelectProductDialog_ViewBinding(SelectProductDialog target, View source) {
    this.target = target;

    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.rvSelectProduct = Utils.findRequiredViewAsType(source, R.id.rv_select_product, "field 'rvSelectProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductDialog target = this.target;
    // A second unbind throws because the first one clears target, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmptyList = null;
    target.rvSelectProduct = null;
  }
}
