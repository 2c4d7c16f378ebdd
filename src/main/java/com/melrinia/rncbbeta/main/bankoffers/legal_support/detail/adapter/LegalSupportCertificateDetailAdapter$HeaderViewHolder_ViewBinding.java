/*
 * Attaches the eight views of a header row to the matching fields of its holder when the binding
 * is built, and in unbind sets them all back to null so the holder no longer references that row's
 * views.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LegalSupportCertificateDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Null afterwards marks the binding as cleared.
   */
  private LegalSupportCertificateDetailAdapter.HeaderViewHolder target;

  @UiThread
  public LegalSupportCertificateDetailAdapter$HeaderViewHolder_ViewBinding(
      LegalSupportCertificateDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and each throws with its field description when the id is absent
    // or the view has another type. The icon must be a SimpleDraweeView and the two ll views must
    // be LinearLayouts.
    target.tvLegalSupportCertName = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_name, "field 'tvLegalSupportCertName'", TextView.class);
    target.sdvLegalSupportCertIcon = Utils.findRequiredViewAsType(source, R.id.sdv_legal_support_cert_icon, "field 'sdvLegalSupportCertIcon'", SimpleDraweeView.class);
    target.tvLegalSupportCertBody = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_body, "field 'tvLegalSupportCertBody'", TextView.class);
    target.tvTaxRecoupmentCertDeclarations = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_declarations, "field 'tvTaxRecoupmentCertDeclarations'", TextView.class);
    target.llLegalSupportCertDeclarations = Utils.findRequiredViewAsType(source, R.id.ll_legal_support_cert_declarations, "field 'llLegalSupportCertDeclarations'", LinearLayout.class);
    target.tvTaxRecoupmentCertTaxDoc = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_cert_tax_doc, "field 'tvTaxRecoupmentCertTaxDoc'", TextView.class);
    target.llTaxRecoupmentCertTaxDoc = Utils.findRequiredViewAsType(source, R.id.ll_tax_recoupment_cert_tax_doc, "field 'llTaxRecoupmentCertTaxDoc'", LinearLayout.class);
    target.tvLegalSupportCertAdditional = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_additional, "field 'tvLegalSupportCertAdditional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so both lists must change together when
    // a header view is added or removed.
    target.tvLegalSupportCertName = null;
    target.sdvLegalSupportCertIcon = null;
    target.tvLegalSupportCertBody = null;
    target.tvTaxRecoupmentCertDeclarations = null;
    target.llLegalSupportCertDeclarations = null;
    target.tvTaxRecoupmentCertTaxDoc = null;
    target.llTaxRecoupmentCertTaxDoc = null;
    target.tvLegalSupportCertAdditional = null;
  }
}
