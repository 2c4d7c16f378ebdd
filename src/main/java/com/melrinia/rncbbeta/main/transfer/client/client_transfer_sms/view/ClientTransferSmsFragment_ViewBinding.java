/*
 * Looks up the SMS confirmation screen's views by id in an inflated layout, stores them in the
 * fragment's fields, and routes confirm-button clicks to the fragment's onViewClicked. The
 * constructor does all the lookups and wiring in one pass, and unbind later nulls the same fields
 * and removes the click listener. The binding keeps the fragment only until unbind runs. Build it
 * once per inflated view and call unbind at most once, because a second call throws.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

/**
 * Ties one fragment instance to one view hierarchy. The fragment's fields stay filled from
 * construction until unbind.
 */
public class ClientTransferSmsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that null to detect a repeated call.
   */
  private ClientTransferSmsFragment target;

  /**
   * Kept separately so unbind can detach the listener after the fragment's btnCodeConfirm field
   * has been nulled.
   */
  private View btnCodeConfirmView;

  /**
   * Must run on the UI thread. Each required lookup fails with an error naming the quoted field
   * when the id is missing from the layout or has the wrong type.
   */
  @UiThread
  public ClientTransferSmsFragment_ViewBinding(final ClientTransferSmsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSourceClientTransferFio = Utils.findRequiredViewAsType(source, R.id.tv_source_client_transfer_fio, "field 'tvSourceClientTransferFio'", TextView.class);
    target.llTransferClientSourceFio = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_source_fio, "field 'llTransferClientSourceFio'", LinearLayout.class);
    target.tvTransferClientCardSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_card_sender_title, "field 'tvTransferClientCardSenderTitle'", TextView.class);
    target.tvTransferClientCardSender = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_card_sender, "field 'tvTransferClientCardSender'", TextView.class);
    target.llTransferClientSender = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_sender, "field 'llTransferClientSender'", LinearLayout.class);
    target.tvTransferClientComment = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_comment, "field 'tvTransferClientComment'", TextView.class);
    target.llTransferClientComment = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_comment, "field 'llTransferClientComment'", LinearLayout.class);
    target.tvTransferClientCardSource = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_card_source, "field 'tvTransferClientCardSource'", TextView.class);
    target.llTransferClientCardSource = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_card_source, "field 'llTransferClientCardSource'", LinearLayout.class);
    target.tvTransferClientAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_amount, "field 'tvTransferClientAmount'", TextView.class);
    target.tvTransferClientAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_amount_currency, "field 'tvTransferClientAmountCurrency'", TextView.class);
    target.llTransferAmount = Utils.findRequiredViewAsType(source, R.id.ll_transfer_amount, "field 'llTransferAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
    target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
    target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
    target.llCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_input_container, "field 'llCodeInputContainer'", LinearLayout.class);
    // Looked up as a plain View first because the same view becomes both the field and the
    // listener host. The cast follows on the next line.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    btnCodeConfirmView = view;
    // The debouncing listener drops further clicks until the previous one has been handled, so a
    // fast double tap on confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTvTransferClientCardSender = Utils.findRequiredViewAsType(source, R.id.ll_tv_transfer_client_card_sender, "field 'llTvTransferClientCardSender'", LinearLayout.class);
    target.svTransferClientDetail = Utils.findRequiredViewAsType(source, R.id.sv_transfer_client_detail, "field 'svTransferClientDetail'", ScrollView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
    target.tvProgressErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_error_title, "field 'tvProgressErrorTitle'", TextView.class);
    target.tvProgressError = Utils.findRequiredViewAsType(source, R.id.tv_progress_error, "field 'tvProgressError'", TextView.class);
    target.llProgressError = Utils.findRequiredViewAsType(source, R.id.ll_progress_error, "field 'llProgressError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientTransferSmsFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.tvSourceClientTransferFio = null;
    target.llTransferClientSourceFio = null;
    target.tvTransferClientCardSenderTitle = null;
    target.tvTransferClientCardSender = null;
    target.llTransferClientSender = null;
    target.tvTransferClientComment = null;
    target.llTransferClientComment = null;
    target.tvTransferClientCardSource = null;
    target.llTransferClientCardSource = null;
    target.tvTransferClientAmount = null;
    target.tvTransferClientAmountCurrency = null;
    target.llTransferAmount = null;
    target.tvAmount = null;
    target.tvAmountCurrency = null;
    target.llAmount = null;
    target.tvBillPaymentConfirmTitle = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.customProgressBar = null;
    target.tvSmsCodeTime = null;
    target.rlTimerContainer = null;
    target.llCodeInputContainer = null;
    target.btnCodeConfirm = null;
    target.llTvTransferClientCardSender = null;
    target.svTransferClientDetail = null;
    target.ivErrorIcon = null;
    target.tvProgressErrorTitle = null;
    target.tvProgressError = null;
    target.llProgressError = null;

    // Removing the listener breaks the reference from the view back to the fragment, which the
    // anonymous listener holds.
    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
