/*
 * Connects the fragment's view fields to the views with matching ids in the inflated layout and
 * routes confirm-button clicks to onViewClicked. Construction needs the inflated layout as source.
 * unbind clears every field and removes the click listener. It may run only once per binding,
 * because the cleared target makes a second call throw.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view;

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

public class TransferOwnAccountSmsFragment_ViewBinding implements Unbinder {
    private TransferOwnAccountSmsFragment target;

    private View btnCodeConfirmView;

    @UiThread
    public TransferOwnAccountSmsFragment_ViewBinding(final TransferOwnAccountSmsFragment fragment, View source) {
        this.target = fragment;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // field name in the message identifies which binding failed.
        fragment.tvTransferSourceProduct = Utils.findRequiredViewAsType(source, R.id.tv_transfer_source_product, "field 'tvTransferSourceProduct'", TextView.class);
        fragment.llTransferSourceProduct = Utils.findRequiredViewAsType(source, R.id.ll_transfer_source_product, "field 'llTransferSourceProduct'", LinearLayout.class);
        fragment.tvTransferTargetProduct = Utils.findRequiredViewAsType(source, R.id.tv_transfer_target_product, "field 'tvTransferTargetProduct'", TextView.class);
        fragment.llTransferTargetProduct = Utils.findRequiredViewAsType(source, R.id.ll_transfer_target_product, "field 'llTransferTargetProduct'", LinearLayout.class);
        fragment.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'", TextView.class);
        fragment.tvTransferAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount_currency, "field 'tvTransferAmountCurrency'", TextView.class);
        fragment.llTransferAmount = Utils.findRequiredViewAsType(source, R.id.ll_transfer_amount, "field 'llTransferAmount'", LinearLayout.class);
        fragment.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        fragment.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
        fragment.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        fragment.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        fragment.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
        fragment.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
        fragment.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
        fragment.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
        fragment.llCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_input_container, "field 'llCodeInputContainer'", LinearLayout.class);

        // The button is looked up once and serves both as a field and as the click target. It is
        // kept in btnCodeConfirmView so unbind can remove the listener.
        View buttonView = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
        fragment.btnCodeConfirm = Utils.castView(buttonView, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
        btnCodeConfirmView = buttonView;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a fast double tap triggers one confirm.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        fragment.svTransferDetail = Utils.findRequiredViewAsType(source, R.id.sv_transfer_detail, "field 'svTransferDetail'", ScrollView.class);
        fragment.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
        fragment.tvProgressErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_error_title, "field 'tvProgressErrorTitle'", TextView.class);
        fragment.tvProgressError = Utils.findRequiredViewAsType(source, R.id.tv_progress_error, "field 'tvProgressError'", TextView.class);
        fragment.llProgressError = Utils.findRequiredViewAsType(source, R.id.ll_progress_error, "field 'llProgressError'", LinearLayout.class);
        fragment.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOwnAccountSmsFragment fragment = this.target;
        // target is cleared just below, so a second unbind fails here instead of nulling fields
        // twice.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released when the fragment outlives its view
        // hierarchy.
        fragment.tvTransferSourceProduct = null;
        fragment.llTransferSourceProduct = null;
        fragment.tvTransferTargetProduct = null;
        fragment.llTransferTargetProduct = null;
        fragment.tvTransferAmount = null;
        fragment.tvTransferAmountCurrency = null;
        fragment.llTransferAmount = null;
        fragment.tvAmount = null;
        fragment.tvAmountCurrency = null;
        fragment.llAmount = null;
        fragment.etCode = null;
        fragment.tvSmsCodeRequest = null;
        fragment.customProgressBar = null;
        fragment.tvSmsCodeTime = null;
        fragment.rlTimerContainer = null;
        fragment.llCodeInputContainer = null;
        fragment.btnCodeConfirm = null;
        fragment.svTransferDetail = null;
        fragment.ivErrorIcon = null;
        fragment.tvProgressErrorTitle = null;
        fragment.tvProgressError = null;
        fragment.llProgressError = null;
        fragment.tvBillPaymentConfirmTitle = null;

        // Removing the listener stops the button from holding a reference to the fragment through
        // the click lambda.
        btnCodeConfirmView.setOnClickListener(null);
        btnCodeConfirmView = null;
    }
}
