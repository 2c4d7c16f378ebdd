/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and
 * unbind sets them back to null.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.list.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class MyCreditListFragment_ViewBinding implements Unbinder {

    private MyCreditListFragment target;

    @UiThread
    public MyCreditListFragment_ViewBinding(MyCreditListFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the message names the field.
        target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
        target.rvCreditList = Utils.findRequiredViewAsType(source, R.id.rv_credit_list, "field 'rvCreditList'", RecyclerView.class);
        target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
        target.srlCredit = Utils.findRequiredViewAsType(source, R.id.srl_credit, "field 'srlCredit'", CustomSwipeToRefresh.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCreditListFragment target = this.target;
        // A second unbind call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vEmptyList = null;
        target.rvCreditList = null;
        target.tvListEmpty = null;
        // After this, srlCredit is null, which the null check in goneSrl's posted runnable
        // handles.
        target.srlCredit = null;
        target.pvLoad = null;
    }
}
