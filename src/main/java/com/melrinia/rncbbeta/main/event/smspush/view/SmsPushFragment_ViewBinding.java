/*
 * Wires SmsPushFragment to its layout by setting the body TextView field and routing close-button
 * clicks to onViewClicked. unbind reverses both steps and can run only once.
 */
package com.melrinia.rncbbeta.main.event.smspush.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SmsPushFragment_ViewBinding implements Unbinder {
    private SmsPushFragment target;

    private View view7f0a00b3;

    @UiThread
    public SmsPushFragment_ViewBinding(final SmsPushFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not a TextView.
        target.tvPushSmsBody = Utils.findRequiredViewAsType(source, R.id.tv_push_sms_body, "field 'tvPushSmsBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_push_sms_close, "method 'onViewClicked'");
        view7f0a00b3 = view;
        // The debouncing listener ignores rapid repeat clicks on the close button.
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
        SmsPushFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPushSmsBody = null;

        // Removing the listener drops the button's reference back to the fragment.
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
    }
}
