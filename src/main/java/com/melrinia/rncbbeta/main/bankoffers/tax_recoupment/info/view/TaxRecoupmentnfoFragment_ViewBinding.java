/*
 * Binds the fragment's view fields to views found by id in a source hierarchy and wires the
 * certificate button to onViewClicked; unbind reverses all of it. The constructor must run before
 * the fragment reads any bound field. unbind may run only once per binding: it clears the stored
 * target and throws on a second call. The button view is kept separately so its listener can be
 * removed after the fragment's fields are nulled.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class TaxRecoupmentnfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TaxRecoupmentnfoFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's button field is nulled.
   */
  private View certButtonView;

  @UiThread
  public TaxRecoupmentnfoFragment_ViewBinding(final TaxRecoupmentnfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the source or the view has another
    // type; the quoted text names the field in that error.
    target.tvTaxRecoupmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_title, "field 'tvTaxRecoupmentTitle'", TextView.class);
    target.tvTaxRecoupmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_desc, "field 'tvTaxRecoupmentDesc'", TextView.class);
    target.tvTaxRecoupmentListTitle = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_list_title, "field 'tvTaxRecoupmentListTitle'", TextView.class);
    target.tvTaxRecoupmentOffer0 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_0, "field 'tvTaxRecoupmentOffer0'", TextView.class);
    target.tvTaxRecoupmentOffer1 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_1, "field 'tvTaxRecoupmentOffer1'", TextView.class);
    target.tvTaxRecoupmentOffer2 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_2, "field 'tvTaxRecoupmentOffer2'", TextView.class);
    target.tvTaxRecoupmentOffer3 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_3, "field 'tvTaxRecoupmentOffer3'", TextView.class);
    target.tvTaxRecoupmentOffer4 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_4, "field 'tvTaxRecoupmentOffer4'", TextView.class);
    target.tvTaxRecoupmentOffer5 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_5, "field 'tvTaxRecoupmentOffer5'", TextView.class);
    target.tvTaxRecoupmentOffer6 = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_offer_6, "field 'tvTaxRecoupmentOffer6'", TextView.class);
    target.tvTaxRecoupmentFooterTitle = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_footer_title, "field 'tvTaxRecoupmentFooterTitle'", TextView.class);
    target.tvTaxRecoupmentFooterDesc = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_footer_desc, "field 'tvTaxRecoupmentFooterDesc'", TextView.class);
    // The button is looked up once as a plain view, so the same object can be cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_tax_recoupment_cert, "field 'btnTaxRecoupmentCert' and method 'onViewClicked'");
    target.btnTaxRecoupmentCert = Utils.castView(view, R.id.btn_tax_recoupment_cert, "field 'btnTaxRecoupmentCert'", Button.class);
    certButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive within its short reset window, so a
    // quick double tap starts the certificate list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTaxRecoupmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_tax_recoupment_details, "field 'tvTaxRecoupmentDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first so the field can be cleared at once, which makes a
    // repeated unbind fail fast.
    TaxRecoupmentnfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the old view hierarchy be collected while the fragment instance
    // lives on.
    target.tvTaxRecoupmentTitle = null;
    target.tvTaxRecoupmentDesc = null;
    target.tvTaxRecoupmentListTitle = null;
    target.tvTaxRecoupmentOffer0 = null;
    target.tvTaxRecoupmentOffer1 = null;
    target.tvTaxRecoupmentOffer2 = null;
    target.tvTaxRecoupmentOffer3 = null;
    target.tvTaxRecoupmentOffer4 = null;
    target.tvTaxRecoupmentOffer5 = null;
    target.tvTaxRecoupmentOffer6 = null;
    target.tvTaxRecoupmentFooterTitle = null;
    target.tvTaxRecoupmentFooterDesc = null;
    target.btnTaxRecoupmentCert = null;
    target.tvTaxRecoupmentDetails = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // through the view.
    certButtonView.setOnClickListener(null);
    certButtonView = null;
  }
}
