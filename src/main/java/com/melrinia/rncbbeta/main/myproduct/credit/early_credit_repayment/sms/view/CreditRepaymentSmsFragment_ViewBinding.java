/*
 * Binds the SMS confirmation screen. Each view is looked up in the given root and written into the
 * fragment's fields, and the lookup fails at once if an id is missing or has the wrong type. The
 * confirm button also gets a debounced click listener that calls onConfirmClick. unbind reverses
 * all of this: it clears the fields and the listener. It can run only once, because a second call
 * throws.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

/**
 * Binds the check and the code form; the confirm button goes to onConfirmClick.
 */
public class CreditRepaymentSmsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what unbind checks to refuse a second call.
     */
    private CreditRepaymentSmsFragment target;

    /**
     * Kept apart from the fragment's btnCodeConfirm field so unbind can still reach the view after
     * that field is cleared.
     */
    private View btnCodeConfirmView;

    @UiThread
    public CreditRepaymentSmsFragment_ViewBinding(final CreditRepaymentSmsFragment target, View source) {
        this.target = target;

        View view;
        target.tvCheckDocNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_doc_number, "field 'tvCheckDocNumber'", TextView.class);
        target.llCheckItems = Utils.findRequiredViewAsType(source, R.id.ll_check_items, "field 'llCheckItems'", LinearLayout.class);
        target.tvCheckFooter = Utils.findRequiredViewAsType(source, R.id.tv_check_footer, "field 'tvCheckFooter'", TextView.class);
        target.llSmsContainer = Utils.findRequiredViewAsType(source, R.id.ll_credit_repayment_sms_container, "field 'llSmsContainer'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
        target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
        // The view is found once, without a type, so the same instance serves both the typed field
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onConfirmClick'");
        target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
        btnCodeConfirmView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on confirm
        // calls onConfirmClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditRepaymentSmsFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckDocNumber = null;
        target.llCheckItems = null;
        target.tvCheckFooter = null;
        target.llSmsContainer = null;
        target.etCode = null;
        target.tvSmsCodeRequest = null;
        target.btnCodeConfirm = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // button can no longer call into it.
        btnCodeConfirmView.setOnClickListener(null);
        btnCodeConfirmView = null;
    }
}
