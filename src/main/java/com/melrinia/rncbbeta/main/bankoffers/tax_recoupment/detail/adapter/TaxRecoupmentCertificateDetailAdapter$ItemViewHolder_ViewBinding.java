/*
 * Attaches the three views of an additional-item row (container, title and value) to an
 * ItemViewHolder, and clears them on unbind. The constructor looks each one up by id in the
 * inflated row and throws if an id is absent or has the wrong class. unbind may run only once.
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

public class TaxRecoupmentCertificateDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private TaxRecoupmentCertificateDetailAdapter.ItemViewHolder target;

    @UiThread
    public TaxRecoupmentCertificateDetailAdapter$ItemViewHolder_ViewBinding(TaxRecoupmentCertificateDetailAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The adapter later casts this container's layout params and changes its margins, so it
        // must be found here before the first bind.
        target.llTaxRecoupmentCertAdditionalContent = Utils.findRequiredViewAsType(source, R.id.ll_tax_recoupment_cert_additional_content, "field 'llTaxRecoupmentCertAdditionalContent'", LinearLayout.class);
        target.tvTaxRecoupmentCertAdditionalTitle = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_additional_title, "field 'tvTaxRecoupmentCertAdditionalTitle'", TextView.class);
        target.tvTaxRecoupmentCertAdditionalValue = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_additional_value, "field 'tvTaxRecoupmentCertAdditionalValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxRecoupmentCertificateDetailAdapter.ItemViewHolder target = this.target;
        // Without this check, a second unbind would silently null fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTaxRecoupmentCertAdditionalContent = null;
        target.tvTaxRecoupmentCertAdditionalTitle = null;
        target.tvTaxRecoupmentCertAdditionalValue = null;
    }
}
