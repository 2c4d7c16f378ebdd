/*
 * Binds the four views of a payment amount row to the holder's fields and releases them again. The
 * constructor looks each view up by id inside the source row view and assigns it to the target
 * holder. unbind nulls the same four fields, so each binding object is meant to be unbound once.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class PaymentSmsAdapter$AmountPaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentSmsAdapter.AmountPaymentViewHolder target;

    @UiThread
    public PaymentSmsAdapter$AmountPaymentViewHolder_ViewBinding(PaymentSmsAdapter.AmountPaymentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field when the id is absent from source
        // or the view has another type, so a field is never left silently null.
        target.tvPaymentAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_title, "field 'tvPaymentAmountTitle'", TextView.class);
        target.tvPaymentAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_value, "field 'tvPaymentAmountValue'", TextView.class);
        target.tvPaymentAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_currency, "field 'tvPaymentAmountCurrency'", TextView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSmsAdapter.AmountPaymentViewHolder target = this.target;
        // The first unbind clears target, so a second call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentAmountTitle = null;
        target.tvPaymentAmountValue = null;
        target.tvPaymentAmountCurrency = null;
        target.llAmount = null;
    }
}
