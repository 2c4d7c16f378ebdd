/*
 * Binds the reset button in InfoPassResetFragment's layout to its onClick method through a
 * debouncing listener, and unbind undoes that binding. The constructor must run on the UI thread
 * with the inflated layout; if the button is missing, findRequiredView throws.
 */
package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

@SuppressWarnings("all")
public class InfoPassResetFragment_ViewBinding implements Unbinder {
    private InfoPassResetFragment target;

    /**
     * Kept so unbind can detach the listener, since the fragment has no field for this button.
     */
    private View viewReset;

    @UiThread
    public InfoPassResetFragment_ViewBinding(final InfoPassResetFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoPassResetFragment target = this.target;
        // A second unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewReset.setOnClickListener(null);
        viewReset = null;
    }
}
