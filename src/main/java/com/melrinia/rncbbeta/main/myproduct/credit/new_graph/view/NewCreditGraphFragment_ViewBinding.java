/*
 * Binds the credit schedule screen. The progress circle, amount texts, list and loading view are
 * looked up in the root and stored on the fragment, and a missing or mistyped id fails at once.
 * The share button is not stored on the fragment; it only gets a debounced listener that calls
 * onShareClick. unbind clears all of this once, and a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Binds the schedule's header, list and loading view; the share button goes to onShareClick.
 */
public class NewCreditGraphFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private NewCreditGraphFragment target;

    /**
     * The only reference to the share button, kept so unbind can remove its listener.
     */
    private View btnShareView;

    @UiThread
    public NewCreditGraphFragment_ViewBinding(final NewCreditGraphFragment target, View source) {
        this.target = target;

        target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_progressBar, "field 'customProgressBar'", CircleProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvPaidOff = Utils.findRequiredViewAsType(source, R.id.tv_paid_off, "field 'tvPaidOff'", TextView.class);
        target.tvPaidOffCurrency = Utils.findRequiredViewAsType(source, R.id.tv_paid_off_currency, "field 'tvPaidOffCurrency'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.rvCreditGraph = Utils.findRequiredViewAsType(source, R.id.rv_credit_graph, "field 'rvCreditGraph'", RecyclerView.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        // Looked up only for its click, because the fragment has no field for the share button.
        View view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
        btnShareView = view;
        // The debounced listener ignores rapid repeat taps, so one burst of clicks triggers a
        // single share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCreditGraphFragment target = this.target;
        // A second call fails loudly instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customProgressBar = null;
        target.tvPercent = null;
        target.tvPaidOff = null;
        target.tvPaidOffCurrency = null;
        target.tvTotalAmount = null;
        target.rvCreditGraph = null;
        target.pvLoad = null;

        // Clearing the listener releases the anonymous class's reference to the fragment.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
