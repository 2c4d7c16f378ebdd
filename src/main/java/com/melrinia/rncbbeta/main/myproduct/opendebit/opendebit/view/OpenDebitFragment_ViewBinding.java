/*
 * Connects an OpenDebitFragment to its inflated layout. The constructor looks up each field by id
 * and casts it to the declared type. It hangs a debounced click listener on the next-step button,
 * the product-choice row and the target product view, and all three call the fragment's
 * onViewClicked. Those three views are also kept here, so unbind can take their listeners off
 * after it nulls every field. The binding is single-use: once unbind has run, a second call
 * throws.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * ButterKnife binding of the deposit opening form: finds each view, wires the next-step and
 * product-choice clicks, and undoes all of it in unbind.
 */
public class OpenDebitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private OpenDebitFragment target;

  /**
   * Kept apart from the fragment's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View btnOpenDebitNextStepView;
  private View rlOpenDebitSelectProductView;
  private View vTargetProductView;

  /**
   * Runs on the main thread, after the layout has been inflated into source.
   */
  @UiThread
  public OpenDebitFragment_ViewBinding(final OpenDebitFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvSignUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_title, "field 'tvSignUpTitle'", TextView.class);
    target.llAccountRate = Utils.findRequiredViewAsType(source, R.id.ll_account_rate, "field 'llAccountRate'", LinearLayout.class);
    target.rlTargetSourceOpenDebit = Utils.findRequiredViewAsType(source, R.id.rl_target_source_open_debit, "field 'rlTargetSourceOpenDebit'", RelativeLayout.class);
    target.llConvertAmount = Utils.findRequiredViewAsType(source, R.id.ll_convert_amount, "field 'llConvertAmount'", LinearLayout.class);
    target.llDebitInfo = Utils.findRequiredViewAsType(source, R.id.ll_debit_info, "field 'llDebitInfo'", LinearLayout.class);
    target.tvOfertaOne = Utils.findRequiredViewAsType(source, R.id.tv_oferta_one, "field 'tvOfertaOne'", TextView.class);
    target.tvOfertaTwo = Utils.findRequiredViewAsType(source, R.id.tv_oferta_two, "field 'tvOfertaTwo'", TextView.class);
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    target.tvOpenDebitAccountRate = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_account_rate, "field 'tvOpenDebitAccountRate'", TextView.class);
    target.tvOpenDebitRate = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_rate, "field 'tvOpenDebitRate'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvAmountRurSum = Utils.findRequiredViewAsType(source, R.id.tv_amount_rur_sum, "field 'tvAmountRurSum'", TextView.class);
    target.tvOpenDebitPeriod = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_period, "field 'tvOpenDebitPeriod'", TextView.class);
    // Clickable views are found as a plain View and cast in a second step, because the uncast
    // reference is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.btn_open_debit_next_step, "field 'btnOpenDebitNextStep' and method 'onViewClicked'");
    target.btnOpenDebitNextStep = Utils.castView(view, R.id.btn_open_debit_next_step, "field 'btnOpenDebitNextStep'", Button.class);
    btnOpenDebitNextStepView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked with the clicked view, which must
        // tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.svOpenDebitContainer = Utils.findRequiredViewAsType(source, R.id.sv_open_debit_container, "field 'svOpenDebitContainer'", ScrollView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", EditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
    target.cbCurrentAccount = Utils.findRequiredViewAsType(source, R.id.cb_current_account, "field 'cbCurrentAccount'", AppCompatCheckBox.class);
    // Typed as plain View, so no cast step is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.elTargetProduct = Utils.findRequiredViewAsType(source, R.id.el_target_product, "field 'elTargetProduct'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open_debit_select_product, "field 'rlOpenDebitSelectProduct' and method 'onViewClicked'");
    target.rlOpenDebitSelectProduct = Utils.castView(view, R.id.rl_open_debit_select_product, "field 'rlOpenDebitSelectProduct'", RelativeLayout.class);
    rlOpenDebitSelectProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_target_product, "field 'vTargetProduct' and method 'onViewClicked'");
    target.vTargetProduct = Utils.castView(view, R.id.v_target_product, "field 'vTargetProduct'", SourceProductView.class);
    vTargetProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddSourceProduct = Utils.findRequiredViewAsType(source, R.id.iv_add_source_product, "field 'ivAddSourceProduct'", ImageView.class);
    target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
    target.tvDebitTargetTitle = Utils.findRequiredViewAsType(source, R.id.tv_debit_target_title, "field 'tvDebitTargetTitle'", TextView.class);
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDebitFragment target = this.target;
    // A second unbind fails at once instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no fragment reference from here on.
    this.target = null;

    target.tvSignUpTitle = null;
    target.llAccountRate = null;
    target.rlTargetSourceOpenDebit = null;
    target.llConvertAmount = null;
    target.llDebitInfo = null;
    target.tvOfertaOne = null;
    target.tvOfertaTwo = null;
    target.tvCurrencyAssignment = null;
    target.tvOpenDebitAccountRate = null;
    target.tvOpenDebitRate = null;
    target.tvCourse = null;
    target.tvAmountRurSum = null;
    target.tvOpenDebitPeriod = null;
    target.btnOpenDebitNextStep = null;
    target.svOpenDebitContainer = null;
    target.pvLoad = null;
    target.etAmountAssignment = null;
    target.keyboard = null;
    target.cbCurrentAccount = null;
    target.vDivider = null;
    target.elTargetProduct = null;
    target.rlOpenDebitSelectProduct = null;
    target.vTargetProduct = null;
    target.ivAddSourceProduct = null;
    target.tvProductError = null;
    target.tvDebitTargetTitle = null;
    target.tvAmountStatus = null;

    // Listeners are removed last so the views stop calling into the fragment; its own fields are
    // already null here, hence the kept references.
    btnOpenDebitNextStepView.setOnClickListener(null);
    btnOpenDebitNextStepView = null;
    rlOpenDebitSelectProductView.setOnClickListener(null);
    rlOpenDebitSelectProductView = null;
    vTargetProductView.setOnClickListener(null);
    vTargetProductView = null;
  }
}
