/*
 * Wires SbpOtpFragment's views. The constructor looks up every bound id inside the inflated source
 * view, stores each view, cast to its declared type, in the fragment's field, and hooks the
 * confirm button to onViewClicked. unbind reverses this by nulling every field and the click
 * listener, and it may run once per binding.
 */
package com.melrinia.rncbbeta.main.sbp.otp.view;

import android.view.View;
import android.widget.ImageView;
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
import com.facebook.drawee.view.SimpleDraweeView;

public class SbpOtpFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which nulls this field and relies on that null to detect a
   * repeated call.
   */
  private SbpOtpFragment target;

  /**
   * Kept separately because unbind clears the fragment's btnCodeConfirm field before it removes
   * the listener from the button.
   */
  private View btnCodeConfirmView;

  @UiThread
  public SbpOtpFragment_ViewBinding(final SbpOtpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from the layout or the view has another type, so the layout and the fields must
    // agree.
    target.tvOtpTitle = Utils.findRequiredViewAsType(source, R.id.tv_otp_title, "field 'tvOtpTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    target.llCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_input_container, "field 'llCodeInputContainer'", LinearLayout.class);
    // Plain findRequiredView is used because the field is typed View, so there is no cast to
    // check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payment_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'", TextView.class);
    target.llCommissionAmount = Utils.findRequiredViewAsType(source, R.id.ll_commission_amount, "field 'llCommissionAmount'", LinearLayout.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.llRecipient = Utils.findRequiredViewAsType(source, R.id.ll_recipient, "field 'llRecipient'", LinearLayout.class);
    target.tvRecipientPhone = Utils.findRequiredViewAsType(source, R.id.tv_recipient_phone, "field 'tvRecipientPhone'", TextView.class);
    target.llRecipientPhone = Utils.findRequiredViewAsType(source, R.id.ll_recipient_phone, "field 'llRecipientPhone'", LinearLayout.class);
    target.sdvBankLogo = Utils.findRequiredViewAsType(source, R.id.sdv_bank_logo, "field 'sdvBankLogo'", SimpleDraweeView.class);
    target.tvRecipientBank = Utils.findRequiredViewAsType(source, R.id.tv_recipient_bank, "field 'tvRecipientBank'", TextView.class);
    target.llRecipientBank = Utils.findRequiredViewAsType(source, R.id.ll_recipient_bank, "field 'llRecipientBank'", LinearLayout.class);
    target.ivSbpLogo = Utils.findRequiredViewAsType(source, R.id.iv_sbp_logo, "field 'ivSbpLogo'", ImageView.class);
    target.llTransferType = Utils.findRequiredViewAsType(source, R.id.ll_transfer_type, "field 'llTransferType'", LinearLayout.class);
    target.tvTransferSource = Utils.findRequiredViewAsType(source, R.id.tv_transfer_source, "field 'tvTransferSource'", TextView.class);
    target.llTransferSource = Utils.findRequiredViewAsType(source, R.id.ll_transfer_source, "field 'llTransferSource'", LinearLayout.class);
    target.llPaymentDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_detail_container, "field 'llPaymentDetailContainer'", LinearLayout.class);
    // The button is looked up once, cast into its field and given a listener, and the description
    // names both uses so an error about a missing view reports both.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    btnCodeConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap sends only one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_btn_container, "field 'rlBtnContainer'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SbpOtpFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields on the fragment meets null rather than a view from a
    // destroyed layout.
    target.tvOtpTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.llCodeInputContainer = null;
    target.view = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.tvPaymentAmount = null;
    target.llPaymentAmount = null;
    target.tvCommissionAmount = null;
    target.llCommissionAmount = null;
    target.tvRecipient = null;
    target.llRecipient = null;
    target.tvRecipientPhone = null;
    target.llRecipientPhone = null;
    target.sdvBankLogo = null;
    target.tvRecipientBank = null;
    target.llRecipientBank = null;
    target.ivSbpLogo = null;
    target.llTransferType = null;
    target.tvTransferSource = null;
    target.llTransferSource = null;
    target.llPaymentDetailContainer = null;
    target.btnCodeConfirm = null;
    target.rlBtnContainer = null;
    target.pvLoad = null;

    // Removing the listener stops later clicks on the button from reaching the unbound fragment.
    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
