/*
 * Binds a ProductEventViewHolder to its row view, including the image view that shows the product
 * picture. The constructor finds each required view by id, casts it into the holder, and wires a
 * debounced click on the delete icon to the holder's onClick. unbind reverses the work: it nulls
 * the fields, removes the listener, and refuses a second call. The constructor must run on the UI
 * thread and finish before the adapter fills the holder's views.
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

public class EventListAdapter$ProductEventViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.ProductEventViewHolder target;

  /**
   * Separate reference to the delete view, needed by unbind once the holder's fields are cleared.
   */
  private View ivDeleteProductEventView;

  @UiThread
  public EventListAdapter$ProductEventViewHolder_ViewBinding(
      final EventListAdapter.ProductEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    // Requires a SimpleDraweeView under this id, because the adapter sets the product picture on
    // it by URI.
    target.sdvProductIcon = Utils.findRequiredViewAsType(source, R.id.sdv_product_icon, "field 'sdvProductIcon'", SimpleDraweeView.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_product_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_product_event, "field 'ivDeleteEvent'", ImageView.class);
    ivDeleteProductEventView = view;
    // Quick repeated taps are collapsed, so one deletion request reaches the holder per tap burst.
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
    EventListAdapter.ProductEventViewHolder target = this.target;
    // Throws when bindings were already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.sdvProductIcon = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    // Detaching the click handler frees the holder captured by the anonymous listener.
    ivDeleteProductEventView.setOnClickListener(null);
    ivDeleteProductEventView = null;
  }
}
