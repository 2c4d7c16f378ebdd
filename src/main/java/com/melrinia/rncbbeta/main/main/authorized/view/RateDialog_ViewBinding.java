/*
 * Connects the three RateDialog buttons to onViewClicked and disconnects them again. The
 * constructor finds each required button in the source view and keeps it in a field. It then sets
 * a debouncing click listener that forwards the clicked view, so the dialog can branch on its id.
 * unbind removes each listener and releases the views.
 */
package com.melrinia.rncbbeta.main.main.authorized.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RateDialog_ViewBinding implements Unbinder {
    private RateDialog target;

    /**
     * Each field keeps one button so unbind can later detach its listener.
     */
    private View view7f0a0088;
    private View view7f0a0089;
    private View view7f0a008c;

    @UiThread
    public RateDialog_ViewBinding(final RateDialog rateDialog, View source) {
        target = rateDialog;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_dialog_no, "method 'onViewClicked'");
        view7f0a0088 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap does
        // not dismiss and report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                rateDialog.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
        view7f0a0089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                rateDialog.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_remind_me_later, "method 'onViewClicked'");
        view7f0a008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                rateDialog.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind again throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
        view7f0a008c.setOnClickListener(null);
        view7f0a008c = null;
    }
}
