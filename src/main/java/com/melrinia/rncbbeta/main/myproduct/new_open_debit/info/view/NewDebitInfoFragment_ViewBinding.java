/*
 * Binds the fragment's list view. The constructor finds rv_debit_info_list under the given root
 * and stores it as a RecyclerView, and ButterKnife fails at once if the view is missing or of
 * another type. unbind clears the field so the fragment stops holding the old view.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class NewDebitInfoFragment_ViewBinding implements Unbinder {
    private NewDebitInfoFragment target;

    @UiThread
    public NewDebitInfoFragment_ViewBinding(NewDebitInfoFragment target, View source) {
        this.target = target;

        target.rvDebitInfoList = Utils.findRequiredViewAsType(source, R.id.rv_debit_info_list, "field 'rvDebitInfoList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDebitInfoFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDebitInfoList = null;
    }
}
