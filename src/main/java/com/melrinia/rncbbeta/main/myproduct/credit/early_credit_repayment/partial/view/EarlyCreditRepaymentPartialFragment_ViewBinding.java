/*
 * Binds the early partial repayment fragment's layout views to its fields and sends clicks on the
 * product selector, the source product view and the next-step button to the fragment's one
 * onViewClicked handler. The constructor looks up each view in the given root by resource id and
 * casts it to the field's type. unbind reverses all of this. The constructor must run after the
 * layout is inflated, and unbind may be called only once per binding; after it, the fragment's
 * view fields are null.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

public class EarlyCreditRepaymentPartialFragment_ViewBinding implements Unbinder {
  private EarlyCreditRepaymentPartialFragment target;

  /**
   * Each clickable view is also kept here, so unbind can detach its listener after the fragment's
   * own fields have been cleared.
   */
  private View viewSelectProduct;

  private View viewSourceProduct;

  private View viewNextStep;

  @UiThread
  public EarlyCreditRepaymentPartialFragment_ViewBinding(
      final EarlyCreditRepaymentPartialFragment target, View source) {
    this.target = target;

    View view;
    target.svEarlyCreditRepaymentPartial =
        Utils.findRequiredViewAsType(
            source, R.id.sv_early_credit_repayment_partial, "field 'svEarlyCreditRepaymentPartial'",
            ScrollView.class);
    // findRequiredView throws, using the quoted description, if the id is not in the layout, so
    // every id used here must exist in the inflated view. The click targets are first fetched as
    // plain Views because the same View gets both the cast field and the listener.
    view =
        Utils.findRequiredView(
            source, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct' and method "
                + "'onViewClicked'");
    target.rlPaymentSelectProduct =
        Utils.castView(view, R.id.rl_payment_select_product, "field 'rlPaymentSelectProduct'",
            RelativeLayout.class);
    viewSelectProduct = view;
    // DebouncingOnClickListener drops further clicks while one is being handled, so a double tap
    // does not run onViewClicked twice. The handler receives the clicked view, which lets one
    // method serve all three sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method "
            + "'onViewClicked'");
    target.vSourceProduct =
        Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'",
            SourceProductView.class);
    viewSourceProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAmountAssignment =
        Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field "
            + "'etAmountAssignment'", EditText.class);
    target.tvAmountStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'",
            TextView.class);
    target.tvAttention =
        Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'",
            TextView.class);
    target.rgPartialChoise =
        Utils.findRequiredViewAsType(source, R.id.rg_partial_choice, "field 'rgPartialChoise'",
            RadioGroup.class);
    target.rbReduceLoanTime =
        Utils.findRequiredViewAsType(source, R.id.rb_reduce_loan_time, "field "
            + "'rbReduceLoanTime'", RadioButton.class);
    target.rbReduceMonthPayment =
        Utils.findRequiredViewAsType(source, R.id.rb_reduce_month_payment, "field "
            + "'rbReduceMonthPayment'", RadioButton.class);
    view =
        Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and "
            + "method 'onViewClicked'");
    target.btnPaymentNextStep =
        Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProductError =
        Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'",
            TextView.class);
    target.keyboard =
        Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'",
            CustomKeyboard.class);
    target.pvLoad =
        Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyCreditRepaymentPartialFragment target = this.target;
    // A second unbind finds target null and fails here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svEarlyCreditRepaymentPartial = null;
    target.rlPaymentSelectProduct = null;
    target.vSourceProduct = null;
    target.etAmountAssignment = null;
    target.tvAmountStatus = null;
    target.tvAttention = null;
    target.rgPartialChoise = null;
    target.rbReduceLoanTime = null;
    target.rbReduceMonthPayment = null;
    target.btnPaymentNextStep = null;
    target.tvProductError = null;
    target.keyboard = null;
    target.pvLoad = null;

    // The anonymous listeners capture target, so they are removed from the kept views to stop
    // those views from still holding the fragment.
    viewSelectProduct.setOnClickListener(null);
    viewSelectProduct = null;
    viewSourceProduct.setOnClickListener(null);
    viewSourceProduct = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
