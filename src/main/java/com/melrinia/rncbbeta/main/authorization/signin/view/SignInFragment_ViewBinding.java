/*
 * Connects SignInFragment's annotated fields and click handler to the inflated layout for
 * ButterKnife, and undoes this on unbind. The constructor looks up each required view in source
 * and fails on a missing or mistyped view. unbind clears the same fields, so the fragment's null
 * checks see null afterwards.
 */
package com.melrinia.rncbbeta.main.authorization.signin.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

public class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View tvChangeUserView;

    @UiThread
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        target.tvPinText = Utils.findRequiredViewAsType(source, R.id.tv_pin_text, "field 'tvPinText'", TextView.class);
        target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
        target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
        target.llSignContent = Utils.findRequiredViewAsType(source, R.id.ll_sign_content, "field 'llSignContent'", LinearLayout.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        View view = Utils.findRequiredView(source, R.id.tv_change_user, "method 'onViewClicked'");
        tvChangeUserView = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap opens
        // one change-user dialog.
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
        SignInFragment target = this.target;
        // A second unbind throws; clearing target first marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPinText = null;
        target.indicatorDots = null;
        target.pinLockView = null;
        target.llSignContent = null;
        target.pvLoad = null;

        // Removing the listener stops later clicks from reaching a fragment whose views are gone.
        tvChangeUserView.setOnClickListener(null);
        tvChangeUserView = null;
    }
}
