/*
 * Connects the fragment's view fields to the inflated layout and routes clicks back to it. The
 * constructor looks up every bound id under source, failing with the quoted field description if a
 * view is missing or has the wrong type. For each clickable view it keeps the untyped view in its
 * own field and attaches a DebouncingOnClickListener that forwards to target.onViewClicked. unbind
 * reverses this exactly once: it clears the fragment's fields, removes the listeners, and refuses
 * a second call.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ClearFocusEditText;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

public class TransferOwnAccountFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private TransferOwnAccountFragment target;

  /**
   * Clickable views are held here, separately from the target's fields, so their listeners can
   * still be removed in unbind after the target's references have been nulled.
   */
  private View llSelectCurrencyView;
  private View btnTransferNextStepView;
  private View tvOfertaView;
  private View llRegularPaymentView;
  private View vSourceProductView;
  private View vTargetProductView;
  private View tvChangeSourceProductView;
  private View tvChangeTargetProductView;
  private View icRegularPaymentRemoveView;

  @UiThread
  public TransferOwnAccountFragment_ViewBinding(TransferOwnAccountFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvSourceProductError = Utils.findRequiredViewAsType(source, R.id.tv_source_product_error, "field 'tvSourceProductError'", TextView.class);
    target.tvTargetProductError = Utils.findRequiredViewAsType(source, R.id.tv_target_product_error, "field 'tvTargetProductError'", TextView.class);
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", ClearFocusEditText.class);
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    target.ivSelectCurrency = Utils.findRequiredViewAsType(source, R.id.iv_select_currency, "field 'ivSelectCurrency'", ImageView.class);
    // For clickable views the untyped lookup comes first and castView checks the type afterwards,
    // so the same View object can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_select_currency, "field 'llSelectCurrency' and method 'onViewClicked'");
    target.llSelectCurrency = Utils.castView(view, R.id.ll_select_currency, "field 'llSelectCurrency'", LinearLayout.class);
    llSelectCurrencyView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession. Every
    // listener here forwards to the same onViewClicked, which receives the clicked View v to tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_next_step, "field 'btnTransferNextStep' and method 'onViewClicked'");
    target.btnTransferNextStep = Utils.castView(view, R.id.btn_transfer_next_step, "field 'btnTransferNextStep'", Button.class);
    btnTransferNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oferta, "field 'tvOferta' and method 'onViewClicked'");
    target.tvOferta = Utils.castView(view, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    tvOfertaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svTransferContainer = Utils.findRequiredViewAsType(source, R.id.sv_transfer_container, "field 'svTransferContainer'", NestedScrollView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rlSelectRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_title, "field 'rlSelectRegularPaymentTitle'", RelativeLayout.class);
    target.rlSelectRegularPaymentContent = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_content, "field 'rlSelectRegularPaymentContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_regular_payment, "field 'llRegularPayment' and method 'onViewClicked'");
    target.llRegularPayment = Utils.castView(view, R.id.ll_regular_payment, "field 'llRegularPayment'", LinearLayout.class);
    llRegularPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegularPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_regular_payment_period, "field 'tvRegularPaymentPeriod'", TextView.class);
    target.rlTemplateNameContainer = Utils.findRequiredViewAsType(source, R.id.rl_template_name_container, "field 'rlTemplateNameContainer'", RelativeLayout.class);
    // The field etTemplateName is bound to R.id.et_payment_text, so the layout id and the field
    // name differ; renaming either one breaks the lookup.
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_payment_text, "field 'etTemplateName'", CustomIconEditText.class);
    target.rlSwapProduct = Utils.findRequiredViewAsType(source, R.id.rl_swap_product, "field 'rlSwapProduct'", RelativeLayout.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
    // The source and target product views are clickable themselves, as are the change labels bound
    // below, and all of them feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
    target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductViewNew.class);
    vSourceProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_target_product, "field 'vTargetProduct' and method 'onViewClicked'");
    target.vTargetProduct = Utils.castView(view, R.id.v_target_product, "field 'vTargetProduct'", SourceProductViewNew.class);
    vTargetProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_source_product, "field 'tvChangeSourceProduct' and method 'onViewClicked'");
    target.tvChangeSourceProduct = Utils.castView(view, R.id.tv_change_source_product, "field 'tvChangeSourceProduct'", TextView.class);
    tvChangeSourceProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_target_product, "field 'tvChangeTargetProduct' and method 'onViewClicked'");
    target.tvChangeTargetProduct = Utils.castView(view, R.id.tv_change_target_product, "field 'tvChangeTargetProduct'", TextView.class);
    tvChangeTargetProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This remove icon gets a listener but no fragment field, so the fragment only sees it as the
    // v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ic_regular_payment_remove, "method 'onViewClicked'");
    icRegularPaymentRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOwnAccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset; the local copy is still used
    // below to reach them.
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree; any later access to
    // these fields sees null rather than a detached view.
    target.tvSourceProductError = null;
    target.tvTargetProductError = null;
    target.etAmountAssignment = null;
    target.tvCurrencyAssignment = null;
    target.ivSelectCurrency = null;
    target.llSelectCurrency = null;
    target.tvAmountStatus = null;
    target.tvTransferAmount = null;
    target.btnTransferNextStep = null;
    target.tvOferta = null;
    target.svTransferContainer = null;
    target.pvLoad = null;
    target.rlSelectRegularPaymentTitle = null;
    target.rlSelectRegularPaymentContent = null;
    target.llRegularPayment = null;
    target.tvRegularPaymentPeriod = null;
    target.rlTemplateNameContainer = null;
    target.etTemplateName = null;
    target.rlSwapProduct = null;
    target.keyboard = null;
    target.vSourceProduct = null;
    target.vTargetProduct = null;
    target.tvChangeSourceProduct = null;
    target.tvChangeTargetProduct = null;

    // Listeners are detached before the views are released, so a stray click after unbind cannot
    // reach the fragment's onViewClicked.
    llSelectCurrencyView.setOnClickListener(null);
    llSelectCurrencyView = null;
    btnTransferNextStepView.setOnClickListener(null);
    btnTransferNextStepView = null;
    tvOfertaView.setOnClickListener(null);
    tvOfertaView = null;
    llRegularPaymentView.setOnClickListener(null);
    llRegularPaymentView = null;
    vSourceProductView.setOnClickListener(null);
    vSourceProductView = null;
    vTargetProductView.setOnClickListener(null);
    vTargetProductView = null;
    tvChangeSourceProductView.setOnClickListener(null);
    tvChangeSourceProductView = null;
    tvChangeTargetProductView.setOnClickListener(null);
    tvChangeTargetProductView = null;
    // The remove icon is released only here, since the fragment holds no field for it.
    icRegularPaymentRemoveView.setOnClickListener(null);
    icRegularPaymentRemoveView = null;
  }
}
