/*
 * Binds EventDetailFragment's view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.melrinia.rncbbeta.main.event.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  @UiThread
  public EventDetailFragment_ViewBinding(EventDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    target.llEventContainer = Utils.findRequiredViewAsType(source, R.id.ll_event_container, "field 'llEventContainer'", LinearLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy. Using any of
    // them after unbind gives a NullPointerException.
    target.ivEventIcon = null;
    target.tvEventTime = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.tvEventTitle = null;
    target.tvEventDescription = null;
    target.llEventContainer = null;
    target.pvLoad = null;
  }
}
