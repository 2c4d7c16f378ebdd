/*
 * Binds the product-event row holder, including the Fresco SimpleDraweeView for the product
 * picture. The constructor resolves seven required views by id from source into the holder's
 * fields. It hooks a debounced click listener on the delete icon that forwards to the holder's
 * onClick. unbind undoes this: it nulls each field, detaches the listener and drops its own
 * references. It must be called at most once, since the second call finds target already null and
 * throws.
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

public class TestEventAdapter$ProductEventViewHolder_ViewBinding implements Unbinder {
  private TestEventAdapter.ProductEventViewHolder target;

  /**
   * The delete icon, stored so that unbind can clear the listener set on it.
   */
  private View view7f0a0225;

  @UiThread
  public TestEventAdapter$ProductEventViewHolder_ViewBinding(
      final TestEventAdapter.ProductEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    // Binding throws if this id is missing or is not a SimpleDraweeView in the inflated row.
    target.sdvProductIcon = Utils.findRequiredViewAsType(source, R.id.sdv_product_icon, "field 'sdvProductIcon'", SimpleDraweeView.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    // Fetched as a plain View because it fills the field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_product_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_product_event, "field 'ivDeleteEvent'", ImageView.class);
    view7f0a0225 = view;
    // Clicks arriving before the main thread has handled the current one are ignored.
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
    TestEventAdapter.ProductEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a further unbind meets a null target and throws.
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.sdvProductIcon = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    // Detaching the listener releases the captured holder from the icon.
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
  }
}
