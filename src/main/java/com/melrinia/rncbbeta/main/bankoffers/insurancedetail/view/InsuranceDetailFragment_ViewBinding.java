/*
 * Binds the fragment's five view fields to views in its layout and clears them again. The
 * constructor looks up each field by id in the given root view, and unbind sets all of them back
 * to null. A binding can be unbound only once.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class InsuranceDetailFragment_ViewBinding implements Unbinder {
  private InsuranceDetailFragment target;

  @UiThread
  public InsuranceDetailFragment_ViewBinding(InsuranceDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.tvInsuranceDetailName = Utils.findRequiredViewAsType(source, R.id.tv_insurance_detail_name, "field 'tvInsuranceDetailName'", TextView.class);
    target.tvInsuranceDetailBody = Utils.findRequiredViewAsType(source, R.id.tv_insurance_detail_body, "field 'tvInsuranceDetailBody'", TextView.class);
    target.tvInsuranceDetailSum = Utils.findRequiredViewAsType(source, R.id.tv_insurance_detail_sum, "field 'tvInsuranceDetailSum'", TextView.class);
    target.btnInsuranceDetailConfirm = Utils.findRequiredViewAsType(source, R.id.btn_insurance_detail_confirm, "field 'btnInsuranceDetailConfirm'", Button.class);
    target.rlFragmentInsuranceDetailMainContainer = Utils.findRequiredViewAsType(source, R.id.rl_fragment_insurance_detail_main_container, "field 'rlFragmentInsuranceDetailMainContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceDetailFragment target = this.target;
    // target is cleared by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.tvInsuranceDetailName = null;
    target.tvInsuranceDetailBody = null;
    target.tvInsuranceDetailSum = null;
    target.btnInsuranceDetailConfirm = null;
    target.rlFragmentInsuranceDetailMainContainer = null;
  }
}
