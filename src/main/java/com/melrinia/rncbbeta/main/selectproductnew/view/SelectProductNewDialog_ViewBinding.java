/*
 * Binds the dialog's four view fields to views looked up by id in the inflated layout, and clears
 * them again in unbind. The constructor throws if any of these views is missing or has the wrong
 * type. unbind works once; a second call throws because target has already been cleared.
 */
package com.melrinia.rncbbeta.main.selectproductnew.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductNewDialog_ViewBinding implements Unbinder {
  private SelectProductNewDialog target;

  @UiThread
  public SelectProductNewDialog_ViewBinding(SelectProductNewDialog target, View source) {
    this.target = target;

    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.rvSelectProduct = Utils.findRequiredViewAsType(source, R.id.rv_select_product, "field 'rvSelectProduct'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'llTemp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeated unbind fails at
    // the check above instead of clearing the fields twice.
    this.target = null;

    target.rlEmptyList = null;
    target.rvSelectProduct = null;
    target.nsvContent = null;
    target.llTemp = null;
  }
}
