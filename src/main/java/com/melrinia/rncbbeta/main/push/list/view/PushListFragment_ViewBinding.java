/*
 * Looks up the push list's views in the inflated layout when constructed and writes them into the
 * fragment's fields. unbind clears them again so the fragment stops referring to a destroyed view
 * tree.
 */
package com.melrinia.rncbbeta.main.push.list.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * ButterKnife binding for the push inbox views; every view is required.
 */
public class PushListFragment_ViewBinding implements Unbinder {
  private PushListFragment target;

  @UiThread
  public PushListFragment_ViewBinding(PushListFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout, and the AsType variants also
    // fail when the view is of another class, so layout and field types must stay in step.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvPushList = Utils.findRequiredViewAsType(source, R.id.rv_push_list, "field 'rvPushList'", RecyclerView.class);
    target.srlPushList = Utils.findRequiredViewAsType(source, R.id.srl_push_list, "field 'srlPushList'", SwipeRefreshLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushListFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvPushList = null;
    target.srlPushList = null;
    target.pvLoad = null;
  }
}
