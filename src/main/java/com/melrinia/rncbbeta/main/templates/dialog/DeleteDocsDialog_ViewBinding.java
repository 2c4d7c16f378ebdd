/*
 * Wires both dialog buttons to DeleteDocsDialog.onViewClicked and detaches them later. The
 * constructor finds each button in the inflated view, keeps it in a field and sets its click
 * listener. unbind clears the target and both listeners, and each binding can be unbound only
 * once.
 */
package com.melrinia.rncbbeta.main.templates.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteDocsDialog_ViewBinding implements Unbinder {
    private DeleteDocsDialog target;

    private View view7f0a0084;
    private View view7f0a0089;

    @UiThread
    public DeleteDocsDialog_ViewBinding(final DeleteDocsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the dialog layout must contain
        // both buttons.
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
        view7f0a0089 = view;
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
        // A second unbind fails here, before any view that was already released is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
    }
}
