/*
 * Binds PaymentExecuteFragment's views by id in its inflated layout. The constructor stores each
 * view in the matching fragment field. Eight of the views get a click listener that passes the
 * clicked view to the one handler onViewClicked, and those eight are also kept in this binding's
 * own fields. unbind later nulls the fragment's fields, removes those eight listeners and drops
 * the binding's references, and it may run only once.
 */
package com.melrinia.rncbbeta.main.payment.paymentexecute.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

public class PaymentExecuteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private PaymentExecuteFragment target;

  /**
   * Clickable views kept only so that unbind can take their listeners off. viewLlAmount has no
   * fragment field at all.
   */
  private View viewLlAmount;

  private View viewRlEmptyCardBlock;

  private View viewBtnPaymentNextStep;

  private View viewTvChangeBaseProduct;

  private View viewVSourceProductNew;

  private View viewTvOferta;

  private View viewLlRegularPayment;

  private View viewIcRegularPaymentRemove;

  /**
   * Must run on the main thread, since it touches views. A view missing from the layout makes the
   * lookup throw, and the message names the field or method the view was meant for.
   */
  @UiThread
  public PaymentExecuteFragment_ViewBinding(final PaymentExecuteFragment target, View source) {
    this.target = target;

    // Holds each clickable view through its lookup, its cast, its storing and its listener.
    View view;
    // Looked up untyped first, so the same view can be cast for the fragment field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
    // castView throws if btn_payment_next_step is not an EnableButton.
    target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", EnableButton.class);
    viewBtnPaymentNextStep = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler and pass it the clicked view.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", EditText.class);
    target.ivEmptyCard = Utils.findRequiredViewAsType(source, R.id.iv_empty_card, "field 'ivEmptyCard'", ImageView.class);
    target.ivPaymentRegularIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_regular_icon, "field 'ivPaymentRegularIcon'", ImageView.class);
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
    target.llFieldsContainer = Utils.findRequiredViewAsType(source, R.id.ll_fields_container, "field 'llFieldsContainer'", LinearLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rlAmountAssignment = Utils.findRequiredViewAsType(source, R.id.rl_amount_assignment, "field 'rlAmountAssignment'", RelativeLayout.class);
    target.rlChooseProduct = Utils.findRequiredViewAsType(source, R.id.rl_choose_product, "field 'rlChooseProduct'", RelativeLayout.class);
    // The empty-card block is bound both to a field and to the shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_empty_card_block, "field 'rlEmptyCardBlock' and method 'onViewClicked'");
    target.rlEmptyCardBlock = Utils.castView(view, R.id.rl_empty_card_block, "field 'rlEmptyCardBlock'", RelativeLayout.class);
    viewRlEmptyCardBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProviderData = Utils.findRequiredViewAsType(source, R.id.rl_provider_data, "field 'rlProviderData'", RelativeLayout.class);
    target.svPaymentContainer = Utils.findRequiredViewAsType(source, R.id.sv_payment_container, "field 'svPaymentContainer'", ScrollView.class);
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    // tvChangeBaseProduct, tvOferta and vSourceProductNew below forward to the same handler as the
    // pay button.
    view = Utils.findRequiredView(source, R.id.tv_change_base_product, "field 'tvChangeBaseProduct' and method 'onViewClicked'");
    target.tvChangeBaseProduct = Utils.castView(view, R.id.tv_change_base_product, "field 'tvChangeBaseProduct'", TextView.class);
    viewTvChangeBaseProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_oferta, "field 'tvOferta' and method 'onViewClicked'");
    target.tvOferta = Utils.castView(view, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    viewTvOferta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegularPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_regular_payment_period, "field 'tvRegularPaymentPeriod'", TextView.class);
    target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
    target.tvProviderTitle = Utils.findRequiredViewAsType(source, R.id.tv_provider_title, "field 'tvProviderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_source_product_new, "field 'vSourceProductNew' and method 'onViewClicked'");
    target.vSourceProductNew = Utils.castView(view, R.id.v_source_product_new, "field 'vSourceProductNew'", SourceProductViewNew.class);
    viewVSourceProductNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRegularPayment, and the remove icon further on, also report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_regular_payment, "field 'llRegularPayment' and method 'onViewClicked'");
    target.llRegularPayment = Utils.castView(view, R.id.ll_regular_payment, "field 'llRegularPayment'", LinearLayout.class);
    viewLlRegularPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSelectRegularPayment = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment, "field 'rlSelectRegularPayment'", RelativeLayout.class);
    target.rlSelectRegularPaymentContent = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_content, "field 'rlSelectRegularPaymentContent'", RelativeLayout.class);
    target.rlSelectRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_title, "field 'rlSelectRegularPaymentTitle'", RelativeLayout.class);
    target.tvPaymentRegular = Utils.findRequiredViewAsType(source, R.id.tv_payment_regular, "field 'tvPaymentRegular'", TextView.class);
    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove' and method 'onViewClicked'");
    target.icRegularPaymentRemove = Utils.castView(view, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove'", ImageView.class);
    viewIcRegularPaymentRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vDivider is used as a plain View, so no cast is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // A required lookup, so the layout has to contain shimmer_view_container as a
    // ShimmerFrameLayout.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    // ll_amount only takes clicks, and its only reference lives in viewLlAmount.
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClicked'");
    viewLlAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two steps. First it nulls the fragment's view fields so the fragment no longer holds
   * the old layout. Then it takes the listeners off the kept views and drops the binding's
   * references to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentExecuteFragment target = this.target;
    // Target is read and cleared first, so any second call throws here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of these fields is null after unbind, so the fragment must not use them until it is
    // bound again.
    target.btnPaymentNextStep = null;
    target.etAmountAssignment = null;
    target.ivEmptyCard = null;
    target.ivPaymentRegularIcon = null;
    target.ivProviderIcon = null;
    target.keyboard = null;
    target.llFieldsContainer = null;
    target.pvLoad = null;
    target.rlAmountAssignment = null;
    target.rlChooseProduct = null;
    target.rlEmptyCardBlock = null;
    target.rlProviderData = null;
    target.svPaymentContainer = null;
    target.tvAmountStatus = null;
    target.tvChangeBaseProduct = null;
    target.tvCurrencyAssignment = null;
    target.tvOferta = null;
    target.tvRegularPaymentPeriod = null;
    target.tvProductError = null;
    target.tvProviderTitle = null;
    target.vSourceProductNew = null;
    target.llRegularPayment = null;
    target.rlSelectRegularPayment = null;
    target.rlSelectRegularPaymentContent = null;
    target.rlSelectRegularPaymentTitle = null;
    target.tvPaymentRegular = null;
    target.tvPeriodTitle = null;
    target.icRegularPaymentRemove = null;
    target.vDivider = null;
    target.mShimmerFrameLayout = null;

    // Removing each listener cuts that view's click path into the fragment, so the views no longer
    // reach onViewClicked.
    viewLlAmount.setOnClickListener(null);
    viewLlAmount = null;
    viewRlEmptyCardBlock.setOnClickListener(null);
    viewRlEmptyCardBlock = null;
    viewBtnPaymentNextStep.setOnClickListener(null);
    viewBtnPaymentNextStep = null;
    viewTvChangeBaseProduct.setOnClickListener(null);
    viewTvChangeBaseProduct = null;
    viewVSourceProductNew.setOnClickListener(null);
    viewVSourceProductNew = null;
    viewTvOferta.setOnClickListener(null);
    viewTvOferta = null;
    viewLlRegularPayment.setOnClickListener(null);
    viewLlRegularPayment = null;
    viewIcRegularPaymentRemove.setOnClickListener(null);
    viewIcRegularPaymentRemove = null;
  }
}
