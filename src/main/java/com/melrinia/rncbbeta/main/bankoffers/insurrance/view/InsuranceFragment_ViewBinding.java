/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends button clicks
 * to its onClick. The constructor looks up each view by id and stores it on the target. unbind
 * reverses this, so the fragment no longer holds the views and the button no longer holds its
 * listener.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class InsuranceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private InsuranceFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewBtnContinue;

  @UiThread
  public InsuranceFragment_ViewBinding(final InsuranceFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of the wrong type, makes the lookup fail at once instead
    // of leaving a null field.
    target.ivFragmentInsuranceBg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_insurance_bg, "field 'ivFragmentInsuranceBg'", ImageView.class);
    target.tvFragmentInsuranceOffer = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer, "field 'tvFragmentInsuranceOffer'", TextView.class);
    target.tvFragmentInsuranceOffer0 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer_0, "field 'tvFragmentInsuranceOffer0'", TextView.class);
    target.tvFragmentInsuranceOffer1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer_1, "field 'tvFragmentInsuranceOffer1'", TextView.class);
    target.tvFragmentInsuranceOffer2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer_2, "field 'tvFragmentInsuranceOffer2'", TextView.class);
    target.tvFragmentInsuranceOffer3 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer_3, "field 'tvFragmentInsuranceOffer3'", TextView.class);
    target.tvFragmentInsuranceDetails = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_details, "field 'tvFragmentInsuranceDetails'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_rules, "field 'tvRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fragment_insurance_continue, "method 'onClick'");
    viewBtnContinue = view;
    // The debouncing listener drops clicks that come too quickly, so a fast double tap does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFragmentInsuranceBg = null;
    target.tvFragmentInsuranceOffer = null;
    target.tvFragmentInsuranceOffer0 = null;
    target.tvFragmentInsuranceOffer1 = null;
    target.tvFragmentInsuranceOffer2 = null;
    target.tvFragmentInsuranceOffer3 = null;
    target.tvFragmentInsuranceDetails = null;
    target.tvRules = null;

    // Removing the listener drops the button's reference to the fragment.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
