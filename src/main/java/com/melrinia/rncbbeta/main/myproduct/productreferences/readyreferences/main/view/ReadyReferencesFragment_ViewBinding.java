/*
 * ButterKnife binder for the ready-references screen. The constructor looks up each required view
 * in the inflated layout and stores it on the fragment. unbind later nulls the same fields, so the
 * fragment keeps no views once it is unbound.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Binds the list of received references, its empty text and the loading view.
 */
public class ReadyReferencesFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until the first unbind; unbind uses it to detect a repeated
     * call.
     */
    private ReadyReferencesFragment target;

    @UiThread
    public ReadyReferencesFragment_ViewBinding(ReadyReferencesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type, so a layout change shows up here rather than later as a null field.
        target.rvReadyReferences = Utils.findRequiredViewAsType(source, R.id.rv_ready_references, "field 'rvReadyReferences'", RecyclerView.class);
        target.tvEmptyReadyReferences = Utils.findRequiredViewAsType(source, R.id.tv_empty_ready_references, "field 'tvEmptyReadyReferences'", TextView.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadyReferencesFragment target = this.target;
        // A second unbind stops here with an exception instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReadyReferences = null;
        target.tvEmptyReadyReferences = null;
        target.pvLoad = null;
    }
}
