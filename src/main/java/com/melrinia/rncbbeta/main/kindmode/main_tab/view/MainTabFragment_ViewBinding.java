/*
 * Binds the main tab's views from an inflated layout into fields of a MainTabFragment. It also
 * wires four clickable views to the fragment's onViewClicked handler, and unbind undoes all of it.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it on the fragment. The clickable views are also kept in this binding's own fields so
 * that unbind can detach their listeners later. The constructor runs once after the layout exists,
 * and unbind may follow only once, because a second call throws.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainTabFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners; the
   * fragment's own fields are cleared separately.
   */
  private View refillPhoneClickView;
  private View blockReloadClickView;
  private View headerClickView;
  private View childDebitClickView;

  @UiThread
  public MainTabFragment_ViewBinding(final MainTabFragment fragment, View source) {
    target = fragment;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change shows up at bind time and not later as a null
    // field.
    fragment.srlLimits = Utils.findRequiredViewAsType(source, R.id.srl_limits, "field 'srlLimits'", CustomSwipeToRefresh.class);
    fragment.psvNews = Utils.findRequiredViewAsType(source, R.id.psv_news, "field 'psvNews'", PageScrollView.class);
    fragment.tvDayLimit = Utils.findRequiredViewAsType(source, R.id.tv_day_limit, "field 'tvDayLimit'", TextView.class);
    fragment.tvDayLimitCurrency = Utils.findRequiredViewAsType(source, R.id.tv_day_limit_currency, "field 'tvDayLimitCurrency'", TextView.class);
    fragment.llMyPayments = Utils.findRequiredViewAsType(source, R.id.ll_my_payments, "field 'llMyPayments'", LinearLayout.class);
    // The view is found first and cast after, because the same view both fills a field and gets a
    // listener; the description names both uses for the failure message.
    View view = Utils.findRequiredView(source, R.id.iv_refill_phone, "field 'ivRefillPhone' and method 'onViewClicked'");
    fragment.ivRefillPhone = Utils.castView(view, R.id.iv_refill_phone, "field 'ivRefillPhone'", SimpleDraweeView.class);
    refillPhoneClickView = view;
    // ButterKnife's debouncing listener forwards to doClick and drops rapid repeat clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvRefillPhone = Utils.findRequiredViewAsType(source, R.id.tv_refill_phone, "field 'tvRefillPhone'", TextView.class);
    fragment.pbBlockLoad = Utils.findRequiredViewAsType(source, R.id.pb_block_load, "field 'pbBlockLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_block_reload, "field 'ivBlockReload' and method 'onViewClicked'");
    fragment.ivBlockReload = Utils.castView(view, R.id.iv_block_reload, "field 'ivBlockReload'", ImageView.class);
    blockReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rlProgressContainer = Utils.findRequiredViewAsType(source, R.id.rl_progress_container, "field 'rlProgressContainer'", RelativeLayout.class);
    fragment.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_header, "field 'flHeader' and method 'onViewClicked'");
    fragment.flHeader = Utils.castView(view, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvBlockProgressText = Utils.findRequiredViewAsType(source, R.id.tv_block_progress_text, "field 'tvBlockProgressText'", TextView.class);
    fragment.llRefillPhone = Utils.findRequiredViewAsType(source, R.id.ll_refill_phone, "field 'llRefillPhone'", LinearLayout.class);
    fragment.svBlockContent = Utils.findRequiredViewAsType(source, R.id.sv_block_content, "field 'svBlockContent'", ScrollView.class);
    // This view gets only a click handler and no fragment field, so unbind clears nothing on the
    // fragment for it.
    view = Utils.findRequiredView(source, R.id.rl_child_debit, "method 'onViewClicked'");
    childDebitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // The field is copied to a local and then set to null, so a second unbind hits the null check
    // and throws instead of clearing again.
    MainTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlLimits = null;
    target.psvNews = null;
    target.tvDayLimit = null;
    target.tvDayLimitCurrency = null;
    target.llMyPayments = null;
    target.ivRefillPhone = null;
    target.tvRefillPhone = null;
    target.pbBlockLoad = null;
    target.ivBlockReload = null;
    target.rlProgressContainer = null;
    target.llAmount = null;
    target.flHeader = null;
    target.tvBlockProgressText = null;
    target.llRefillPhone = null;
    target.svBlockContent = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views stop holding it once unbound.
    refillPhoneClickView.setOnClickListener(null);
    refillPhoneClickView = null;
    blockReloadClickView.setOnClickListener(null);
    blockReloadClickView = null;
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    childDebitClickView.setOnClickListener(null);
    childDebitClickView = null;
  }
}
