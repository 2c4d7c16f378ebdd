/*
 * Fills a list row holder's title and container fields from the row's view, and clears them again
 * on unbind. unbind throws if it is called a second time.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectFineDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectFineDataAdapter.ViewHolder target;

    @UiThread
    public SelectFineDataAdapter$ViewHolder_ViewBinding(SelectFineDataAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has another
        // type, so a layout change breaks row creation at once.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSelectContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_container, "field 'llSelectContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFineDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llSelectContainer = null;
    }
}
