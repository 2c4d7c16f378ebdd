/*
 * Binds a CourseEventViewHolder to its inflated row. The constructor looks up each required child
 * view by id, casts it, and stores it in the holder's fields. It also sends clicks on the delete
 * icon to the holder's onClick. unbind undoes all of this: it nulls every field it filled and
 * detaches the click listener. The constructor must run on the UI thread before any holder field
 * is read, and unbind may run only once per instance.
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

public class EventListAdapter$CourseEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private EventListAdapter.CourseEventViewHolder target;

  /**
   * Kept apart from the holder's own field so that unbind can still reach the delete view to
   * remove its listener.
   */
  private View ivDeleteCourseEventView;

  @UiThread
  public EventListAdapter$CourseEventViewHolder_ViewBinding(
      final EventListAdapter.CourseEventViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the layout or the view is not of the given class. A mismatched layout therefore fails when
    // the row is created, not later when a field is used.
    target.rlEbentTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_event_title_container, "field 'rlEbentTitleContainer'", RelativeLayout.class);
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'ivEventIcon'", ImageView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.tvUsdBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_usd_buy_amount, "field 'tvUsdBuyAmount'", TextView.class);
    target.ivUsdBuyStatus = Utils.findRequiredViewAsType(source, R.id.iv_usd_buy_status, "field 'ivUsdBuyStatus'", ImageView.class);
    target.tvUsdSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_usd_sale_amount, "field 'tvUsdSaleAmount'", TextView.class);
    target.ivUsdSaleStatus = Utils.findRequiredViewAsType(source, R.id.iv_usd_sale_status, "field 'ivUsdSaleStatus'", ImageView.class);
    target.tvEurBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_eur_buy_amount, "field 'tvEurBuyAmount'", TextView.class);
    target.ivEurBuyStatus = Utils.findRequiredViewAsType(source, R.id.iv_eur_buy_status, "field 'ivEurBuyStatus'", ImageView.class);
    target.tvEurSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_eur_sale_amount, "field 'tvEurSaleAmount'", TextView.class);
    target.ivEurSaleStatus = Utils.findRequiredViewAsType(source, R.id.iv_eur_sale_status, "field 'ivEurSaleStatus'", ImageView.class);
    // Fetched as a plain View first so one reference can be both cast into the holder's field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_course_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_course_event, "field 'ivDeleteEvent'", ImageView.class);
    ivDeleteCourseEventView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on delete reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor argument, not the field. The listener keeps the
        // holder reachable until unbind removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.CourseEventViewHolder target = this.target;
    // A second unbind throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEbentTitleContainer = null;
    target.ivEventIcon = null;
    target.tvEventTitle = null;
    target.tvEventDate = null;
    target.tvUsdBuyAmount = null;
    target.ivUsdBuyStatus = null;
    target.tvUsdSaleAmount = null;
    target.ivUsdSaleStatus = null;
    target.tvEurBuyAmount = null;
    target.ivEurBuyStatus = null;
    target.tvEurSaleAmount = null;
    target.ivEurSaleStatus = null;
    target.ivDeleteEvent = null;

    // Detaching the listener drops its reference to the holder, which would otherwise outlive the
    // cleared fields.
    ivDeleteCourseEventView.setOnClickListener(null);
    ivDeleteCourseEventView = null;
  }
}
