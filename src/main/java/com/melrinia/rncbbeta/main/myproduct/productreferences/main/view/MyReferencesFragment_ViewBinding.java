/*
 * Connects MyReferencesFragment to its inflated layout with Butterknife. The constructor finds the
 * content layout, the progress view and the order text view by id and stores them in the
 * fragment's fields. It also hangs a debounced click listener on the order view. unbind clears all
 * of these, so the fragment keeps no views once its layout is gone.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main.view;

import android.view.View;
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
 * Binds the references hub; the order button goes to onOrderReferenceClick.
 */
public class MyReferencesFragment_ViewBinding implements Unbinder {
    private MyReferencesFragment target;

    private View tvOrderReferenceView;

    @UiThread
    public MyReferencesFragment_ViewBinding(final MyReferencesFragment target, View source) {
        this.target = target;

        View view;
        // If an id is missing from source or has another type, the lookup fails at bind time with
        // an error naming the field, rather than leaving a null to fail later.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_references_content, "field 'llContent'", LinearLayout.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_reference, "field 'tvOrderReference' and method 'onOrderReferenceClick'");
        target.tvOrderReference = Utils.castView(view, R.id.tv_order_reference, "field 'tvOrderReference'", TextView.class);
        // The raw view is kept here so unbind can remove its listener after the fragment's field
        // has been nulled.
        tvOrderReferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderReferenceClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReferencesFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvOrderReference = null;
        target.pvLoad = null;

        // Removing the listener cuts the link from the view back to the fragment, which the
        // anonymous listener holds through target.
        tvOrderReferenceView.setOnClickListener(null);
        tvOrderReferenceView = null;
    }
}
