/*
 * Binds the budget transfer fragment's views. The constructor finds each view in the source
 * hierarchy by id, casts it to the field's type and assigns it to the fragment. Eight of the views
 * also get debounced click listeners that forward to the fragment's onViewClicked. unbind reverses
 * this: it clears every view field and listener and drops the fragment reference, so it may run
 * only once per binding. Every id must exist in source when the constructor runs, or binding fails
 * at the first missing view.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BudgetTransferFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private BudgetTransferFragment target;

  /**
   * Clickable views are kept here as well, so unbind can detach their listeners after the
   * fragment's fields have been cleared.
   */
  private View tvChangeSourceProductView;
  private View vSourceProductView;
  private View llAmountView;
  private View tvAddNdsView;
  private View icRegularPaymentRemoveView;
  private View llRegularPaymentView;
  private View btnPaymentNextStepView;
  private View tvOfertaView;

  @UiThread
  public BudgetTransferFragment_ViewBinding(final BudgetTransferFragment target, View source) {
    this.target = target;

    // Holder reused for each clickable view: it is found untyped first, so the same reference can
    // be cast into the field, stored for unbind and given a listener.
    View view;
    // Non-clickable views are found and cast in one step; a missing id or a view of the wrong
    // class throws IllegalStateException with the quoted field description in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llStaticFields = Utils.findRequiredViewAsType(source, R.id.ll_static_fields, "field 'llStaticFields'", LinearLayout.class);
    target.tvIsfl = Utils.findRequiredViewAsType(source, R.id.tv_isfl, "field 'tvIsfl'", TextView.class);
    target.llOtherFields = Utils.findRequiredViewAsType(source, R.id.ll_other_fields, "field 'llOtherFields'", LinearLayout.class);
    target.llIsfl = Utils.findRequiredViewAsType(source, R.id.ll_isfl, "field 'llIsfl'", LinearLayout.class);
    target.llDinamicFields = Utils.findRequiredViewAsType(source, R.id.ll_dinamic_fields, "field 'llDinamicFields'", LinearLayout.class);
    target.elBudgetPayment = Utils.findRequiredViewAsType(source, R.id.el_budget_payment, "field 'elBudgetPayment'", ExpandableLayout.class);
    // The description names both the field and onViewClicked, so a lookup failure points at either
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_change_source_product, "field 'tvChangeSourceProduct' and method 'onViewClicked'");
    target.tvChangeSourceProduct = Utils.castView(view, R.id.tv_change_source_product, "field 'tvChangeSourceProduct'", TextView.class);
    tvChangeSourceProductView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as above: all eight clickable views share target.onViewClicked, which receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
    target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductViewNew.class);
    vSourceProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
    target.tvPaymentAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_title, "field 'tvPaymentAmountTitle'", TextView.class);
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", AppCompatEditText.class);
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    // The whole amount row is the click target, not only the edit field inside it.
    view = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onViewClicked'");
    target.llAmount = Utils.castView(view, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivClearAmount = Utils.findRequiredViewAsType(source, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
    // vDivider is kept as a plain View, so its lookup needs no cast.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    target.tvAddAmount50 = Utils.findRequiredViewAsType(source, R.id.tv_add_amount_50, "field 'tvAddAmount50'", TextView.class);
    target.tvAddAmount100 = Utils.findRequiredViewAsType(source, R.id.tv_add_amount_100, "field 'tvAddAmount100'", TextView.class);
    target.rlAmountAssignment = Utils.findRequiredViewAsType(source, R.id.rl_amount_assignment, "field 'rlAmountAssignment'", RelativeLayout.class);
    target.cbNds = Utils.findRequiredViewAsType(source, R.id.cb_nds, "field 'cbNds'", AppCompatCheckBox.class);
    target.etNds = Utils.findRequiredViewAsType(source, R.id.et_nds, "field 'etNds'", EditText.class);
    target.tvPersent = Utils.findRequiredViewAsType(source, R.id.tv_persent, "field 'tvPersent'", TextView.class);
    // tvAddNds is clickable, while the neighbouring NDS checkbox and edit field above are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.tv_add_nds, "field 'tvAddNds' and method 'onViewClicked'");
    target.tvAddNds = Utils.castView(view, R.id.tv_add_nds, "field 'tvAddNds'", TextView.class);
    tvAddNdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNds = Utils.findRequiredViewAsType(source, R.id.tv_nds, "field 'tvNds'", TextView.class);
    target.elNds = Utils.findRequiredViewAsType(source, R.id.el_nds, "field 'elNds'", ExpandableLayout.class);
    target.rlSelectRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_title, "field 'rlSelectRegularPaymentTitle'", RelativeLayout.class);
    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    target.tvRegularPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_regular_payment_period, "field 'tvRegularPaymentPeriod'", TextView.class);
    // The remove icon of the regular-payment row has its own listener, separate from the
    // llRegularPayment row bound below.
    view = Utils.findRequiredView(source, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove' and method 'onViewClicked'");
    target.icRegularPaymentRemove = Utils.castView(view, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove'", ImageView.class);
    icRegularPaymentRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSelectRegularPaymentContent = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_content, "field 'rlSelectRegularPaymentContent'", RelativeLayout.class);
    target.rlSelectRegularPayment = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment, "field 'rlSelectRegularPayment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_regular_payment, "field 'llRegularPayment' and method 'onViewClicked'");
    target.llRegularPayment = Utils.castView(view, R.id.ll_regular_payment, "field 'llRegularPayment'", LinearLayout.class);
    llRegularPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next-step button goes through the same debounced handler, so a double tap on it does not
    // fire twice.
    view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
    target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
    btnPaymentNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oferta, "field 'tvOferta' and method 'onViewClicked'");
    target.tvOferta = Utils.castView(view, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    tvOfertaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two views are bound without listeners.
    target.svTransferRubleContainer = Utils.findRequiredViewAsType(source, R.id.sv_transfer_ruble_container, "field 'svTransferRubleContainer'", NestedScrollView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call see null and throw
    // instead of clearing the views twice.
    BudgetTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the fragment can outlive its view hierarchy without keeping the
    // views reachable.
    target.tvTitle = null;
    target.llStaticFields = null;
    target.tvIsfl = null;
    target.llOtherFields = null;
    target.llIsfl = null;
    target.llDinamicFields = null;
    target.elBudgetPayment = null;
    target.tvChangeSourceProduct = null;
    target.vSourceProduct = null;
    target.tvProductError = null;
    target.tvPaymentAmountTitle = null;
    target.etAmountAssignment = null;
    target.tvCurrencyAssignment = null;
    target.llAmount = null;
    target.ivClearAmount = null;
    target.vDivider = null;
    target.tvAmountStatus = null;
    target.tvAddAmount50 = null;
    target.tvAddAmount100 = null;
    target.rlAmountAssignment = null;
    target.cbNds = null;
    target.etNds = null;
    target.tvPersent = null;
    target.tvAddNds = null;
    target.tvNds = null;
    target.elNds = null;
    target.rlSelectRegularPaymentTitle = null;
    target.tvPeriodTitle = null;
    target.tvRegularPaymentPeriod = null;
    target.icRegularPaymentRemove = null;
    target.rlSelectRegularPaymentContent = null;
    target.rlSelectRegularPayment = null;
    target.llRegularPayment = null;
    target.btnPaymentNextStep = null;
    target.tvOferta = null;
    target.svTransferRubleContainer = null;
    target.keyboard = null;

    // Listeners are removed through the saved references, because the fragment's fields are
    // already null here. Each listener captures target, so leaving it attached would keep the
    // fragment reachable from its views.
    tvChangeSourceProductView.setOnClickListener(null);
    tvChangeSourceProductView = null;
    vSourceProductView.setOnClickListener(null);
    vSourceProductView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
    tvAddNdsView.setOnClickListener(null);
    tvAddNdsView = null;
    icRegularPaymentRemoveView.setOnClickListener(null);
    icRegularPaymentRemoveView = null;
    llRegularPaymentView.setOnClickListener(null);
    llRegularPaymentView = null;
    btnPaymentNextStepView.setOnClickListener(null);
    btnPaymentNextStepView = null;
    tvOfertaView.setOnClickListener(null);
    tvOfertaView = null;
  }
}
