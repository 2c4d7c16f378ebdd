/*
 * Looks up rl_info in the inflated layout when the binding is built and wires its click to the
 * fragment. unbind undoes this wiring exactly once.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

/**
 * Routes clicks on rl_info to onViewClicked.
 */
public class CreditActionsInfoFragment_ViewBinding implements Unbinder {
    private CreditActionsInfoFragment target;

    private View rlInfoView;

    @UiThread
    public CreditActionsInfoFragment_ViewBinding(final CreditActionsInfoFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rl_info, naming the bound method in the message.
        View view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
        rlInfoView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap starts at most one
        // info screen.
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
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops it from keeping the fragment reachable after unbind.
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
    }
}
