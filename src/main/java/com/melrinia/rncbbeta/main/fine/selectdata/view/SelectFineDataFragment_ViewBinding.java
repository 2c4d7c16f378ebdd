/*
 * Finds the RecyclerView by id in the fragment's root and stores it in rvData, then clears the
 * field on unbind. A second unbind throws because target is already null.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectFineDataFragment_ViewBinding implements Unbinder {
    private SelectFineDataFragment target;

    @UiThread
    public SelectFineDataFragment_ViewBinding(SelectFineDataFragment target, View source) {
        this.target = target;

        // Throws if rv_data is missing from the layout or is not a RecyclerView, so the fragment
        // never runs with a null list view.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFineDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}
