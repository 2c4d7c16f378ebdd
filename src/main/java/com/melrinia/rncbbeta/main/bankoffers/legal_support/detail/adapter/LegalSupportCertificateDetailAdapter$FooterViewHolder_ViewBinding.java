/*
 * Links a footer row's amount, confirm-button and details views to its holder's fields, and in
 * unbind sets them back to null so that a second unbind throws.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class LegalSupportCertificateDetailAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private LegalSupportCertificateDetailAdapter.FooterViewHolder target;

  @UiThread
  public LegalSupportCertificateDetailAdapter$FooterViewHolder_ViewBinding(
      LegalSupportCertificateDetailAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from the source view or the
    // view found has another class. A footer layout that lacks any of these ids therefore breaks
    // as soon as the holder is bound.
    target.tvLegalSupportCertAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_amount, "field 'tvLegalSupportCertAmount'", TextView.class);
    target.btnLegalSupporttConfirm = Utils.findRequiredViewAsType(source, R.id.btn_legal_supportt_confirm, "field 'btnLegalSupporttConfirm'", Button.class);
    target.tvLegalSupportDetails = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_details, "field 'tvLegalSupportDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateDetailAdapter.FooterViewHolder target = this.target;
    // Copying target to a local first lets the fields be cleared after the binding drops its own
    // reference. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalSupportCertAmount = null;
    target.btnLegalSupporttConfirm = null;
    target.tvLegalSupportDetails = null;
  }
}
