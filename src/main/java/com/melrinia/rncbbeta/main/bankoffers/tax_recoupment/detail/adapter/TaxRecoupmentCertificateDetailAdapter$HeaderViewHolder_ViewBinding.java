/*
 * Attaches the header row's eight views (name, icon, body, the two on/off rows with their
 * containers, and the additional-items label) to a HeaderViewHolder, and clears them again on
 * unbind. Each lookup searches the inflated row by resource id. A lookup fails immediately if the
 * layout lacks that id or holds a view of a different class. This means a layout change that drops
 * or retypes one of these views breaks header creation, not the later bind. unbind drops the
 * holder and nulls every field it set.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaxRecoupmentCertificateDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder between construction and unbind; null means the bindings are already
     * cleared.
     */
    private TaxRecoupmentCertificateDetailAdapter.HeaderViewHolder target;

    @UiThread
    public TaxRecoupmentCertificateDetailAdapter$HeaderViewHolder_ViewBinding(TaxRecoupmentCertificateDetailAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvTaxRecoupmentCertName = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_name, "field 'tvTaxRecoupmentCertName'", TextView.class);
        // The icon is looked up as a SimpleDraweeView, so the layout must use that class, or a
        // subclass, for this id.
        target.sdvTaxRecoupmentCertIcon = Utils.findRequiredViewAsType(source, R.id.sdv_tax_recoupment_cert_icon, "field 'sdvTaxRecoupmentCertIcon'", SimpleDraweeView.class);
        target.tvTaxRecoupmentCertBody = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_body, "field 'tvTaxRecoupmentCertBody'", TextView.class);
        target.tvTaxRecoupmentCertDeclarations = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_declarations, "field 'tvTaxRecoupmentCertDeclarations'", TextView.class);
        target.llTaxRecoupmentCertDeclarations = Utils.findRequiredViewAsType(source, R.id.ll_tax_recoupment_cert_declarations, "field 'llTaxRecoupmentCertDeclarations'", LinearLayout.class);
        target.tvTaxRecoupmentCertTaxDoc = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_tax_doc, "field 'tvTaxRecoupmentCertTaxDoc'", TextView.class);
        target.llTaxRecoupmentCertTaxDoc = Utils.findRequiredViewAsType(source, R.id.ll_tax_recoupment_cert_tax_doc, "field 'llTaxRecoupmentCertTaxDoc'", LinearLayout.class);
        target.tvTaxRecoupmentCertAdditional = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_additional, "field 'tvTaxRecoupmentCertAdditional'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxRecoupmentCertificateDetailAdapter.HeaderViewHolder target = this.target;
        // Reading target into a local first and then nulling the field means a repeated unbind
        // hits this check, not a null dereference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields releases the row's views, so they are no longer reachable
        // through the holder after unbind.
        target.tvTaxRecoupmentCertName = null;
        target.sdvTaxRecoupmentCertIcon = null;
        target.tvTaxRecoupmentCertBody = null;
        target.tvTaxRecoupmentCertDeclarations = null;
        target.llTaxRecoupmentCertDeclarations = null;
        target.tvTaxRecoupmentCertTaxDoc = null;
        target.llTaxRecoupmentCertTaxDoc = null;
        target.tvTaxRecoupmentCertAdditional = null;
    }
}
