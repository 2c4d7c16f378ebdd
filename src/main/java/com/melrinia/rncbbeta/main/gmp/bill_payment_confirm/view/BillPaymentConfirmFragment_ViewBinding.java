/*
 * Connects BillPaymentConfirmFragment's fields to the views inflated from its layout, and routes
 * the confirm button's clicks to the fragment's onViewClicked. The constructor looks up each view
 * by id and casts it, and it fails if a required view is missing. unbind reverses this by clearing
 * the fields and the click listener, and it may run only once per binding.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view;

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

public class BillPaymentConfirmFragment_ViewBinding implements Unbinder {
  private BillPaymentConfirmFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewBtnCodeConfirm;

  @UiThread
  public BillPaymentConfirmFragment_ViewBinding(final BillPaymentConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    // This view is looked up once and used both as the button field and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    viewBtnCodeConfirm = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap cannot
    // send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPaymentConfirmFragment target = this.target;
    // A second unbind fails, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillPaymentConfirmTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.btnCodeConfirm = null;

    // Removing the listener ensures the view no longer calls back into the fragment after
    // unbinding.
    viewBtnCodeConfirm.setOnClickListener(null);
    viewBtnCodeConfirm = null;
  }
}
