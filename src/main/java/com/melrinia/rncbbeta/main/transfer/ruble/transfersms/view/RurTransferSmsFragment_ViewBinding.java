/*
 * Looks up each widget of the SMS-code confirmation screen in the given root view and assigns it
 * to the fragment field of the same name, then wires the confirm button's clicks to the fragment's
 * onViewClicked. The constructor must run after the layout is inflated, and unbind reverses it.
 * Between the two calls the binding holds both the fragment and the button, and unbind clears both
 * references so the button no longer reaches the fragment.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view;

import android.view.View;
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

public class RurTransferSmsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call and
     * rejects it.
     */
    private RurTransferSmsFragment target;

    /**
     * Keeps the confirm button so unbind can detach its click listener after the fragment fields
     * are nulled.
     */
    private View view7f0a0077;

    /**
     * Must run on the main thread with source being the inflated root. Each lookup below throws if
     * its id is missing or the view has another type, and the message names the field, so the
     * layout ids and the field types must match.
     */
    @UiThread
    public RurTransferSmsFragment_ViewBinding(final RurTransferSmsFragment target, View source) {
        this.target = target;

        // Temporary holder for the one view that needs both a field and a click listener.
        View view;
        // Most detail entries bind two views, a value TextView (tv prefix) and a LinearLayout with
        // the matching ll id, so each entry needs both ids present in the layout.
        target.tvPaymentDetails = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'tvPaymentDetails'", TextView.class);
        target.llPaymentDetails = Utils.findRequiredViewAsType(source, R.id.ll_payment_details, "field 'llPaymentDetails'", LinearLayout.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvRubTransferRecipient = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_recipient, "field 'tvRubTransferRecipient'", TextView.class);
        target.tvRcptNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_name_title, "field 'tvRcptNameTitle'", TextView.class);
        target.tvRcptName = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_name, "field 'tvRcptName'", TextView.class);
        target.llRcptName = Utils.findRequiredViewAsType(source, R.id.ll_rcpt_name, "field 'llRcptName'", LinearLayout.class);
        target.tvRcptInn = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_inn, "field 'tvRcptInn'", TextView.class);
        target.llRcptInn = Utils.findRequiredViewAsType(source, R.id.ll_rcpt_inn, "field 'llRcptInn'", LinearLayout.class);
        target.tvRcptAccount = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_account, "field 'tvRcptAccount'", TextView.class);
        target.llRcptAccount = Utils.findRequiredViewAsType(source, R.id.ll_rcpt_account, "field 'llRcptAccount'", LinearLayout.class);
        target.tvRcptKpp = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_kpp, "field 'tvRcptKpp'", TextView.class);
        target.llRcptKpp = Utils.findRequiredViewAsType(source, R.id.ll_rcpt_kpp, "field 'llRcptKpp'", LinearLayout.class);
        target.tvRcptBic = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_bic, "field 'tvRcptBic'", TextView.class);
        target.llRcptBic = Utils.findRequiredViewAsType(source, R.id.ll_rcpt_bic, "field 'llRcptBic'", LinearLayout.class);
        target.tvRubTransferCharge = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_charge, "field 'tvRubTransferCharge'", TextView.class);
        target.tvRubTransferOktmo = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_oktmo, "field 'tvRubTransferOktmo'", TextView.class);
        target.llRubTransferOktmo = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_oktmo, "field 'llRubTransferOktmo'", LinearLayout.class);
        target.tvRubTransferDateDoc = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_date_doc, "field 'tvRubTransferDateDoc'", TextView.class);
        target.llRubTransferDocDate = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_doc_date, "field 'llRubTransferDocDate'", LinearLayout.class);
        target.tvRubTransferKbk = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_kbk, "field 'tvRubTransferKbk'", TextView.class);
        target.llRubTransferKbk = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_kbk, "field 'llRubTransferKbk'", LinearLayout.class);
        target.tvRubTransferDocNumber = Utils.findRequiredViewAsType(source, R.id.tv_rub_transfer_doc_number, "field 'tvRubTransferDocNumber'", TextView.class);
        target.llRubTransferDocNumber = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_doc_number, "field 'llRubTransferDocNumber'", LinearLayout.class);
        target.llRubTransferCharge = Utils.findRequiredViewAsType(source, R.id.ll_rub_transfer_charge, "field 'llRubTransferCharge'", LinearLayout.class);
        target.tvPayerSource = Utils.findRequiredViewAsType(source, R.id.tv_payer_source, "field 'tvPayerSource'", TextView.class);
        target.llPayerSource = Utils.findRequiredViewAsType(source, R.id.ll_payer_source, "field 'llPayerSource'", LinearLayout.class);
        target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'", TextView.class);
        target.tvTransferAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount_currency, "field 'tvTransferAmountCurrency'", TextView.class);
        target.llTransferAmount = Utils.findRequiredViewAsType(source, R.id.ll_transfer_amount, "field 'llTransferAmount'", LinearLayout.class);
        // The code input is bound as AppCompatEditText, so the view in the layout must be that
        // class or a subclass of it.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        // Views for the SMS code request, the countdown timer and its container; the progress bar
        // is the app's own CircleProgressBar type.
        target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
        target.tvSmsCodeTime = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_time, "field 'tvSmsCodeTime'", TextView.class);
        target.rlTimerContainer = Utils.findRequiredViewAsType(source, R.id.rl_timer_container, "field 'rlTimerContainer'", RelativeLayout.class);
        target.llCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_input_container, "field 'llCodeInputContainer'", LinearLayout.class);
        // The button is fetched first as a plain View because the same reference is needed both
        // for the typed field and for the listener; the description names both uses so a missing
        // id reports them together.
        view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
        target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
        view7f0a0077 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so
        // quick repeated taps on confirm are not all forwarded to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not this.target, so it
                // keeps the fragment reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        target.svTransferDetail = Utils.findRequiredViewAsType(source, R.id.sv_transfer_detail, "field 'svTransferDetail'", ScrollView.class);
        target.tvBillPaymentConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_confirm_title, "field 'tvBillPaymentConfirmTitle'", TextView.class);
    }

    /**
     * Allowed only once per binding; a second call throws IllegalStateException. Subclasses
     * overriding it must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before clearing it, so the null check and all the clearing
        // below act on the same fragment.
        RurTransferSmsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the fragment holds no views afterwards; any later access to
        // them in the fragment sees null.
        target.tvPaymentDetails = null;
        target.llPaymentDetails = null;
        target.tvCode = null;
        target.llCode = null;
        target.tvRubTransferRecipient = null;
        target.tvRcptNameTitle = null;
        target.tvRcptName = null;
        target.llRcptName = null;
        target.tvRcptInn = null;
        target.llRcptInn = null;
        target.tvRcptAccount = null;
        target.llRcptAccount = null;
        target.tvRcptKpp = null;
        target.llRcptKpp = null;
        target.tvRcptBic = null;
        target.llRcptBic = null;
        target.tvRubTransferCharge = null;
        target.tvRubTransferOktmo = null;
        target.llRubTransferOktmo = null;
        target.tvRubTransferDateDoc = null;
        target.llRubTransferDocDate = null;
        target.tvRubTransferKbk = null;
        target.llRubTransferKbk = null;
        target.tvRubTransferDocNumber = null;
        target.llRubTransferDocNumber = null;
        target.llRubTransferCharge = null;
        target.tvPayerSource = null;
        target.llPayerSource = null;
        target.tvTransferAmount = null;
        target.tvTransferAmountCurrency = null;
        target.llTransferAmount = null;
        target.etCode = null;
        target.tvSmsCodeRequest = null;
        target.customProgressBar = null;
        target.tvSmsCodeTime = null;
        target.rlTimerContainer = null;
        target.llCodeInputContainer = null;
        target.btnCodeConfirm = null;
        target.svTransferDetail = null;
        target.tvBillPaymentConfirmTitle = null;

        // Removing the listener drops the anonymous listener, and with it the button's path to the
        // fragment.
        view7f0a0077.setOnClickListener(null);
        view7f0a0077 = null;
    }
}
