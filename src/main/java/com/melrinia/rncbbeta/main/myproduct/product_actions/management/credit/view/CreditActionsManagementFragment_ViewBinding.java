/*
 * The constructor finds both repayment rows in the root view, casts them to RelativeLayout and
 * stores them on the fragment. It also keeps its own references so unbind can remove the click
 * listeners after clearing the fragment's fields. A missing id or wrong view type fails at
 * construction, and unbind may be called only once.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

/**
 * Binds the two repayment rows and routes their clicks to onViewClicked.
 */
public class CreditActionsManagementFragment_ViewBinding implements Unbinder {
    private CreditActionsManagementFragment target;

    private View rlFullRepaymentView;

    private View rlPartialRepaymentView;

    @UiThread
    public CreditActionsManagementFragment_ViewBinding(final CreditActionsManagementFragment target, View source) {
        this.target = target;

        View view;
        // Both rows are required, so a layout without either id fails here instead of with a null
        // field later.
        view = Utils.findRequiredView(source, R.id.rl_full_repayment, "field 'rlFullRepayment' and method 'onViewClicked'");
        target.rlFullRepayment = Utils.castView(view, R.id.rl_full_repayment, "field 'rlFullRepayment'", RelativeLayout.class);
        rlFullRepaymentView = view;
        // The debouncing listener drops a click that comes right after another debounced click,
        // which stops a double tap from starting two repayment checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_partial_repayment, "field 'rlPartialRepayment' and method 'onViewClicked'");
        target.rlPartialRepayment = Utils.castView(view, R.id.rl_partial_repayment, "field 'rlPartialRepayment'", RelativeLayout.class);
        rlPartialRepaymentView = view;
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
        CreditActionsManagementFragment target = this.target;
        // Throws on a repeated unbind because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFullRepayment = null;
        target.rlPartialRepayment = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment held by
        // the views.
        rlFullRepaymentView.setOnClickListener(null);
        rlFullRepaymentView = null;
        rlPartialRepaymentView.setOnClickListener(null);
        rlPartialRepaymentView = null;
    }
}
