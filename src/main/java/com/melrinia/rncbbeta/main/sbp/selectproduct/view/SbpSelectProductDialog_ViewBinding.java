/*
 * Binds the dialog's two view fields to views found by id in the inflated layout, and `unbind`
 * sets them back to null. The dialog obtains this object from `ButterKnife.bind` in `onCreateView`
 * and calls `unbind` in `onDestroy`.
 */
package com.melrinia.rncbbeta.main.sbp.selectproduct.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SbpSelectProductDialog_ViewBinding implements Unbinder {
  private SbpSelectProductDialog target;

  @UiThread
  public SbpSelectProductDialog_ViewBinding(SbpSelectProductDialog target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw instead of leaving the field
    // null.
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.rvSelectProduct = Utils.findRequiredViewAsType(source, R.id.rv_select_product, "field 'rvSelectProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpSelectProductDialog target = this.target;
    // `target` is cleared on the first `unbind`, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmptyList = null;
    target.rvSelectProduct = null;
  }
}
