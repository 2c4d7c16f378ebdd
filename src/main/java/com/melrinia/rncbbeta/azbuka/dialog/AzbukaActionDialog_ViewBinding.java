/*
 * Connects an AzbukaActionDialog to its inflated layout. The constructor looks up the message text
 * view and both buttons in source, stores the text view in the dialog's field, and sends each
 * button's clicks to onViewClicked. unbind reverses this and may run once: it clears the field and
 * both listeners.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class AzbukaActionDialog_ViewBinding implements Unbinder {
    private AzbukaActionDialog target;

    private View view7f0a0084;
    private View view7f0a0089;

    @UiThread
    public AzbukaActionDialog_ViewBinding(AzbukaActionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is not found in source, and
        // the quoted text names the field or method in the error message.
        target.tvDialogText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text, "field 'tvDialogText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
        view7f0a0089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AzbukaActionDialog target = this.target;
        // A second unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogText = null;

        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0089.setOnClickListener(null);
        view7f0a0089 = null;
    }
}
