/*
 * Wires the fragment's two clickable views to onViewClicked: the constructor looks up each view by
 * id and attaches a debouncing listener, and unbind removes both listeners and drops the
 * references.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

/**
 * Привязка обработчиков нажатий ButterKnife для TransferOwnAccountSuccessFragment
 */
public class TransferOwnAccountSuccessFragment_ViewBinding implements Unbinder {
    private TransferOwnAccountSuccessFragment target;

    private View llCreateTemplateView;
    private View btnPaymentSuccessView;

    @UiThread
    public TransferOwnAccountSuccessFragment_ViewBinding(final TransferOwnAccountSuccessFragment fragment, View source) {
        target = fragment;

        View view;
        // This throws if the layout has no view with this id, and the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.ll_create_template, "method 'onViewClicked'");
        llCreateTemplateView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap cannot open the template screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment_success, "method 'onViewClicked'");
        btnPaymentSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is rejected because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing the listeners removes their references to the fragment, so it can be released
        // while the views still exist.
        llCreateTemplateView.setOnClickListener(null);
        llCreateTemplateView = null;
        btnPaymentSuccessView.setOnClickListener(null);
        btnPaymentSuccessView = null;
    }
}
