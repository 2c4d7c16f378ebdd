/*
 * Binds the TabLayout and ViewPager fields of MainTemplateFragment from the inflated view and
 * nulls them again on unbind. Each lookup throws if its id is missing or has the wrong view type.
 */
package com.melrinia.rncbbeta.main.templates.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.tabs.TabLayout;

public class MainTemplateFragment_ViewBinding implements Unbinder {
    private MainTemplateFragment target;

    @UiThread
    public MainTemplateFragment_ViewBinding(MainTemplateFragment target, View source) {
        this.target = target;

        target.tlTemplate = Utils.findRequiredViewAsType(source, R.id.tl_template, "field 'tlTemplate'", TabLayout.class);
        target.vpTemplate = Utils.findRequiredViewAsType(source, R.id.vp_template, "field 'vpTemplate'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so this.target can be cleared before the fields
        // are released, and a repeated unbind throws.
        MainTemplateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTemplate = null;
        target.vpTemplate = null;
    }
}
