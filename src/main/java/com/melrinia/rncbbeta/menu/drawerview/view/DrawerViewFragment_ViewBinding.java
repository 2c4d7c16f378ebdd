/*
 * Connects DrawerViewFragment's rvDrawerMenu to the RecyclerView with id rv_drawer_menu in the
 * given view, and clears the field again in unbind. unbind nulls its target first, so a second
 * call throws IllegalStateException.
 */
package com.melrinia.rncbbeta.menu.drawerview.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DrawerViewFragment_ViewBinding implements Unbinder {
    private DrawerViewFragment target;

    @UiThread
    public DrawerViewFragment_ViewBinding(DrawerViewFragment target, View source) {
        this.target = target;

        target.rvDrawerMenu = Utils.findRequiredViewAsType(source, R.id.rv_drawer_menu, "field 'rvDrawerMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawerViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDrawerMenu = null;
    }
}
