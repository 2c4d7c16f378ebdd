/*
 * Binds the five views of one certificate row to the fields of an ItemViewHolder for ButterKnife,
 * and clears them again on unbind. The constructor runs when ButterKnife.bind is called in the
 * holder's constructor, with the row view as source.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaxRecoupmentCertificateListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TaxRecoupmentCertificateListAdapter.ItemViewHolder target;

  @UiThread
  public TaxRecoupmentCertificateListAdapter$ItemViewHolder_ViewBinding(
      TaxRecoupmentCertificateListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvTaxRecoupmentCertName = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_name, "field 'tvTaxRecoupmentCertName'", TextView.class);
    target.tvTaxRecoupmentCertBody = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_body, "field 'tvTaxRecoupmentCertBody'", TextView.class);
    target.sdvTaxRecoupmentCertIcon = Utils.findRequiredViewAsType(source, R.id.sdv_tax_recoupment_cert_icon, "field 'sdvTaxRecoupmentCertIcon'", SimpleDraweeView.class);
    target.tvTaxRecoupmentCertAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_amount, "field 'tvTaxRecoupmentCertAmount'", TextView.class);
    target.llTaxRecoupmentCertContainer = Utils.findRequiredViewAsType(source, R.id.ll_tax_recoupment_cert_container, "field 'llTaxRecoupmentCertContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxRecoupmentCertificateListAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the holder keeps no references to the row's views after
    // unbinding.
    target.tvTaxRecoupmentCertName = null;
    target.tvTaxRecoupmentCertBody = null;
    target.sdvTaxRecoupmentCertIcon = null;
    target.tvTaxRecoupmentCertAmount = null;
    target.llTaxRecoupmentCertContainer = null;
  }
}
