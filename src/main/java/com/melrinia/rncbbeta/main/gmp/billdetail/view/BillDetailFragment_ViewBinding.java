/*
 * Binds the bill detail layout's views into the fields of a BillDetailFragment and routes taps on
 * four of those views to the fragment's inViewClick method. The constructor looks up every view by
 * id in the source view, then sets the matching field on the target, and for clickable views also
 * attaches a listener that calls back into the target. The four clickable views are also kept on
 * this object so that unbind can detach their listeners later. unbind is the reverse path: it
 * nulls the fragment's view fields and removes the listeners, and it may run only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

/**
 * Owns the link between one fragment and its inflated layout, from the constructor until unbind.
 */
public class BillDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared and makes
   * a second unbind throw.
   */
  private BillDetailFragment target;

  /**
   * Raw references to the views that carry click listeners, kept only so unbind can remove those
   * listeners. vAddProductView has no matching field on the fragment.
   */
  private View tvChangeBaseProductView;
  private View btnToPayView;
  private View btnWellView;
  private View vAddProductView;

  /**
   * Annotated for the UI thread, because it reads and changes views. Each lookup is required, so a
   * layout without one of these ids, or with a view of a different class, fails here rather than
   * at first use.
   */
  @UiThread
  public BillDetailFragment_ViewBinding(final BillDetailFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only labels the binding in the error thrown when the id is missing or the
    // view cannot be cast to ProgressView.
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.tvAmountToPay = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_pay, "field 'tvAmountToPay'", TextView.class);
    target.tvAmountToPayCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_to_pay_currency, "field 'tvAmountToPayCurrency'", TextView.class);
    target.llAmountToPay = Utils.findRequiredViewAsType(source, R.id.ll_amount_to_pay, "field 'llAmountToPay'", LinearLayout.class);
    target.tvAmountFull = Utils.findRequiredViewAsType(source, R.id.tv_amount_full, "field 'tvAmountFull'", TextView.class);
    target.tvDiscountDate = Utils.findRequiredViewAsType(source, R.id.tv_discount_date, "field 'tvDiscountDate'", TextView.class);
    target.tvDiscountPercents = Utils.findRequiredViewAsType(source, R.id.tv_discount_percents, "field 'tvDiscountPercents'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    target.rlAmountBlock = Utils.findRequiredViewAsType(source, R.id.rl_amount_block, "field 'rlAmountBlock'", RelativeLayout.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'", TextView.class);
    target.tvCommissionAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount_currency, "field 'tvCommissionAmountCurrency'", TextView.class);
    target.llCommissionBlock = Utils.findRequiredViewAsType(source, R.id.ll_commission_block, "field 'llCommissionBlock'", LinearLayout.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.llDateBlock = Utils.findRequiredViewAsType(source, R.id.ll_date_block, "field 'llDateBlock'", LinearLayout.class);
    target.tvBillDescription = Utils.findRequiredViewAsType(source, R.id.tv_bill_description, "field 'tvBillDescription'", TextView.class);
    target.llDescriptionBlock = Utils.findRequiredViewAsType(source, R.id.ll_description_block, "field 'llDescriptionBlock'", LinearLayout.class);
    target.tvPayBeforeDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_before_date, "field 'tvPayBeforeDate'", TextView.class);
    target.llPayBeforeBlock = Utils.findRequiredViewAsType(source, R.id.ll_pay_before_block, "field 'llPayBeforeBlock'", LinearLayout.class);
    target.tvAmountWithComission = Utils.findRequiredViewAsType(source, R.id.tv_amount_with_commission, "field 'tvAmountWithComission'", TextView.class);
    target.tvAmountWithComissionCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_with_commission_currency, "field 'tvAmountWithComissionCurrency'", TextView.class);
    target.llAmountWithCommission = Utils.findRequiredViewAsType(source, R.id.ll_amount_with_commission, "field 'llAmountWithCommission'", LinearLayout.class);
    // Lookup and cast are separate steps here, unlike the plain fields, so the same untyped view
    // can be both stored in the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_change_base_product, "field 'tvChangeBaseProduct' and method 'inViewClick'");
    target.tvChangeBaseProduct = Utils.castView(view, R.id.tv_change_base_product, "field 'tvChangeBaseProduct'", TextView.class);
    tvChangeBaseProductView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap reaches inViewClick
    // once. The handler reads target from the final parameter, not this.target, so it still calls
    // the fragment if this binding's field is later cleared, until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inViewClick(v);
      }
    });
    target.mSourceProductViewNew = Utils.findRequiredViewAsType(source, R.id.v_source_product_new, "field 'mSourceProductViewNew'", SourceProductViewNew.class);
    target.rlChooseProduct = Utils.findRequiredViewAsType(source, R.id.rl_choose_product, "field 'rlChooseProduct'", RelativeLayout.class);
    target.rlEmptyCardBlock = Utils.findRequiredViewAsType(source, R.id.rl_empty_card_block, "field 'rlEmptyCardBlock'", RelativeLayout.class);
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    // The pay button follows the same find, cast and listen pattern, stored as an EnableButton.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'inViewClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", EnableButton.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inViewClick(v);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    // The error screen's button is wired to the same inViewClick handler, so that method must tell
    // the callers apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_well, "field 'btnWell' and method 'inViewClick'");
    target.btnWell = Utils.castView(view, R.id.btn_well, "field 'btnWell'", Button.class);
    btnWellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inViewClick(v);
      }
    });
    // Only a click route is bound for v_add_product; the fragment gets no field for it, so its
    // sole reference lives in vAddProductView.
    view = Utils.findRequiredView(source, R.id.v_add_product, "method 'inViewClick'");
    vAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inViewClick(v);
      }
    });
  }

  /**
   * Marked CallSuper, so an override must call this method or the fragment keeps references to
   * views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any other step, so a later call throws even if a step
    // below fails partway.
    this.target = null;

    target.pvLoad = null;
    target.tvAmountToPay = null;
    target.tvAmountToPayCurrency = null;
    target.llAmountToPay = null;
    target.tvAmountFull = null;
    target.tvDiscountDate = null;
    target.tvDiscountPercents = null;
    target.rlDiscount = null;
    target.tvBillStatus = null;
    target.rlAmountBlock = null;
    target.tvCommissionAmount = null;
    target.tvCommissionAmountCurrency = null;
    target.llCommissionBlock = null;
    target.tvBillDate = null;
    target.llDateBlock = null;
    target.tvBillDescription = null;
    target.llDescriptionBlock = null;
    target.tvPayBeforeDate = null;
    target.llPayBeforeBlock = null;
    target.tvAmountWithComission = null;
    target.tvAmountWithComissionCurrency = null;
    target.llAmountWithCommission = null;
    target.tvChangeBaseProduct = null;
    target.mSourceProductViewNew = null;
    target.rlChooseProduct = null;
    target.rlEmptyCardBlock = null;
    target.llCommission = null;
    target.btnToPay = null;
    target.svContent = null;
    target.rlError = null;
    target.btnWell = null;

    // Listeners are removed as well as fields nulled, because each listener holds the fragment and
    // would otherwise keep it reachable from views that outlive it.
    tvChangeBaseProductView.setOnClickListener(null);
    tvChangeBaseProductView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnWellView.setOnClickListener(null);
    btnWellView = null;
    vAddProductView.setOnClickListener(null);
    vAddProductView = null;
  }
}
