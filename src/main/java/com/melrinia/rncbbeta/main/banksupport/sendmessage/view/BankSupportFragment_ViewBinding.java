/*
 * Connects BankSupportFragment to its inflated layout and later disconnects it. The constructor
 * looks up both text fields and the send button by id and fails if any view is missing or has the
 * wrong type. It then routes button clicks to onViewClicked. unbind clears the fragment's fields
 * and the click listener.
 */
package com.melrinia.rncbbeta.main.banksupport.sendmessage.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

public class BankSupportFragment_ViewBinding implements Unbinder {
    private BankSupportFragment target;

    private View btnSendMessageView;

    @UiThread
    public BankSupportFragment_ViewBinding(final BankSupportFragment target, View source) {
        this.target = target;

        target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'",
                EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'",
                EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and " +
                "method 'onViewClicked'");
        target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field " +
                "'btnSendMessage'", EnableButton.class);
        btnSendMessageView = view;
        // The debouncing listener ignores clicks that come in quick succession, so one tap cannot
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankSupportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes a second unbind hit the
        // exception above, so bindings are released only once.
        this.target = null;

        target.etTheme = null;
        target.etMessage = null;
        target.btnSendMessage = null;

        // Removing the listener keeps the button from calling back into a fragment whose views are
        // gone.
        btnSendMessageView.setOnClickListener(null);
        btnSendMessageView = null;
    }
}
