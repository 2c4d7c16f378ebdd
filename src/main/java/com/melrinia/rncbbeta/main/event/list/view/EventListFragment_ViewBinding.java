/*
 * Butter Knife binding for EventListFragment. The constructor finds each bound view by id in the
 * inflated layout and assigns it to the fragment's fields, failing when a view is missing or has
 * the wrong type. unbind clears those fields and the stored target.
 */
package com.melrinia.rncbbeta.main.event.list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class EventListFragment_ViewBinding implements Unbinder {

  private EventListFragment target;

  @UiThread
  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    // vEmptyList is typed as a plain View, so only its presence is checked, not its class.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list,
        "field 'vEmptyList'");
    target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list,
        "field 'rvEventList'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty,
        "field 'tvListEmpty'", TextView.class);
    target.srlEventList = Utils.findRequiredViewAsType(source, R.id.srl_event_list,
        "field 'srlEventList'", CustomSwipeToRefresh.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load,
        "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListFragment target = this.target;
    // unbind may run only once. Setting target to null marks the binding as spent, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvEventList = null;
    target.tvListEmpty = null;
    target.srlEventList = null;
    target.pvLoad = null;
  }
}
