/*
 * Binds the dialog's RecyclerView field to rv_search_result in the inflated view and nulls it on
 * unbind. The lookup throws if the id is absent or not a RecyclerView, and a second unbind throws.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SearchResultDialog_ViewBinding implements Unbinder {
    private SearchResultDialog target;

    @UiThread
    public SearchResultDialog_ViewBinding(SearchResultDialog target, View source) {
        this.target = target;

        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as spent, so a repeated call fails at the check above.
        this.target = null;

        target.rvSearchResult = null;
    }
}
