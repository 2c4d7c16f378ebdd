/*
 * Binds the news-event row holder, including the Fresco SimpleDraweeView that shows the news
 * picture. The constructor fills seven holder fields from views found by id in source. It attaches
 * a debounced listener to the delete icon that calls the holder's onClick. unbind nulls those
 * fields, removes the listener and forgets both the holder and the icon. Calling unbind twice
 * throws, because the cleared target is what marks a finished binding.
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

public class TestEventAdapter$NewsEventViewHolder_ViewBinding implements Unbinder {
  private TestEventAdapter.NewsEventViewHolder target;

  /**
   * The delete icon, retained only so that unbind can remove its click listener.
   */
  private View view7f0a0224;

  @UiThread
  public TestEventAdapter$NewsEventViewHolder_ViewBinding(
      final TestEventAdapter.NewsEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    // The layout must declare this id as a SimpleDraweeView, otherwise binding throws with the
    // quoted field name.
    target.sdvNewsIcon = Utils.findRequiredViewAsType(source, R.id.sdv_news_icon, "field 'sdvNewsIcon'", SimpleDraweeView.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    // Found untyped because the same view is cast into the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_news_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_news_event, "field 'ivDeleteEvent'", ImageView.class);
    view7f0a0224 = view;
    // Extra taps are ignored until the main thread has handled the current click.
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
    TestEventAdapter.NewsEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what turns a repeated unbind into the exception above.
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.sdvNewsIcon = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
  }
}
