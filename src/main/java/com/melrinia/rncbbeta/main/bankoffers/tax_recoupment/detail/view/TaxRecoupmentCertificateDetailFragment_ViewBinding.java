/*
 * ButterKnife binding for TaxRecoupmentCertificateDetailFragment: the constructor finds the
 * RecyclerView by id in the given root view and stores it in the fragment, and unbind clears it.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TaxRecoupmentCertificateDetailFragment_ViewBinding implements Unbinder {

  private TaxRecoupmentCertificateDetailFragment target;

  @UiThread
  public TaxRecoupmentCertificateDetailFragment_ViewBinding(
      TaxRecoupmentCertificateDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.rvTaxRecoupmentCertDetail = Utils.findRequiredViewAsType(source, R.id.rv_tax_recoupment_cert_detail,
        "field 'rvTaxRecoupmentCertDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxRecoupmentCertificateDetailFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaxRecoupmentCertDetail = null;
  }
}
