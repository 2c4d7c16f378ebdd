/*
 * ButterKnife binding for LegalSupportCertificateListFragment. The constructor looks up each
 * @BindView id in the inflated source view and assigns it to the fragment's fields, and unbind
 * clears them again.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class LegalSupportCertificateListFragment_ViewBinding implements Unbinder {
  private LegalSupportCertificateListFragment target;

  @UiThread
  public LegalSupportCertificateListFragment_ViewBinding(LegalSupportCertificateListFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout and names the field in the
    // message. The AsType variants also cast the view to the declared class.
    target.rvLegalSupportCertList = Utils.findRequiredViewAsType(source, R.id.rv_legal_support_cert_list, "field 'rvLegalSupportCertList'", RecyclerView.class);
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportCertificateListFragment target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the view hierarchy after unbinding.
    target.rvLegalSupportCertList = null;
    target.vEmptyList = null;
    target.tvListEmpty = null;
    target.pvLoad = null;
  }
}
