/*
 * Connects a course-rate row holder to the views of its inflated row. The constructor looks up
 * each required child of source by id, casts it, and stores it in the holder's fields. It then
 * puts a debounced click listener on the delete icon that forwards to the holder's onClick. The
 * binding keeps both the holder and the delete icon so that unbind can clear every field and
 * detach the listener. unbind may run only once, after the constructor, and a second call throws.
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

public class TestEventAdapter$CourseEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private TestEventAdapter.CourseEventViewHolder target;

  /**
   * The delete icon, kept only so that unbind can remove the click listener attached to it.
   */
  private View view7f0a0222;

  @UiThread
  public TestEventAdapter$CourseEventViewHolder_ViewBinding(
      final TestEventAdapter.CourseEventViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with this id or the view is not of the given class.
    // The quoted text names the field in that error message.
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
    // Fetched as a plain View first because the same view both fills the field and receives the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.iv_delete_course_event, "field 'ivDeleteEvent' and method 'onClick'");
    target.ivDeleteEvent = Utils.castView(view, R.id.iv_delete_course_event, "field 'ivDeleteEvent'", ImageView.class);
    view7f0a0222 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onClick once.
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
    TestEventAdapter.CourseEventViewHolder target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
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

    // Removing the listener drops the anonymous class's reference to the holder, so the icon no
    // longer keeps the holder reachable.
    view7f0a0222.setOnClickListener(null);
    view7f0a0222 = null;
  }
}
