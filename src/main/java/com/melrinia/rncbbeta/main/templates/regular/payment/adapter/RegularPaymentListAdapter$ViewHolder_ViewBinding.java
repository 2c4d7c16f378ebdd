/*
 * Binds the regular-payment row's views into ViewHolder fields and routes taps on the delete icon
 * and on the whole row to ViewHolder.onClickItem. The two clickable views are also kept in this
 * binding's own fields, so unbind can detach their listeners after clearing every ViewHolder
 * field.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RegularPaymentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegularPaymentListAdapter.ViewHolder target;

    private View view7f0a0221;
    private View view7f0a0395;

    @UiThread
    public RegularPaymentListAdapter$ViewHolder_ViewBinding(final RegularPaymentListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the row layout lacks the id or the view has another type, so the
        // layout must contain all six views.
        target.ivRegularPayment = Utils.findRequiredViewAsType(source, R.id.iv_regular_payment, "field 'ivRegularPayment'", ImageView.class);
        target.tvNameRegularPayment = Utils.findRequiredViewAsType(source, R.id.tv_name_regular_payment, "field 'tvNameRegularPayment'", TextView.class);
        target.tvRcptNameRegularPayment = Utils.findRequiredViewAsType(source, R.id.tv_rcpt_name_regular_payment, "field 'tvRcptNameRegularPayment'", TextView.class);
        target.tvDateRegularPayment = Utils.findRequiredViewAsType(source, R.id.tv_date_regular_payment, "field 'tvDateRegularPayment'", TextView.class);
        // A view that is both a field and a click target is found once as a plain view and then
        // cast for the field, so the listener goes on that same object.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClickItem'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f0a0221 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables it, so a double tap gives one callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_row_regular_payment, "field 'llRowRegularPayment' and method 'onClickItem'");
        target.llRowRegularPayment = Utils.castView(view, R.id.ll_row_regular_payment, "field 'llRowRegularPayment'", LinearLayout.class);
        view7f0a0395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegularPaymentListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRegularPayment = null;
        target.tvNameRegularPayment = null;
        target.tvRcptNameRegularPayment = null;
        target.tvDateRegularPayment = null;
        target.ivDelete = null;
        target.llRowRegularPayment = null;

        // Listeners are cleared through the saved views, since the ViewHolder fields are already
        // null.
        view7f0a0221.setOnClickListener(null);
        view7f0a0221 = null;
        view7f0a0395.setOnClickListener(null);
        view7f0a0395 = null;
    }
}
