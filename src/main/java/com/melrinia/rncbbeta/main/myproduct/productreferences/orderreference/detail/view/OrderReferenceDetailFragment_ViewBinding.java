/*
 * Connects OrderReferenceDetailFragment to its inflated layout. The constructor finds the content
 * layout, the reference name, the product and date rows' labels with their error labels, the order
 * button and the progress view by id, and writes them into the fragment's fields. It then hangs
 * one shared debounced listener on the product row, the date row and the button. unbind undoes
 * both steps and may run only once per binding.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Binds the order form; the product row, the date row and the order button go to onViewClicked.
 */
public class OrderReferenceDetailFragment_ViewBinding implements Unbinder {
    private OrderReferenceDetailFragment target;

    private View rlSelectProductView;

    private View rlSelectDateView;

    private View btnOrderReferenceView;

    @UiThread
    public OrderReferenceDetailFragment_ViewBinding(final OrderReferenceDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or has
        // another type, so a layout change shows up at bind time rather than later as a null.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_order_reference_content, "field 'llContent'", LinearLayout.class);
        target.tvReferenceName = Utils.findRequiredViewAsType(source, R.id.tv_reference_name, "field 'tvReferenceName'", TextView.class);
        target.tvSelectedProduct = Utils.findRequiredViewAsType(source, R.id.tv_selected_product, "field 'tvSelectedProduct'", TextView.class);
        target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
        target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
        target.tvDateError = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'tvDateError'", TextView.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        // One listener instance serves all three views; onViewClicked tells them apart by the
        // clicked view's id. Debouncing suppresses rapid repeat clicks, such as a double tap on
        // the order button.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // The two rows are bound only for clicks and get no fragment field. They are kept here so
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.rl_select_product, "method 'onViewClicked'");
        rlSelectProductView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'onViewClicked'");
        rlSelectDateView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.btn_order_reference, "field 'btnOrderReference' and method 'onViewClicked'");
        // The button is both a field and a click source, so the looked-up view is cast once and
        // stored in both places.
        target.btnOrderReference = Utils.castView(view, R.id.btn_order_reference, "field 'btnOrderReference'", Button.class);
        btnOrderReferenceView = view;
        view.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderReferenceDetailFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvReferenceName = null;
        target.tvSelectedProduct = null;
        target.tvProductError = null;
        target.tvSelectedDate = null;
        target.tvDateError = null;
        target.btnOrderReference = null;
        target.pvLoad = null;

        // Removing the listeners stops the views from reaching the fragment through the shared
        // listener, which holds target.
        rlSelectProductView.setOnClickListener(null);
        rlSelectProductView = null;
        rlSelectDateView.setOnClickListener(null);
        rlSelectDateView = null;
        btnOrderReferenceView.setOnClickListener(null);
        btnOrderReferenceView = null;
    }
}
