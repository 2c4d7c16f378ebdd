/*
 * Connects PaymentSmsFragment's annotated fields and click handler to a view hierarchy. The
 * constructor looks up each field's view by id in source and writes it into the fragment, and
 * unbind clears them all again. Every lookup is required, so a layout that lacks an id or holds a
 * view of the wrong type fails at binding time with an error naming the field.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.view;

import android.view.View;
import android.widget.LinearLayout;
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
import com.melrinia.rncbbeta.view.ProgressView;

public class PaymentSmsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind sets it to null and treats a null here as a
   * second call.
   */
  private PaymentSmsFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's button
   * field has been nulled.
   */
  private View btnCodeConfirmView;

  @UiThread
  public PaymentSmsFragment_ViewBinding(final PaymentSmsFragment target, View source) {
    this.target = target;

    View view;
    target.tvPaymentRecipient = Utils.findRequiredViewAsType(source, R.id.tv_payment_recipient, "field 'tvPaymentRecipient'", TextView.class);
    target.llPaymentRecipient = Utils.findRequiredViewAsType(source, R.id.ll_payment_recipient, "field 'llPaymentRecipient'", LinearLayout.class);
    target.tvPaymentRecipientAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_recipient_account, "field 'tvPaymentRecipientAccount'", TextView.class);
    target.llPaymentRecipientAccount = Utils.findRequiredViewAsType(source, R.id.ll_payment_recipient_account, "field 'llPaymentRecipientAccount'", LinearLayout.class);
    target.tvPaymentSourceProduct = Utils.findRequiredViewAsType(source, R.id.tv_payment_source_product, "field 'tvPaymentSourceProduct'", TextView.class);
    target.llPaymentSourceProduct = Utils.findRequiredViewAsType(source, R.id.ll_payment_source_product, "field 'llPaymentSourceProduct'", LinearLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payment_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // The confirm button is fetched as a plain view first because it serves both the field and the
    // click binding, and is then cast to EnableButton for the field.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    btnCodeConfirmView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a burst of rapid taps does not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.llPhoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_phone_number_container, "field 'llPhoneNumberContainer'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.llSmsCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_input_container, "field 'llSmsCodeContainer'", LinearLayout.class);
    target.llPaymentRequisites = Utils.findRequiredViewAsType(source, R.id.ll_payment_requisites, "field 'llPaymentRequisites'", LinearLayout.class);
    // The field is declared as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    target.rlBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_btn_container, "field 'rlBtnContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSmsFragment target = this.target;
    // A second unbind fails at once instead of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment stops holding views from the old hierarchy.
    target.tvPaymentRecipient = null;
    target.llPaymentRecipient = null;
    target.tvPaymentRecipientAccount = null;
    target.llPaymentRecipientAccount = null;
    target.tvPaymentSourceProduct = null;
    target.llPaymentSourceProduct = null;
    target.tvPaymentAmount = null;
    target.llPaymentAmount = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.etCode = null;
    target.btnCodeConfirm = null;
    target.pvLoad = null;
    target.llPhoneNumberContainer = null;
    target.tvPhoneNumber = null;
    target.tvBillPaymentConfirmTitle = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.llSmsCodeContainer = null;
    target.llPaymentRequisites = null;
    target.view = null;
    target.tvSmsCodeRequest = null;
    target.rlTimerContainer = null;
    target.rlBtnContainer = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, and clearing
    // the stored view releases the button itself.
    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
