/*
 * Copies the views of the SMS confirmation layout onto an OpenDebitSmsFragment's fields and routes
 * clicks on the confirm button to the fragment's onViewClicked. unbind undoes both. The
 * constructor looks each view up by id with Utils.findRequiredViewAsType, which throws when the id
 * is absent or the view has another type. The layout must therefore contain every listed id with a
 * matching widget class. The confirm button is also kept in viewCodeConfirm so that unbind can
 * detach its listener. unbind works once per binding, and a second call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

public class OpenDebitSmsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in, held until unbind. Null here marks the binding as already
   * cleared.
   */
  private OpenDebitSmsFragment target;

  /**
   * Kept separately from target.btnCodeConfirm so the listener can still be removed after the
   * fragment's fields have been nulled.
   */
  private View viewCodeConfirm;

  /**
   * Must run on the UI thread with source being the inflated root that contains every id below.
   * Any single missing or wrongly typed view aborts binding with an exception, leaving earlier
   * fields already set.
   */
  @UiThread
  public OpenDebitSmsFragment_ViewBinding(final OpenDebitSmsFragment target, View source) {
    this.target = target;

    View view;
    target.tvSourceProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_product_title, "field 'tvSourceProductTitle'", TextView.class);
    target.tvSourceProduct = Utils.findRequiredViewAsType(source, R.id.tv_source_product, "field 'tvSourceProduct'", TextView.class);
    target.llSourceProduct = Utils.findRequiredViewAsType(source, R.id.ll_source_product, "field 'llSourceProduct'", LinearLayout.class);
    target.tvTargetSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_target_source_title, "field 'tvTargetSourceTitle'", TextView.class);
    target.tvTargetSource = Utils.findRequiredViewAsType(source, R.id.tv_target_source, "field 'tvTargetSource'", TextView.class);
    target.llTargetSource = Utils.findRequiredViewAsType(source, R.id.ll_target_source, "field 'llTargetSource'", LinearLayout.class);
    target.tvRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_rate_title, "field 'tvRateTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.llPeriod = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'llPeriod'", LinearLayout.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    // The button is fetched as a plain View first because the same instance serves as the field
    // and as the click source. The description names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    viewCodeConfirm = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked can act on it or check its id.
        target.onViewClicked(clicked);
      }
    });
    target.llOpenDebitContainer = Utils.findRequiredViewAsType(source, R.id.ll_open_debit_container, "field 'llOpenDebitContainer'", LinearLayout.class);
    target.svOpenDebitSmsContainer = Utils.findRequiredViewAsType(source, R.id.sv_open_debit_sms_container, "field 'svOpenDebitSmsContainer'", ScrollView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
    target.tvProgressErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_error_title, "field 'tvProgressErrorTitle'", TextView.class);
    target.tvProgressError = Utils.findRequiredViewAsType(source, R.id.tv_progress_error, "field 'tvProgressError'", TextView.class);
    target.llProgressError = Utils.findRequiredViewAsType(source, R.id.ll_progress_error, "field 'llProgressError'", LinearLayout.class);
    // The resource id name differs from the field name, so renaming either one alone breaks the
    // lookup.
    target.llSmsContainer = Utils.findRequiredViewAsType(source, R.id.ll_fragment_open_debit_sms_sms_container, "field 'llSmsContainer'", LinearLayout.class);
    target.tvConvertAmount = Utils.findRequiredViewAsType(source, R.id.tv_convert_amount, "field 'tvConvertAmount'", TextView.class);
    target.tvConvertAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_convert_amount_currency, "field 'tvConvertAmountCurrency'", TextView.class);
    target.llConvertAmount = Utils.findRequiredViewAsType(source, R.id.ll_convert_amount, "field 'llConvertAmount'", LinearLayout.class);
  }

  /**
   * Clears every bound field so the fragment no longer references the views. This is required
   * before the view hierarchy is discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenDebitSmsFragment target = this.target;
    // Prevents double unbinding. The first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure further down leaves the binding marked as used.
    this.target = null;

    target.tvSourceProductTitle = null;
    target.tvSourceProduct = null;
    target.llSourceProduct = null;
    target.tvTargetSourceTitle = null;
    target.tvTargetSource = null;
    target.llTargetSource = null;
    target.tvRateTitle = null;
    target.tvRate = null;
    target.llRate = null;
    target.tvPeriodTitle = null;
    target.tvPeriod = null;
    target.llPeriod = null;
    target.tvAmountTitle = null;
    target.tvAmount = null;
    target.tvAmountCurrency = null;
    target.llAmount = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.btnCodeConfirm = null;
    target.llOpenDebitContainer = null;
    target.svOpenDebitSmsContainer = null;
    target.ivErrorIcon = null;
    target.tvProgressErrorTitle = null;
    target.tvProgressError = null;
    target.llProgressError = null;
    target.llSmsContainer = null;
    target.tvConvertAmount = null;
    target.tvConvertAmountCurrency = null;
    target.llConvertAmount = null;

    // Removes the anonymous listener, which captures the fragment, so the button no longer keeps
    // the fragment reachable.
    viewCodeConfirm.setOnClickListener(null);
    viewCodeConfirm = null;
  }
}
