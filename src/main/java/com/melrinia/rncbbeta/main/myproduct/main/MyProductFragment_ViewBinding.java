/*
 * Binds MyProductFragment's tab layout and pager to its inflated layout by id, and unbind clears
 * both fields; a missing or wrongly typed view throws during construction.
 */
package com.melrinia.rncbbeta.main.myproduct.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.tabs.TabLayout;

public class MyProductFragment_ViewBinding implements Unbinder {
    private MyProductFragment target;

    @UiThread
    public MyProductFragment_ViewBinding(MyProductFragment target, View source) {
        this.target = target;

        target.tlMyProduct = Utils.findRequiredViewAsType(source, R.id.tl_my_product, "field 'tlMyProduct'", TabLayout.class);
        target.vpMyProduct = Utils.findRequiredViewAsType(source, R.id.vp_my_product, "field 'vpMyProduct'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProductFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyProduct = null;
        target.vpMyProduct = null;
    }
}
