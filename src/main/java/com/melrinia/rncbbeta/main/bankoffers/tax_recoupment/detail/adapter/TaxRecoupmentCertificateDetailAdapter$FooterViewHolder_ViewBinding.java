/*
 * Attaches the footer row's three views to a FooterViewHolder and later detaches them. The
 * constructor finds each view by id inside the inflated row and stores it in the holder's field.
 * unbind sets those same fields to null, so it can run only once per binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TaxRecoupmentCertificateDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private TaxRecoupmentCertificateDetailAdapter.FooterViewHolder target;

    @UiThread
    public TaxRecoupmentCertificateDetailAdapter$FooterViewHolder_ViewBinding(TaxRecoupmentCertificateDetailAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or if the view is not of
        // the given class. The quoted field name goes into that error message.
        target.tvTaxRecoupmentCertAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_amount, "field 'tvTaxRecoupmentCertAmount'", TextView.class);
        target.btnTaxRecoupmentConfirm = Utils.findRequiredViewAsType(source, R.id.btn_tax_recoupment_confirm, "field 'btnTaxRecoupmentConfirm'", Button.class);
        target.tvTaxRecoupmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_details, "field 'tvTaxRecoupmentDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxRecoupmentCertificateDetailAdapter.FooterViewHolder target = this.target;
        // target becomes null after the first unbind, so a second call fails here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaxRecoupmentCertAmount = null;
        target.btnTaxRecoupmentConfirm = null;
        target.tvTaxRecoupmentDetails = null;
    }
}
