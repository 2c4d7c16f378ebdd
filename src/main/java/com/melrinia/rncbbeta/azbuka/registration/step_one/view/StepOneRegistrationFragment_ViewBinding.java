/*
 * Binds the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source and fails if a view is missing or of the wrong type.
 * unbind nulls the fields and may run only once.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class StepOneRegistrationFragment_ViewBinding implements Unbinder {
  private StepOneRegistrationFragment target;

  @UiThread
  public StepOneRegistrationFragment_ViewBinding(StepOneRegistrationFragment target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvTowns = Utils.findRequiredViewAsType(source, R.id.rv_towns, "field 'rvTowns'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepOneRegistrationFragment target = this.target;
    // target also marks whether the bindings are live: it is cleared below, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.rvTowns = null;
    target.pvLoad = null;
  }
}
