/*
 * ButterKnife binding that looks up the fragment's seven @BindView views in the inflated layout
 * and routes confirm-button clicks to onViewClicked. Every lookup is a required one, so a missing
 * id or a wrong view type fails at bind time instead of later. unbind reverses all of this and may
 * run only once.
 */
package com.melrinia.rncbbeta.main.moneysendnew.confirm.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;

public class MoneySendConfirmNewFragment_ViewBinding implements Unbinder {
  private MoneySendConfirmNewFragment target;

  private View btnCodeConfirmView;

  @UiThread
  public MoneySendConfirmNewFragment_ViewBinding(final MoneySendConfirmNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    // The button is found once and serves both as the field and as the click source; its reference
    // is kept so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    btnCodeConfirmView = view;
    // DebouncingOnClickListener drops a click that quickly follows another, so a double tap does
    // not submit the code twice.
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
    MoneySendConfirmNewFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillPaymentConfirmTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.btnCodeConfirm = null;

    // Removing the listener stops the button from keeping the fragment reachable through the click
    // callback.
    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
