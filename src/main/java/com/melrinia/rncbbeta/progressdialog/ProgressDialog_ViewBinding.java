/*
 * Binds the views of a ProgressDialog layout to its fields and sends taps on two of them to its
 * okClick method, then undoes all of this on unbind. The constructor finds each required view by
 * id in the given source view and casts it to the field's type. The settings text and the OK
 * button both get debounced click listeners. Their views are also kept here, so unbind can detach
 * those listeners after clearing the target's fields.
 */
package com.melrinia.rncbbeta.progressdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

/**
 * Бинник для {@link ProgressDialog}
 */
public class ProgressDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private ProgressDialog target;

    private View tvProgressErrorSettingsView;
    private View btnProgressErrorOkView;

    @UiThread
    public ProgressDialog_ViewBinding(final ProgressDialog target, View source) {
        this.target = target;

        View view;

        target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_dialog_load, "field 'pbLoad'", ProgressBar.class);
        target.ivErrorLogo = Utils.findRequiredViewAsType(source, R.id.iv_error_logo, "field 'ivErrorLogo'", ImageView.class);
        target.tvDialogProgressErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_progress_error_title, "field 'tvDialogProgressErrorTitle'", TextView.class);
        target.tvDialogProgressError = Utils.findRequiredViewAsType(source, R.id.tv_dialog_progress_error, "field 'tvDialogProgressError'", TextView.class);
        // This view is both a field and a click target, so it is found as a plain View first, cast
        // for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_progress_error_settings, "field 'tvProgressErrorSettings' and method 'okClick'");
        target.tvProgressErrorSettings = Utils.castView(view, R.id.tv_progress_error_settings, "field 'tvProgressErrorSettings'", TextView.class);
        tvProgressErrorSettingsView = view;
        tvProgressErrorSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClick(v);
            }
        });
        target.llDialogProgressError = Utils.findRequiredViewAsType(source, R.id.ll_dialog_progress_error, "field 'llDialogProgressError'", LinearLayout.class);
        target.rlDialogProgress = Utils.findRequiredViewAsType(source, R.id.rl_dialog_progress, "field 'rlDialogProgress'", RelativeLayout.class);

        // The OK button has no field on the target; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_progress_error_ok, "method 'okClick'");
        btnProgressErrorOkView = view;
        btnProgressErrorOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialog target = this.target;
        // A second unbind call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoad = null;
        target.ivErrorLogo = null;
        target.tvDialogProgressErrorTitle = null;
        target.tvDialogProgressError = null;
        target.tvProgressErrorSettings = null;
        target.llDialogProgressError = null;
        target.rlDialogProgress = null;

        // Removing the listeners stops these views from keeping the target reachable through the
        // anonymous listeners.
        tvProgressErrorSettingsView.setOnClickListener(null);
        tvProgressErrorSettingsView = null;
        btnProgressErrorOkView.setOnClickListener(null);
        btnProgressErrorOkView = null;
    }
}
