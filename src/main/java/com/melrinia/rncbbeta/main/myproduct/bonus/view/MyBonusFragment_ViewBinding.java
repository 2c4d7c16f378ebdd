/*
 * Finds the fragment's four views in its inflated layout and stores them in its fields, so the
 * view passed in must contain all four ids. unbind sets those fields back to null and may run only
 * once.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class MyBonusFragment_ViewBinding implements Unbinder {
  private MyBonusFragment target;

  @UiThread
  public MyBonusFragment_ViewBinding(MyBonusFragment target, View source) {
    this.target = target;

    // The required lookups fail when an id is absent or the view has another type, so a layout
    // change shows up when the view is bound rather than later.
    target.srlBonus = Utils.findRequiredViewAsType(source, R.id.srl_bonus, "field 'srlBonus'", CustomSwipeToRefresh.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvBonusOperation = Utils.findRequiredViewAsType(source, R.id.rv_bonus_operation, "field 'rvBonusOperation'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBonusFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlBonus = null;
    target.vEmptyList = null;
    target.rvBonusOperation = null;
    target.pvLoad = null;
  }
}
