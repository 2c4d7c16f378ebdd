/*
 * Binds an additional-info row's title, value and container views onto its holder, and in unbind
 * releases them and marks the binding cleared.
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

public class LegalSupportCertificateDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LegalSupportCertificateDetailAdapter.ItemViewHolder target;

  @UiThread
  public LegalSupportCertificateDetailAdapter$ItemViewHolder_ViewBinding(
      LegalSupportCertificateDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A row layout that lacks one of these ids, or holds a view of another type under it, makes
    // construction fail with that field's description in the error.
    target.tvLegalSupportCertAdditionalTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_additional_title, "field 'tvLegalSupportCertAdditionalTitle'", TextView.class);
    target.tvLegalSupportCertAdditionalValue = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_cert_additional_value, "field 'tvLegalSupportCertAdditionalValue'", TextView.class);
    // The container must be a LinearLayout because the adapter reads and replaces its layout
    // params on every bind.
    target.llLegalSupportCertAdditionalContent = Utils.findRequiredViewAsType(source, R.id.ll_legal_support_cert_additional_content, "field 'llLegalSupportCertAdditionalContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any later unbind hit the exception above.
    this.target = null;

    target.tvLegalSupportCertAdditionalTitle = null;
    target.tvLegalSupportCertAdditionalValue = null;
    target.llLegalSupportCertAdditionalContent = null;
  }
}
