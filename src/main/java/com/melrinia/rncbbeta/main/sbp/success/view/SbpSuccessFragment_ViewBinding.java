/*
 * ButterKnife binding for the fragment's layout. The constructor finds each bound view in the
 * inflated layout, checks its type and stores it in the fragment. The three clickable views also
 * get debounced listeners that call onViewClicked, and they are kept here so unbind can remove
 * those listeners. unbind clears the fragment's view fields and listeners and may run only once
 * per binding.
 */
package com.melrinia.rncbbeta.main.sbp.success.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SbpSuccessFragment_ViewBinding implements Unbinder {
  private SbpSuccessFragment target;

  private View rlCreateTemplateView;

  private View rlShowCheckView;

  private View btnSuccessView;

  @UiThread
  public SbpSuccessFragment_ViewBinding(final SbpSuccessFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has the wrong type, so
    // the layout must contain every bound id.
    target.ivPaymentSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_success_icon, "field 'ivPaymentSuccessIcon'", ImageView.class);
    target.tvPaymentSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_success_title, "field 'tvPaymentSuccessTitle'", TextView.class);
    target.llPaymentSuccess = Utils.findRequiredViewAsType(source, R.id.ll_payment_success, "field 'llPaymentSuccess'", LinearLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivCreateTemplate = Utils.findRequiredViewAsType(source, R.id.iv_create_template, "field 'ivCreateTemplate'", ImageView.class);
    View view;
    // Fetched as a plain view first so the listener can be attached and the view kept for unbind,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_create_template, "field 'rlCreateTemplate' and method 'onViewClicked'");
    target.rlCreateTemplate = Utils.castView(view, R.id.rl_create_template, "field 'rlCreateTemplate'", RelativeLayout.class);
    rlCreateTemplateView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivShowCheck = Utils.findRequiredViewAsType(source, R.id.iv_show_check, "field 'ivShowCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_check, "field 'rlShowCheck' and method 'onViewClicked'");
    target.rlShowCheck = Utils.castView(view, R.id.rl_show_check, "field 'rlShowCheck'", RelativeLayout.class);
    rlShowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlPaymentSuccess = Utils.findRequiredViewAsType(source, R.id.rl_payment_success, "field 'rlPaymentSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_success, "field 'btnSuccess' and method 'onViewClicked'");
    target.btnSuccess = Utils.castView(view, R.id.btn_success, "field 'btnSuccess'", Button.class);
    btnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpSuccessFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPaymentSuccessIcon = null;
    target.tvPaymentSuccessTitle = null;
    target.llPaymentSuccess = null;
    target.vDivider = null;
    target.ivCreateTemplate = null;
    target.rlCreateTemplate = null;
    target.ivShowCheck = null;
    target.rlShowCheck = null;
    target.rlPaymentSuccess = null;
    target.btnSuccess = null;

    // Removing the listeners stops the views from still referring to the fragment through their
    // click handlers.
    rlCreateTemplateView.setOnClickListener(null);
    rlCreateTemplateView = null;
    rlShowCheckView.setOnClickListener(null);
    rlShowCheckView = null;
    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
  }
}
