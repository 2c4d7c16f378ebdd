/*
 * Binds the fragment's list and progress views by id with Butterknife: the constructor looks up
 * each view as its required type, and unbind clears both fields and the target so a second unbind
 * throws.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class ChildDebitsFragment_ViewBinding implements Unbinder {
  private ChildDebitsFragment target;

  @UiThread
  public ChildDebitsFragment_ViewBinding(ChildDebitsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has another type,
    // naming the field in its message.
    target.rvBoxes = Utils.findRequiredViewAsType(source, R.id.rv_boxes, "field 'rvBoxes'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDebitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBoxes = null;
    target.pvLoad = null;
  }
}
