/*
 * Butter Knife binding for ExtractDetailFragment. The constructor looks up the RecyclerView and
 * the ProgressView by id in the given root view and assigns them to the fragment's fields; it
 * fails if either view is absent or of the wrong type. unbind clears both fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class ExtractDetailFragment_ViewBinding implements Unbinder {
  private ExtractDetailFragment target;

  @UiThread
  public ExtractDetailFragment_ViewBinding(ExtractDetailFragment target, View source) {
    this.target = target;

    target.rvExtractDetail = Utils.findRequiredViewAsType(source, R.id.rv_extract_detail, "field 'rvExtractDetail'", RecyclerView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExtractDetail = null;
    target.pvLoad = null;
  }
}
