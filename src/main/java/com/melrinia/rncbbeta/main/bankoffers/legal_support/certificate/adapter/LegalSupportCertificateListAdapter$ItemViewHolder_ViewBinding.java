/*
 * Connects the five view fields of an ItemViewHolder to the child views of an inflated row, and
 * clears them again. The constructor looks up each field by id inside the given root view and
 * assigns it. unbind sets the same five fields back to null, and it can succeed only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LegalSupportCertificateListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LegalSupportCertificateListAdapter.ItemViewHolder target;

  @UiThread
  public LegalSupportCertificateListAdapter$ItemViewHolder_ViewBinding(
      LegalSupportCertificateListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the given class, or
    // construction fails; the quoted text names the field in that failure.
    target.tvLegalSupportCertName = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_name, "field 'tvLegalSupportCertName'", TextView.class);
    target.tvLegalSupportCertBody = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_body, "field 'tvLegalSupportCertBody'", TextView.class);
    target.sdvLegalSupportCertIcon = Utils.findRequiredViewAsType(source, R.id.sdv_legal_support_cert_icon, "field 'sdvLegalSupportCertIcon'", SimpleDraweeView.class);
    target.tvLegalSupportCertAmount = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_amount, "field 'tvLegalSupportCertAmount'", TextView.class);
    target.llLegalSupportCertContainer = Utils.findRequiredViewAsType(source, R.id.ll_legal_support_cert_container, "field 'llLegalSupportCertContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateListAdapter.ItemViewHolder target = this.target;
    // Nulling target before clearing the fields means a second unbind call reaches this check and
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalSupportCertName = null;
    target.tvLegalSupportCertBody = null;
    target.sdvLegalSupportCertIcon = null;
    target.tvLegalSupportCertAmount = null;
    target.llLegalSupportCertContainer = null;
  }
}
