/*
 * Binds ClientTransferDataFragment's title, value field and next button from the inflated layout.
 * A missing id or a wrong view type throws an exception naming the field. Button clicks reach
 * onViewClicked with the clicked view, through a DebouncingOnClickListener that ignores rapid
 * repeated clicks. unbind nulls the three fields and removes the listener from the stored button
 * view. Because target is cleared first, a second unbind throws.
 */
package com.melrinia.rncbbeta.main.transfer.client.clientdata.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ClientTransferDataFragment_ViewBinding implements Unbinder {
    private ClientTransferDataFragment target;

    /**
     * The button view is held separately so its listener can still be removed after the fragment's
     * btnNext field is nulled.
     */
    private View view_btn_next;

    @UiThread
    public ClientTransferDataFragment_ViewBinding(final ClientTransferDataFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view_btn_next = view;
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
        ClientTransferDataFragment target = this.target;
        // Makes a repeated unbind fail loudly instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etValue = null;
        target.btnNext = null;

        view_btn_next.setOnClickListener(null);
        view_btn_next = null;
    }
}
