/*
 * Binds ListFragment's RecyclerView from R.id.rv_list, throwing if the id is missing or the view
 * has another type. unbind nulls that field. It clears target first, so a second call throws
 * IllegalStateException.
 */
package com.melrinia.rncbbeta.main.transfer.list.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ListFragment_ViewBinding implements Unbinder {
    private ListFragment target;


    @UiThread
    public ListFragment_ViewBinding(final ListFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
    }
}
