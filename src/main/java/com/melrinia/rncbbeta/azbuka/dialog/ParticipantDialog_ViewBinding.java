/*
 * Wires ParticipantDialog's sign-up button and close view to its onViewClicked handler. No fields
 * are bound, so the constructor only looks up the two views and attaches listeners. unbind
 * detaches both listeners and drops the stored views and the target.
 */
package com.melrinia.rncbbeta.azbuka.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ParticipantDialog_ViewBinding implements Unbinder {
    private ParticipantDialog target;

    private View view7f0a00c8;
    private View view7f0a06db;

    @UiThread
    public ParticipantDialog_ViewBinding(ParticipantDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onViewClicked'");
        view7f0a00c8 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread has handled the current one, so a double tap does not call onSignUpClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onViewClicked'");
        view7f0a06db = view;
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
        // No bound field needs clearing, so target is checked and nulled directly, without first
        // being copied to a local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a06db.setOnClickListener(null);
        view7f0a06db = null;
    }
}
