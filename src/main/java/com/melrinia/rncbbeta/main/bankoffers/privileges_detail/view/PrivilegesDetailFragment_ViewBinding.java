/*
 * Binds the fragment's views by id on construction and clears them in unbind. Each lookup is
 * required, so a layout missing any of these ids fails at bind time rather than later with a null
 * field. The calculate button also gets a click listener that calls onViewClicked. The binding
 * keeps that button so unbind can remove the listener.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view;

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

public class PrivilegesDetailFragment_ViewBinding implements Unbinder {
  private PrivilegesDetailFragment target;

  /**
   * Held only so unbind can detach the click listener after the fragment's fields are cleared.
   */
  private View viewCalculateCount;

  @UiThread
  public PrivilegesDetailFragment_ViewBinding(PrivilegesDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_rules, "field 'tvRules'", TextView.class);
    // The message names both the field and the click method, because this one view serves both,
    // and it is used in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_fragment_insurance_calculate_count, "field 'btnFragmentInsuranceCalculateCount' and method 'onViewClicked'");
    target.btnFragmentInsuranceCalculateCount = Utils.castView(view, R.id.btn_fragment_insurance_calculate_count, "field 'btnFragmentInsuranceCalculateCount'", Button.class);
    viewCalculateCount = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ivFragmentInsuranceCalculateBackground = Utils.findRequiredViewAsType(source, R.id.iv_fragment_insurance_calculate_background, "field 'ivFragmentInsuranceCalculateBackground'", ImageView.class);
    target.tvPrivilegesDetailTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_1, "field 'tvPrivilegesDetailTitle1'", TextView.class);
    target.tvPrivilegesDetailTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_2, "field 'tvPrivilegesDetailTitle2'", TextView.class);
    target.tvPrivilegesDetailTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_3, "field 'tvPrivilegesDetailTitle3'", TextView.class);
    target.tvPrivilegesDetailTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_4, "field 'tvPrivilegesDetailTitle4'", TextView.class);
    target.tvPrivilegesDetailTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_5, "field 'tvPrivilegesDetailTitle5'", TextView.class);
    target.tvPrivilegesDetailTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_6, "field 'tvPrivilegesDetailTitle6'", TextView.class);
    target.tvPrivilegesDetailTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_privileges_detail_title_7, "field 'tvPrivilegesDetailTitle7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegesDetailFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
    target.btnFragmentInsuranceCalculateCount = null;
    target.ivFragmentInsuranceCalculateBackground = null;
    target.tvPrivilegesDetailTitle1 = null;
    target.tvPrivilegesDetailTitle2 = null;
    target.tvPrivilegesDetailTitle3 = null;
    target.tvPrivilegesDetailTitle4 = null;
    target.tvPrivilegesDetailTitle5 = null;
    target.tvPrivilegesDetailTitle6 = null;
    target.tvPrivilegesDetailTitle7 = null;

    // Removing the listener stops the button from calling back into a fragment whose view fields
    // are now null.
    viewCalculateCount.setOnClickListener(null);
    viewCalculateCount = null;
  }
}
