/*
 * Binds AtmFragment's view fields to views in an inflated layout and clears them again. The
 * constructor does every lookup at once. unbind nulls every field so the fragment keeps no views
 * after teardown, and a second unbind throws.
 */
package com.melrinia.rncbbeta.main.atm.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.yandex.mapkit.mapview.MapView;

public class AtmFragment_ViewBinding implements Unbinder {
    private AtmFragment target;

    @UiThread
    public AtmFragment_ViewBinding(AtmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain all seven views.
        target.clAtm = Utils.findRequiredViewAsType(source, R.id.cl_atm, "field 'clAtm'", CoordinatorLayout.class);
        target.pbLoadAtm = Utils.findRequiredViewAsType(source, R.id.pb_load_atm, "field 'pbLoadAtm'", ProgressBar.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'map'", MapView.class);
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        target.ivGetLocation = Utils.findRequiredViewAsType(source, R.id.iv_get_location, "field 'ivGetLocation'", ImageView.class);
        target.pbLocationProgress = Utils.findRequiredViewAsType(source, R.id.pb_location_progress, "field 'pbLocationProgress'", ProgressBar.class);
        target.rlGetLocation = Utils.findRequiredViewAsType(source, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AtmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as spent, so a repeated call reaches the check above instead of
        // running again.
        this.target = null;

        target.clAtm = null;
        target.pbLoadAtm = null;
        target.map = null;
        target.rlBackground = null;
        target.ivGetLocation = null;
        target.pbLocationProgress = null;
        target.rlGetLocation = null;
    }
}
