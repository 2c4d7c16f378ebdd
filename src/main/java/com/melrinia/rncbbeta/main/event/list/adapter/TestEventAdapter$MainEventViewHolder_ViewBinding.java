/*
 * Binds the general-event row holder. The constructor resolves six views from source into the
 * holder's fields. It also routes debounced clicks on the delete icon to the holder's onClick,
 * which reports a deletion request. unbind reverses all of this: it clears the fields, detaches
 * the listener and drops its own references. It throws if the bindings were already cleared, so it
 * may run only once for each binding.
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

public class TestEventAdapter$MainEventViewHolder_ViewBinding implements Unbinder {
  private TestEventAdapter.MainEventViewHolder target;

  /**
   * Delete icon kept so that unbind can detach the click listener it receives.
   */
  private View view7f0a0223;

  @UiThread
  public TestEventAdapter$MainEventViewHolder_ViewBinding(
      final TestEventAdapter.MainEventViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.rlEventTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEventTitleContainer'", RelativeLayout.class);
    target.tvEventDescription = Utils.findRequiredViewAsType(source, R.id.tv_event_description, "field 'tvEventDescription'", TextView.class);
    // Looked up as a plain View because it is both cast into the field and given the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.iv_delete_main_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_main_event, "field 'ivDeleteEvent'", ImageView.class);
    view7f0a0223 = view;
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
    TestEventAdapter.MainEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    this.target = null;

    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.rlEventTitleContainer = null;
    target.tvEventDescription = null;
    target.ivDeleteEvent = null;

    // Detaching the listener releases the holder captured by the anonymous class.
    view7f0a0223.setOnClickListener(null);
    view7f0a0223 = null;
  }
}
