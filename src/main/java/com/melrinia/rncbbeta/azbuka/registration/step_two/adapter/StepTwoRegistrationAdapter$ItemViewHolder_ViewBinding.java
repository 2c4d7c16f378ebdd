/*
 * Looks up the four text views of a session row by resource id, stores them in the holder's
 * fields, and clears those fields again on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, and its message names the field.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class StepTwoRegistrationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StepTwoRegistrationAdapter.ItemViewHolder target;

  @UiThread
  public StepTwoRegistrationAdapter$ItemViewHolder_ViewBinding(
      StepTwoRegistrationAdapter.ItemViewHolder target, View source) {
    // Keeps the holder so that unbind can null its fields later.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChildGroupOne = Utils.findRequiredViewAsType(source, R.id.tv_child_group_one, "field 'tvChildGroupOne'", TextView.class);
    target.tvChildGroupTwo = Utils.findRequiredViewAsType(source, R.id.tv_child_group_two, "field 'tvChildGroupTwo'", TextView.class);
    target.tvChildGroupThree = Utils.findRequiredViewAsType(source, R.id.tv_child_group_three, "field 'tvChildGroupThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepTwoRegistrationAdapter.ItemViewHolder target = this.target;
    // Unbinding may happen only once per binding; a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvChildGroupOne = null;
    target.tvChildGroupTwo = null;
    target.tvChildGroupThree = null;
  }
}
