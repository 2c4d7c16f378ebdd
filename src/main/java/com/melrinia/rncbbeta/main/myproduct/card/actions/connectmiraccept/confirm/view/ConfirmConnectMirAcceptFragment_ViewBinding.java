/*
 * Connects the confirm fragment's fields to views from its layout and sends clicks on the confirm
 * button to the fragment's onViewClicked. The constructor looks up each view by id and assigns it
 * to the fragment. The Butter Knife Utils helpers throw if a required view is missing or has the
 * wrong type. unbind later clears these fields and the click listener. The two calls pair up:
 * unbind may run only once, because the first call clears the target and a second call then
 * throws.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view;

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

public class ConfirmConnectMirAcceptFragment_ViewBinding implements Unbinder {
  private ConfirmConnectMirAcceptFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's own button
   * field has been cleared.
   */
  private View viewBtnCodeConfirm;

  @UiThread
  public ConfirmConnectMirAcceptFragment_ViewBinding(final ConfirmConnectMirAcceptFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_mir_accept_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    viewBtnCodeConfirm = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so rapid
    // taps do not fire onViewClicked several times.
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
    ConfirmConnectMirAcceptFragment target = this.target;
    // Clearing the target before the fields makes any second unbind fail loudly instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillPaymentConfirmTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.btnCodeConfirm = null;

    viewBtnCodeConfirm.setOnClickListener(null);
    viewBtnCodeConfirm = null;
  }
}
