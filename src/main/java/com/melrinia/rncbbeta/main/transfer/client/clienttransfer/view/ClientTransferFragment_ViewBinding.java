/*
 * Looks up the views of the client transfer screen in a root view, stores them in the fragment's
 * fields, and routes clicks on seven of them to the fragment's single onViewClicked handler. The
 * constructor does every lookup at once, so each listed id must exist in the inflated layout or
 * construction fails. Views that get a listener are also kept in private fields, because unbind
 * nulls the fragment's fields and still needs those views to detach the listeners. unbind must
 * follow construction and may run only once; a second call throws.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

public class ClientTransferFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private ClientTransferFragment target;

  /**
   * Each View field below holds one clickable view only so unbind can remove its listener;
   * viewAmount is the only way to reach ll_amount, since the fragment has no field for it.
   */
  private View viewRegularPaymentRemove;

  private View viewRegularPayment;

  private View viewPaymentNextStep;

  private View viewOferta;

  private View viewSourceProduct;

  private View viewChangeSourceProduct;

  private View viewAmount;

  /**
   * Must run on the UI thread. A lookup that finds no view, or a view of another class, throws
   * with the description string naming the field. Fields assigned before that failure stay set on
   * the fragment.
   */
  @UiThread
  public ClientTransferFragment_ViewBinding(final ClientTransferFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same instance can be cast
    // into the fragment field and also given a listener.
    View view;
    target.tvTransferClientSender = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_sender, "field 'tvTransferClientSender'", TextView.class);
    target.llTransferClientSender = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_sender, "field 'llTransferClientSender'", LinearLayout.class);
    target.tvTransferClientCardSender = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_card_sender, "field 'tvTransferClientCardSender'", TextView.class);
    target.tvTransferClientProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_transfer_client_product_title, "field 'tvTransferClientProductTitle'", TextView.class);
    target.llTransferClientProductSender = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_product_sender, "field 'llTransferClientProductSender'", LinearLayout.class);
    target.etTransferClientComment = Utils.findRequiredViewAsType(source, R.id.et_transfer_client_comment, "field 'etTransferClientComment'", EditText.class);
    target.llTransferClientComment = Utils.findRequiredViewAsType(source, R.id.ll_transfer_client_comment, "field 'llTransferClientComment'", LinearLayout.class);
    target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", EditText.class);
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tvCommissionValue'", TextView.class);
    target.rlSelectRegularPaymentTitle = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_title, "field 'rlSelectRegularPaymentTitle'", RelativeLayout.class);
    target.tvPeriodTitle = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'tvPeriodTitle'", TextView.class);
    target.tvRegularPaymentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_regular_payment_period, "field 'tvRegularPaymentPeriod'", TextView.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove' and method 'onViewClicked'");
    target.icRegularPaymentRemove = Utils.castView(view, R.id.ic_regular_payment_remove, "field 'icRegularPaymentRemove'", ImageView.class);
    viewRegularPaymentRemove = view;
    // All seven listeners call the same onViewClicked, so the fragment must tell clicks apart by
    // the id of v; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSelectRegularPaymentContent = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment_content, "field 'rlSelectRegularPaymentContent'", RelativeLayout.class);
    target.rlSelectRegularPayment = Utils.findRequiredViewAsType(source, R.id.rl_select_regular_payment, "field 'rlSelectRegularPayment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_regular_payment, "field 'llRegularPayment' and method 'onViewClicked'");
    target.llRegularPayment = Utils.castView(view, R.id.ll_regular_payment, "field 'llRegularPayment'", LinearLayout.class);
    viewRegularPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_next_step, "field 'btnPaymentNextStep' and method 'onViewClicked'");
    target.btnPaymentNextStep = Utils.castView(view, R.id.btn_payment_next_step, "field 'btnPaymentNextStep'", Button.class);
    viewPaymentNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oferta, "field 'tvOferta' and method 'onViewClicked'");
    target.tvOferta = Utils.castView(view, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    viewOferta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svPaymentContainer = Utils.findRequiredViewAsType(source, R.id.sv_payment_container, "field 'svPaymentContainer'", NestedScrollView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rlTemplateNameContainer = Utils.findRequiredViewAsType(source, R.id.rl_template_name_container, "field 'rlTemplateNameContainer'", RelativeLayout.class);
    // The template name field is found by the et_payment_text id, so renaming that id in the
    // layout breaks this lookup.
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_payment_text, "field 'etTemplateName'", CustomIconEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
    view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
    target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductViewNew.class);
    viewSourceProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_source_product, "field 'tvChangeSourceProduct' and method 'onViewClicked'");
    target.tvChangeSourceProduct = Utils.castView(view, R.id.tv_change_source_product, "field 'tvChangeSourceProduct'", TextView.class);
    viewChangeSourceProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_amount gets only a listener and no fragment field, so the description mentions just the
    // method; its clicks reach onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClicked'");
    viewAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view references and click listeners so that neither the fragment nor the
   * listeners keep the old views in use.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientTransferFragment target = this.target;
    // A null target means unbind already ran; nulling this.target right after this check makes any
    // second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so fragment code running after unbind sees null
    // views.
    target.tvTransferClientSender = null;
    target.llTransferClientSender = null;
    target.tvTransferClientCardSender = null;
    target.tvTransferClientProductTitle = null;
    target.llTransferClientProductSender = null;
    target.etTransferClientComment = null;
    target.llTransferClientComment = null;
    target.tvProductError = null;
    target.etAmountAssignment = null;
    target.tvCurrencyAssignment = null;
    target.tvAmountStatus = null;
    target.tvCommissionValue = null;
    target.rlSelectRegularPaymentTitle = null;
    target.tvPeriodTitle = null;
    target.tvRegularPaymentPeriod = null;
    target.icRegularPaymentRemove = null;
    target.rlSelectRegularPaymentContent = null;
    target.rlSelectRegularPayment = null;
    target.llRegularPayment = null;
    target.btnPaymentNextStep = null;
    target.tvOferta = null;
    target.svPaymentContainer = null;
    target.pvLoad = null;
    target.rlTemplateNameContainer = null;
    target.etTemplateName = null;
    target.keyboard = null;
    target.vSourceProduct = null;
    target.tvChangeSourceProduct = null;

    // Detaching each listener drops the anonymous listener, which captures target, so the views no
    // longer keep the fragment reachable.
    viewRegularPaymentRemove.setOnClickListener(null);
    viewRegularPaymentRemove = null;
    viewRegularPayment.setOnClickListener(null);
    viewRegularPayment = null;
    viewPaymentNextStep.setOnClickListener(null);
    viewPaymentNextStep = null;
    viewOferta.setOnClickListener(null);
    viewOferta = null;
    viewSourceProduct.setOnClickListener(null);
    viewSourceProduct = null;
    viewChangeSourceProduct.setOnClickListener(null);
    viewChangeSourceProduct = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
  }
}
