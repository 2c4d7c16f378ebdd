/*
 * Finds six views under the fragment's root and writes them into the fragment's annotated fields.
 * It also wires the early repayment button to a debounced click handler that calls back into the
 * fragment. unbind nulls every field and removes the listener, and the binding keeps the fragment
 * referenced until then.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditAccountView;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditDetailView;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.CreditFunctionView;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

/**
 * Binds the credit detail's carousel and blocks; the early repayment button goes to
 * onRepayEarlyClick.
 */
public class CreditDetailFragment_ViewBinding implements Unbinder {
    private CreditDetailFragment target;

    /**
     * Kept separately so unbind can remove the click listener after the fragment's field is
     * already null.
     */
    private View btnRepayEarlyView;

    @UiThread
    public CreditDetailFragment_ViewBinding(final CreditDetailFragment target, View source) {
        this.target = target;

        View view;
        target.psvCredit = Utils.findRequiredViewAsType(source, R.id.psv_credit, "field 'psvCredit'", PageScrollView.class);
        target.ciCredit = Utils.findRequiredViewAsType(source, R.id.ci_credit, "field 'ciCredit'", CircleIndicator.class);
        target.vCreditFunctionView = Utils.findRequiredViewAsType(source, R.id.v_credit_function_view, "field 'vCreditFunctionView'", CreditFunctionView.class);
        target.vCreditDetailView = Utils.findRequiredViewAsType(source, R.id.v_credit_detail_view, "field 'vCreditDetailView'", CreditDetailView.class);
        target.vCreditAccountView = Utils.findRequiredViewAsType(source, R.id.v_credit_account_view, "field 'vCreditAccountView'", CreditAccountView.class);
        // A plain lookup followed by castView, so the same untyped view can carry the listener. A
        // missing id or a wrong type throws with the quoted names in the message.
        view = Utils.findRequiredView(source, R.id.btn_repay_early, "field 'btnRepayEarly' and method 'onRepayEarlyClick'");
        target.btnRepayEarly = Utils.castView(view, R.id.btn_repay_early, "field 'btnRepayEarly'", Button.class);
        btnRepayEarlyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable, so a quick double tap calls onRepayEarlyClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepayEarlyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditDetailFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psvCredit = null;
        target.ciCredit = null;
        target.vCreditFunctionView = null;
        target.vCreditDetailView = null;
        target.vCreditAccountView = null;
        target.btnRepayEarly = null;

        // Clearing the listener drops the button's reference to the anonymous class, which holds
        // the fragment.
        btnRepayEarlyView.setOnClickListener(null);
        btnRepayEarlyView = null;
    }
}
