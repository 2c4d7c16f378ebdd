/*
 * Connects LegalSupportInfoFragment's fields to the views in its inflated layout and wires the
 * certificate button to onViewClicked. The constructor looks up each id in source and casts the
 * view to the field's type. unbind later clears every field and the click listener, so the
 * fragment keeps no views after its layout is gone. An instance can be unbound only once.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class LegalSupportInfoFragment_ViewBinding implements Unbinder {
  private LegalSupportInfoFragment target;

  /**
   * Held apart from the fragment's button field, so unbind can still remove the listener after it
   * has cleared the fragment's fields.
   */
  private View btnLegalSupportCertView;

  @UiThread
  public LegalSupportInfoFragment_ViewBinding(LegalSupportInfoFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, and the quoted text names the
    // field in the error message.
    target.tvLegalSupportTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_title, "field 'tvLegalSupportTitle'", TextView.class);
    target.tvLegalPersonDesc = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_desc, "field 'tvLegalPersonDesc'", TextView.class);
    target.tvLegalSupportOffer0 = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_offer_0, "field 'tvLegalSupportOffer0'", TextView.class);
    target.tvLegalSupportOffer1 = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_offer_1, "field 'tvLegalSupportOffer1'", TextView.class);
    target.tvLegalSupportOffer2 = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_offer_2, "field 'tvLegalSupportOffer2'", TextView.class);
    target.tvLegalSupportOffer3 = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_offer_3, "field 'tvLegalSupportOffer3'", TextView.class);
    target.tvLegalSupportFooterTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_footer_title, "field 'tvLegalSupportFooterTitle'", TextView.class);
    target.tvLegalSupportFooterDesc = Utils.findRequiredViewAsType(source, R.id.tv_legal_support_footer_desc, "field 'tvLegalSupportFooterDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_legal_support_cert, "field 'btnLegalSupportCert' and method 'onViewClicked'");
    target.btnLegalSupportCert = Utils.castView(view, R.id.btn_legal_support_cert, "field 'btnLegalSupportCert'", Button.class);
    btnLegalSupportCertView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after a
    // handled click, so a double tap does not start the certificate list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLegalSupporDetails = Utils.findRequiredViewAsType(source, R.id.tv_legal_suppor_details, "field 'tvLegalSupporDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalSupportInfoFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalSupportTitle = null;
    target.tvLegalPersonDesc = null;
    target.tvLegalSupportOffer0 = null;
    target.tvLegalSupportOffer1 = null;
    target.tvLegalSupportOffer2 = null;
    target.tvLegalSupportOffer3 = null;
    target.tvLegalSupportFooterTitle = null;
    target.tvLegalSupportFooterDesc = null;
    target.btnLegalSupportCert = null;
    target.tvLegalSupporDetails = null;

    // Removing the listener ends the anonymous listener's hold on the fragment.
    btnLegalSupportCertView.setOnClickListener(null);
    btnLegalSupportCertView = null;
  }
}
