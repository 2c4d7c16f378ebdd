/*
 * Links the fragment's three view fields to views in the inflated layout and clears them later.
 * The constructor finds each view by id and type and fails with the field name in the message if a
 * view is missing or of the wrong class. unbind sets the fields to null and can run once only: a
 * second call finds target already null and throws.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.pinview.IndicatorDots;
import com.melrinia.rncbbeta.view.pinview.PinLockView;

public class ChildPinCodeFragment_ViewBinding implements Unbinder {

    private ChildPinCodeFragment target;

    @UiThread
    public ChildPinCodeFragment_ViewBinding(ChildPinCodeFragment target, View source) {
        this.target = target;
        target.tvPinText = Utils.findRequiredViewAsType(source, R.id.tv_pin_text, "field 'tvPinText'", TextView.class);
        target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
        target.pinLockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinLockView'", PinLockView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        ChildPinCodeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPinText = null;
        target.indicatorDots = null;
        target.pinLockView = null;
    }

}
