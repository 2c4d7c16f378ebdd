/*
 * ButterKnife binding for DearPeopleFragment. The constructor looks up every bound view in the
 * inflated layout, failing fast if one is missing or has the wrong type, and sends debounced taps
 * on the continue button to onViewClicked. unbind nulls each field and removes the listener, and
 * can be called at most once per binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DearPeopleFragment_ViewBinding implements Unbinder {
  private DearPeopleFragment target;

  /**
   * Holds the continue button so unbind can clear its listener after the fragment's fields are
   * nulled.
   */
  private View view7f0a0092;

  @UiThread
  public DearPeopleFragment_ViewBinding(final DearPeopleFragment target, View source) {
    this.target = target;

    View view;
    target.ivFragmentInsuranceBg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_insurance_bg, "field 'ivFragmentInsuranceBg'", ImageView.class);
    target.tvFragmentInsuranceOffer = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer, "field 'tvFragmentInsuranceOffer'", TextView.class);
    target.tvFragmentInsuranceOfferText2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_offer_text2, "field 'tvFragmentInsuranceOfferText2'", TextView.class);
    target.tvFragmentDearPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dear_people_number, "field 'tvFragmentDearPeopleNumber'", TextView.class);
    target.tvFragmentDearPeopleSite = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dear_people_site, "field 'tvFragmentDearPeopleSite'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view serves both the button
    // field and the click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_fragment_dear_people_continue, "field 'btnFragmentDearPeopleContinue' and method 'onViewClicked'");
    target.btnFragmentDearPeopleContinue = Utils.castView(view, R.id.btn_fragment_dear_people_continue, "field 'btnFragmentDearPeopleContinue'", Button.class);
    view7f0a0092 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // starts the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_fragment_dear_people_details = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dear_people_details, "field 'tv_fragment_dear_people_details'", TextView.class);
    target.tvOffer0 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dear_people_offer_0, "field 'tvOffer0'", TextView.class);
    target.tvOffer1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_dear_people_offer_1, "field 'tvOffer1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DearPeopleFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFragmentInsuranceBg = null;
    target.tvFragmentInsuranceOffer = null;
    target.tvFragmentInsuranceOfferText2 = null;
    target.tvFragmentDearPeopleNumber = null;
    target.tvFragmentDearPeopleSite = null;
    target.btnFragmentDearPeopleContinue = null;
    target.tv_fragment_dear_people_details = null;
    target.tvOffer0 = null;
    target.tvOffer1 = null;

    // Uses the saved reference because the button field has just been set to null.
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
  }
}
