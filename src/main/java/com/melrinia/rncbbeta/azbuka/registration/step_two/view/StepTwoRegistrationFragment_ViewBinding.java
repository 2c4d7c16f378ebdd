/*
 * Binds the fragment's rvDates field to the rv_dates view under the given root and clears it on
 * unbind. A missing or wrongly typed view makes the constructor throw. The first unbind nulls
 * target, so a second unbind throws IllegalStateException.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class StepTwoRegistrationFragment_ViewBinding implements Unbinder {
    private StepTwoRegistrationFragment target;

    @UiThread
    public StepTwoRegistrationFragment_ViewBinding(StepTwoRegistrationFragment target, View source) {
        this.target = target;

        target.rvDates = Utils.findRequiredViewAsType(source, R.id.rv_dates, "field 'rvDates'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepTwoRegistrationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDates = null;
    }
}
