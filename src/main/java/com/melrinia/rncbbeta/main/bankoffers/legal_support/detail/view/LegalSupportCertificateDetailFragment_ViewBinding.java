/*
 * Binds and releases the fragment's list view: the constructor finds the RecyclerView by id in the
 * inflated layout and stores it in the fragment, and unbind clears it.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class LegalSupportCertificateDetailFragment_ViewBinding implements Unbinder {

  private LegalSupportCertificateDetailFragment target;

  @UiThread
  public LegalSupportCertificateDetailFragment_ViewBinding(
      LegalSupportCertificateDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view found is not a RecyclerView.
    target.rvLegalSupportCertDetail = Utils.findRequiredViewAsType(source, R.id.rv_legal_support_cert_detail,
        "field 'rvLegalSupportCertDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateDetailFragment target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLegalSupportCertDetail = null;
  }
}
