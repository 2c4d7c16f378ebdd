/*
 * Connects a ProductInfoFragment to the views of its inflated layout and later releases them. The
 * constructor takes the layout's root view, finds each child by resource id and writes it straight
 * into a matching field of the fragment, so those fields must not be private. unbind is the
 * counterpart: it may run only once, and it nulls the same fields the constructor filled. Both
 * methods cover the same set of fields, so adding a view means adding a lookup in the constructor
 * and a reset in unbind.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; a null value marks that unbind has already
   * run.
   */
  private ProductInfoFragment target;

  /**
   * Must be called on the UI thread with the root of an already inflated layout, because every id
   * is searched only inside the subtree of source. Each ButterKnife lookup fails with an exception
   * naming the field if its id is absent or the view has another type, so the layout must contain
   * all of these ids.
   */
  @UiThread
  public ProductInfoFragment_ViewBinding(ProductInfoFragment target, View source) {
    this.target = target;

    // The quoted string passed with each lookup is only used in the exception message, which tells
    // which field could not be bound.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNestedScrollView'", NestedScrollView.class);
    // Most rows in this screen are bound as a title TextView, a value TextView and a LinearLayout,
    // each found by its own id; the deposit rows are the first such groups.
    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.tvDepositPercentTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_percent_title, "field 'tvDepositPercentTitle'", TextView.class);
    target.tvDepositPercent = Utils.findRequiredViewAsType(source, R.id.tv_deposit_percent, "field 'tvDepositPercent'", TextView.class);
    target.llDepositPercent = Utils.findRequiredViewAsType(source, R.id.ll_deposit_percent, "field 'llDepositPercent'", LinearLayout.class);
    target.tvDepositEndDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_end_date_title, "field 'tvDepositEndDateTitle'", TextView.class);
    target.tvDepositEndDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_end_date, "field 'tvDepositEndDate'", TextView.class);
    target.llDepositEndDate = Utils.findRequiredViewAsType(source, R.id.ll_deposit_end_date, "field 'llDepositEndDate'", LinearLayout.class);
    target.tvContractNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_contract_number_title, "field 'tvContractNumberTitle'", TextView.class);
    target.tvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", TextView.class);
    target.llContractNumber = Utils.findRequiredViewAsType(source, R.id.ll_contract_number, "field 'llContractNumber'", LinearLayout.class);
    // The debit rows follow the same title, value and layout pattern as the deposit rows above.
    target.tvDebitAllowProlongationTitle = Utils.findRequiredViewAsType(source, R.id.tv_debit_allow_prolongation_title, "field 'tvDebitAllowProlongationTitle'", TextView.class);
    target.tvDebitAllowProlongation = Utils.findRequiredViewAsType(source, R.id.tv_debit_allow_prolongation, "field 'tvDebitAllowProlongation'", TextView.class);
    target.llDebitAllowProlongation = Utils.findRequiredViewAsType(source, R.id.ll_debit_allow_prolongation, "field 'llDebitAllowProlongation'", LinearLayout.class);
    target.tvDebitPartialRemovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_debit_partial_removal_title, "field 'tvDebitPartialRemovalTitle'", TextView.class);
    target.tvDebitPartialRemoval = Utils.findRequiredViewAsType(source, R.id.tv_debit_partial_removal, "field 'tvDebitPartialRemoval'", TextView.class);
    // This row has one extra TextView besides its title and value, so its group binds four views
    // instead of three.
    target.tvDebitPartialRemovalCurrency = Utils.findRequiredViewAsType(source, R.id.tv_debit_partial_removal_currency, "field 'tvDebitPartialRemovalCurrency'", TextView.class);
    target.llDebitPartialRemoval = Utils.findRequiredViewAsType(source, R.id.ll_debit_partial_removal, "field 'llDebitPartialRemoval'", LinearLayout.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    target.llOpenDate = Utils.findRequiredViewAsType(source, R.id.ll_open_date, "field 'llOpenDate'", LinearLayout.class);
    // From here the ids bind rows without a separate title view, usually a value TextView with its
    // LinearLayout; some rows add a second TextView for a date.
    target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
    target.tvSelfAmount = Utils.findRequiredViewAsType(source, R.id.tv_self_amount, "field 'tvSelfAmount'", TextView.class);
    target.llSelfAmount = Utils.findRequiredViewAsType(source, R.id.ll_self_amount, "field 'llSelfAmount'", LinearLayout.class);
    target.tvCreditLimit = Utils.findRequiredViewAsType(source, R.id.tv_credit_limit, "field 'tvCreditLimit'", TextView.class);
    target.llCreditLimit = Utils.findRequiredViewAsType(source, R.id.ll_credit_limit, "field 'llCreditLimit'", LinearLayout.class);
    target.tvPaymentAtLimitedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_payment_at_limited_period, "field 'tvPaymentAtLimitedPeriod'", TextView.class);
    target.tvPaymentAtLimitedPeriodDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_at_limited_period_date, "field 'tvPaymentAtLimitedPeriodDate'", TextView.class);
    target.llPaymentAtLimitedPeriod = Utils.findRequiredViewAsType(source, R.id.ll_payment_at_limited_period, "field 'llPaymentAtLimitedPeriod'", LinearLayout.class);
    target.tvMinPayment = Utils.findRequiredViewAsType(source, R.id.tv_min_payment, "field 'tvMinPayment'", TextView.class);
    target.tvMinPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_min_payment_date, "field 'tvMinPaymentDate'", TextView.class);
    target.llMinPayment = Utils.findRequiredViewAsType(source, R.id.ll_min_payment, "field 'llMinPayment'", LinearLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.llPercent = Utils.findRequiredViewAsType(source, R.id.ll_percent, "field 'llPercent'", LinearLayout.class);
    target.tvCardContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_contract_number, "field 'tvCardContractNumber'", TextView.class);
    target.llCardContractNumber = Utils.findRequiredViewAsType(source, R.id.ll_card_contract_number, "field 'llCardContractNumber'", LinearLayout.class);
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
    // The credit block binds its container once, then only value TextViews, with no per-row
    // layouts.
    target.llCreditInfo = Utils.findRequiredViewAsType(source, R.id.ll_credit_info, "field 'llCreditInfo'", LinearLayout.class);
    target.tvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount, "field 'tvCreditAmount'", TextView.class);
    target.tvCreditPercents = Utils.findRequiredViewAsType(source, R.id.tv_credit_percents, "field 'tvCreditPercents'", TextView.class);
    target.tvCreditPlanPayment = Utils.findRequiredViewAsType(source, R.id.tv_credit_plan_payment, "field 'tvCreditPlanPayment'", TextView.class);
    target.tvCreditRepayBefor = Utils.findRequiredViewAsType(source, R.id.tv_credit_repay_befor, "field 'tvCreditRepayBefor'", TextView.class);
    target.tvCreditLeftToPay = Utils.findRequiredViewAsType(source, R.id.tv_credit_left_to_pay, "field 'tvCreditLeftToPay'", TextView.class);
    target.tvCreditDateStart = Utils.findRequiredViewAsType(source, R.id.tv_credit_date_start, "field 'tvCreditDateStart'", TextView.class);
    target.tvCreditDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_credit_date_end, "field 'tvCreditDateEnd'", TextView.class);
    // The field name does not follow the id here, so a search by the id tv_credit_full_time finds
    // this field and not one named after it.
    target.tvCreditCreditFullTime = Utils.findRequiredViewAsType(source, R.id.tv_credit_full_time, "field 'tvCreditCreditFullTime'", TextView.class);
    target.tvCreditAccountForRepay = Utils.findRequiredViewAsType(source, R.id.tv_credit_account_for_repay, "field 'tvCreditAccountForRepay'", TextView.class);
    target.tvCreditContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_credit_contract_number, "field 'tvCreditContractNumber'", TextView.class);
    target.tvCreditYearPercents = Utils.findRequiredViewAsType(source, R.id.tv_credit_year_percents, "field 'tvCreditYearPercents'", TextView.class);
    target.tvCreditFullAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_full_amount, "field 'tvCreditFullAmount'", TextView.class);
    // Bound with the untyped lookup, so the field receives a plain View and no cast is checked.
    target.vOpenDateDivider = Utils.findRequiredView(source, R.id.v_open_date_divider, "field 'vOpenDateDivider'");
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    // A second call finds the stored target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so the binding keeps no link to the
    // fragment even if a later step fails.
    this.target = null;

    // Every field bound in the constructor is reset here, so the fragment holds no reference to
    // views of a layout that is no longer in use.
    target.mNestedScrollView = null;
    target.tvDepositTitle = null;
    target.tvDeposit = null;
    target.llDeposit = null;
    target.tvDepositPercentTitle = null;
    target.tvDepositPercent = null;
    target.llDepositPercent = null;
    target.tvDepositEndDateTitle = null;
    target.tvDepositEndDate = null;
    target.llDepositEndDate = null;
    target.tvContractNumberTitle = null;
    target.tvContractNumber = null;
    target.llContractNumber = null;
    target.tvDebitAllowProlongationTitle = null;
    target.tvDebitAllowProlongation = null;
    target.llDebitAllowProlongation = null;
    target.tvDebitPartialRemovalTitle = null;
    target.tvDebitPartialRemoval = null;
    target.tvDebitPartialRemovalCurrency = null;
    target.llDebitPartialRemoval = null;
    target.tvOpenDate = null;
    target.llOpenDate = null;
    target.llAccountInfo = null;
    target.tvSelfAmount = null;
    target.llSelfAmount = null;
    target.tvCreditLimit = null;
    target.llCreditLimit = null;
    target.tvPaymentAtLimitedPeriod = null;
    target.tvPaymentAtLimitedPeriodDate = null;
    target.llPaymentAtLimitedPeriod = null;
    target.tvMinPayment = null;
    target.tvMinPaymentDate = null;
    target.llMinPayment = null;
    target.tvPercent = null;
    target.llPercent = null;
    target.tvCardContractNumber = null;
    target.llCardContractNumber = null;
    target.llCardInfo = null;
    target.llCreditInfo = null;
    target.tvCreditAmount = null;
    target.tvCreditPercents = null;
    target.tvCreditPlanPayment = null;
    target.tvCreditRepayBefor = null;
    target.tvCreditLeftToPay = null;
    target.tvCreditDateStart = null;
    target.tvCreditDateEnd = null;
    target.tvCreditCreditFullTime = null;
    target.tvCreditAccountForRepay = null;
    target.tvCreditContractNumber = null;
    target.tvCreditYearPercents = null;
    target.tvCreditFullAmount = null;
    target.vOpenDateDivider = null;
  }
}
