/*
 * Connects the activity's toolbarTitle and toolbar fields to views from its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each binding may be unbound only once.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class StepTwoRegistrationActivity_ViewBinding implements Unbinder {
    private StepTwoRegistrationActivity target;

    @UiThread
    public StepTwoRegistrationActivity_ViewBinding(StepTwoRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepTwoRegistrationActivity_ViewBinding(StepTwoRegistrationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepTwoRegistrationActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
