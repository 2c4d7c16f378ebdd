/*
 * Connects the fragment's four view fields to views found by id under a root view, and clears them
 * again on unbind. The constructor fills every field at once and fails if a view is missing or has
 * the wrong type. unbind nulls the fields and can run only once per binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class TaxRecoupmentCertificateListFragment_ViewBinding implements Unbinder {
    private TaxRecoupmentCertificateListFragment target;

    @UiThread
    public TaxRecoupmentCertificateListFragment_ViewBinding(TaxRecoupmentCertificateListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name appears in that error message.
        target.rvTaxRecoupmentCertList = Utils.findRequiredViewAsType(source, R.id.rv_tax_recoupment_cert_list, "field 'rvTaxRecoupmentCertList'", RecyclerView.class);
        target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
        target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
        target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxRecoupmentCertificateListFragment target = this.target;
        // target is cleared before the fields, so a second unbind fails this check and throws
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTaxRecoupmentCertList = null;
        target.vEmptyList = null;
        target.tvListEmpty = null;
        target.pvLoad = null;
    }
}
