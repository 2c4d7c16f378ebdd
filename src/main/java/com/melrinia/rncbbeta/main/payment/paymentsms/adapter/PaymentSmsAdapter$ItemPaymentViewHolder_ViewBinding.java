/*
 * Binds the title, value and container views of an operation detail row to the holder's fields and
 * releases them again. The constructor finds each view by id in the source row view, and unbind
 * nulls the same three fields after clearing the target.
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

public class PaymentSmsAdapter$ItemPaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentSmsAdapter.ItemPaymentViewHolder target;

    @UiThread
    public PaymentSmsAdapter$ItemPaymentViewHolder_ViewBinding(PaymentSmsAdapter.ItemPaymentViewHolder target, View source) {
        this.target = target;

        // If an id is missing from the row layout, or its view is not of the requested type, the
        // lookup throws with the field name rather than assigning null.
        target.tvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_operation_title, "field 'tvOperationTitle'", TextView.class);
        target.tvOperationValue = Utils.findRequiredViewAsType(source, R.id.tv_operation_value, "field 'tvOperationValue'", TextView.class);
        target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSmsAdapter.ItemPaymentViewHolder target = this.target;
        // Because target is cleared on the first call, calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOperationTitle = null;
        target.tvOperationValue = null;
        target.llOperationDetails = null;
    }
}
