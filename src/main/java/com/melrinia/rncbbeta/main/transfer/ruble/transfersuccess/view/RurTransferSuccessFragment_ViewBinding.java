/*
 * Connects RurTransferSuccessFragment to its layout: the title text and the create-template row go
 * into the fragment's fields, and clicks on that row and on the payment-success button both reach
 * onViewClicked(View), which gets the clicked view so it can tell them apart. unbind undoes this,
 * and only once.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RurTransferSuccessFragment_ViewBinding implements Unbinder {
    private RurTransferSuccessFragment target;

    private View view_btn_payment_success;
    private View view_ll_create_template;

    @UiThread
    public RurTransferSuccessFragment_ViewBinding(final RurTransferSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_create_template, "field 'llCreateTemplate' and method 'onViewClicked'");
        target.llCreateTemplate = Utils.castView(view, R.id.ll_create_template, "field 'llCreateTemplate'", LinearLayout.class);
        view_ll_create_template = view;
        // Debouncing drops extra clicks until the main thread has run again, so a fast double tap
        // reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment_success, "method 'onViewClicked'");
        view_btn_payment_success = view;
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
        RurTransferSuccessFragment target = this.target;
        // The target is copied and cleared first, so a second unbind fails here instead of
        // touching fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llCreateTemplate = null;

        view_btn_payment_success.setOnClickListener(null);
        view_btn_payment_success = null;
        view_ll_create_template.setOnClickListener(null);
        view_ll_create_template = null;
    }
}
