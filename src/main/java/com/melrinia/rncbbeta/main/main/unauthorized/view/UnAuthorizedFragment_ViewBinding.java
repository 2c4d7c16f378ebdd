/*
 * Binds three views from the fragment's layout into fields of UnAuthorizedFragment and later
 * clears them. The constructor looks each view up by id in the source view and requires it to
 * exist with the given type. unbind nulls those fields and drops the target.
 */
package com.melrinia.rncbbeta.main.main.unauthorized.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class UnAuthorizedFragment_ViewBinding implements Unbinder {
  private UnAuthorizedFragment target;

  @UiThread
  public UnAuthorizedFragment_ViewBinding(UnAuthorizedFragment target, View source) {
    this.target = target;

    target.srlBlock = Utils.findRequiredViewAsType(source, R.id.srl_block, "field 'srlBlock'", CustomSwipeToRefresh.class);
    target.llUnauthorizedBlockContainer = Utils.findRequiredViewAsType(source, R.id.ll_unauthorized_block_container, "field 'llUnauthorizedBlockContainer'", LinearLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAuthorizedFragment target = this.target;
    // A second unbind finds the target already null and fails instead of silently clearing
    // nothing, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlBlock = null;
    target.llUnauthorizedBlockContainer = null;
    target.pvLoad = null;
  }
}
