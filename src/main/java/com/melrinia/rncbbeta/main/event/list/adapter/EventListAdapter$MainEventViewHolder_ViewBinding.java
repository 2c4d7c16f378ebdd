/*
 * Binds a MainEventViewHolder to its row view. The constructor resolves the icon, title, date,
 * title container, description and delete icon by id, and routes delete-icon clicks to the
 * holder's onClick. unbind nulls those holder fields and detaches the listener. It throws if
 * called after a previous unbind.
 */
package com.melrinia.rncbbeta.main.event.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class EventListAdapter$MainEventViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.MainEventViewHolder target;

  /**
   * Delete view kept here so the listener can be removed even after the holder's field is nulled.
   */
  private View ivDeleteMainEventView;

  @UiThread
  public EventListAdapter$MainEventViewHolder_ViewBinding(
      final EventListAdapter.MainEventViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class fails here with a message naming the field.
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_main_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_main_event, "field 'ivDeleteEvent'", ImageView.class);
    ivDeleteMainEventView = view;
    // Repeated taps in quick succession are filtered, and the first tap is forwarded to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.MainEventViewHolder target = this.target;
    // Fails on a second call, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    // Removing the listener releases the captured holder from the row view.
    ivDeleteMainEventView.setOnClickListener(null);
    ivDeleteMainEventView = null;
  }
}
