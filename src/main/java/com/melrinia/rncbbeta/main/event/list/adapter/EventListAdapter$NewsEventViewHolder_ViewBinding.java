/*
 * Binds a NewsEventViewHolder to its row view, including the image view used for the news picture.
 * The constructor resolves each required child by id, casts it into the holder's fields, and
 * attaches a debounced listener on the delete icon that calls the holder's onClick. unbind clears
 * those fields and the listener, and it may run only once. Construction must run on the UI thread
 * before the adapter binds data to the holder.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class EventListAdapter$NewsEventViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.NewsEventViewHolder target;

  /**
   * Holds the delete view so unbind can detach its listener independently of the holder's fields.
   */
  private View ivDeleteNewsEventView;

  @UiThread
  public EventListAdapter$NewsEventViewHolder_ViewBinding(
      final EventListAdapter.NewsEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    // The news picture slot must be a SimpleDraweeView, the image view the adapter loads remote
    // pictures into. Another view class here fails at binding time.
    target.sdvNewsIcon = Utils.findRequiredViewAsType(source, R.id.sdv_news_icon, "field 'sdvNewsIcon'", SimpleDraweeView.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_news_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_news_event, "field 'ivDeleteEvent'", ImageView.class);
    ivDeleteNewsEventView = view;
    // The listener captures the target argument, so the holder stays reachable from the view until
    // unbind clears the listener.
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
    EventListAdapter.NewsEventViewHolder target = this.target;
    // Guard against double unbind: the target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.sdvNewsIcon = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    // Last step: detach the click handler so the view no longer points at the holder.
    ivDeleteNewsEventView.setOnClickListener(null);
    ivDeleteNewsEventView = null;
  }
}
