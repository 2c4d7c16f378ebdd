/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * nulls every field and drops the target, so a second unbind throws.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class InsuranceCalculateFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  private InsuranceCalculateFragment target;

  @UiThread
  public InsuranceCalculateFragment_ViewBinding(InsuranceCalculateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has the wrong type, and
    // its message names the quoted field.
    target.ivFragmentInsuranceCalculateBackground = Utils.findRequiredViewAsType(source, R.id.iv_fragment_insurance_calculate_background, "field 'ivFragmentInsuranceCalculateBackground'", ImageView.class);
    target.rbFragmentInsuranceCalculateChild = Utils.findRequiredViewAsType(source, R.id.rb_fragment_insurance_calculate_child, "field 'rbFragmentInsuranceCalculateChild'", RadioButton.class);
    target.rbFragmentInsuranceCalculateAdult = Utils.findRequiredViewAsType(source, R.id.rb_fragment_insurance_calculate_adult, "field 'rbFragmentInsuranceCalculateAdult'", RadioButton.class);
    target.rgFragmentInsuranceCalculate = Utils.findRequiredViewAsType(source, R.id.rg_fragment_insurance_calculate, "field 'rgFragmentInsuranceCalculate'", RadioGroup.class);
    target.rbFragmentInsuranceCalculateSum1 = Utils.findRequiredViewAsType(source, R.id.rb_fragment_insurance_calculate_sum_1, "field 'rbFragmentInsuranceCalculateSum1'", RadioButton.class);
    target.rbFragmentInsuranceCalculateSum2 = Utils.findRequiredViewAsType(source, R.id.rb_fragment_insurance_calculate_sum_2, "field 'rbFragmentInsuranceCalculateSum2'", RadioButton.class);
    target.rbFragmentInsuranceCalculateSum3 = Utils.findRequiredViewAsType(source, R.id.rb_fragment_insurance_calculate_sum_3, "field 'rbFragmentInsuranceCalculateSum3'", RadioButton.class);
    target.rgFragmentInsuranceCalculateSum = Utils.findRequiredViewAsType(source, R.id.rg_fragment_insurance_calculate_sum, "field 'rgFragmentInsuranceCalculateSum'", RadioGroup.class);
    // The checkbox and its caption are separate views, and the fragment's setCb updates both.
    target.cbFragmentInsuranceCalculateSport = Utils.findRequiredViewAsType(source, R.id.cb_fragment_insurance_calculate_sport, "field 'cbFragmentInsuranceCalculateSport'", CheckBox.class);
    target.tvFragmentInsuranceCalculateSportText = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_calculate_cb_text, "field 'tvFragmentInsuranceCalculateSportText'", TextView.class);
    target.btn_calculate = Utils.findRequiredViewAsType(source, R.id.btn_fragment_insurance_calculate_count, "field 'btn_calculate'", Button.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_fragment_insurance_calculate_sum, "field 'tvSum'", TextView.class);
    // elSum is the ExpandableLayout that the fragment's setCb expands on each age choice.
    target.elSum = Utils.findRequiredViewAsType(source, R.id.el_fragment_insurance_calculate_radio_group_sum, "field 'elSum'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the rest of the method still reach the
    // fragment.
    InsuranceCalculateFragment target = this.target;
    // A second call finds target null and fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until a new binding fills them again.
    target.ivFragmentInsuranceCalculateBackground = null;
    target.rbFragmentInsuranceCalculateChild = null;
    target.rbFragmentInsuranceCalculateAdult = null;
    target.rgFragmentInsuranceCalculate = null;
    target.rbFragmentInsuranceCalculateSum1 = null;
    target.rbFragmentInsuranceCalculateSum2 = null;
    target.rbFragmentInsuranceCalculateSum3 = null;
    target.rgFragmentInsuranceCalculateSum = null;
    target.cbFragmentInsuranceCalculateSport = null;
    target.tvFragmentInsuranceCalculateSportText = null;
    target.btn_calculate = null;
    target.tvSum = null;
    target.elSum = null;
  }
}
