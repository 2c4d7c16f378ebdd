/*
 * Connects the add-request-money fragment to its layout: the constructor finds each view by id in
 * the given root view, assigns it to the matching fragment field, and gives five clickable views a
 * debouncing listener that forwards to the fragment's single onViewClicked method. Views that get
 * listeners are also kept here so unbind can detach them later. unbind nulls the fragment fields
 * and removes the listeners, and it may run only once per binding, because a second call throws.
 * Binding is marked to run on the UI thread.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

public class AddRequestMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AddRequestMoneyFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners even after the
   * fragment fields are cleared.
   */
  private View ivPhoneBookView;
  private View btnRequestMoneySuccessView;
  private View vSourceProductView;
  private View tvChangeSourceProductView;
  /**
   * The amount row has no fragment field, so this is the only reference through which its listener
   * is later removed.
   */
  private View llAmountView;

  @UiThread
  public AddRequestMoneyFragment_ViewBinding(final AddRequestMoneyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from the layout, naming the quoted
    // field in its message, rather than leaving a null field behind.
    target.svRequestMoneyContainer = Utils.findRequiredViewAsType(source, R.id.sv_request_money_container, "field 'svRequestMoneyContainer'", NestedScrollView.class);
    target.tvRequestMoneyPhone = Utils.findRequiredViewAsType(source, R.id.tv_request_money_phone, "field 'tvRequestMoneyPhone'", TextView.class);
    target.etRequestMoneyPhone = Utils.findRequiredViewAsType(source, R.id.et_request_money_phone, "field 'etRequestMoneyPhone'", AppCompatEditText.class);
    target.scRequestMoneyPhone = Utils.findRequiredViewAsType(source, R.id.sc_request_money_phone, "field 'scRequestMoneyPhone'", ErrorLabelContainer.class);
    // The view is found once and then cast, so the same instance is both stored in the fragment
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_book, "field 'ivPhoneBook' and method 'onViewClicked'");
    target.ivPhoneBook = Utils.castView(view, R.id.iv_phone_book, "field 'ivPhoneBook'", ImageView.class);
    ivPhoneBookView = view;
    // Every listener calls the same onViewClicked, so the fragment has to tell the sources apart
    // by the clicked view; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRequestMoneyComment = Utils.findRequiredViewAsType(source, R.id.tv_request_money_comment, "field 'tvRequestMoneyComment'", TextView.class);
    target.etRequestMoneyComment = Utils.findRequiredViewAsType(source, R.id.et_request_money_comment, "field 'etRequestMoneyComment'", AppCompatEditText.class);
    target.scRequestMoneyComment = Utils.findRequiredViewAsType(source, R.id.sc_request_money_comment, "field 'scRequestMoneyComment'", ErrorLabelContainer.class);
    target.tvProductError = Utils.findRequiredViewAsType(source, R.id.tv_product_error, "field 'tvProductError'", TextView.class);
    target.etAmountAssignment = Utils.findRequiredViewAsType(source, R.id.et_amount_assignment, "field 'etAmountAssignment'", EditText.class);
    target.tvCurrencyAssignment = Utils.findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request_money_success, "field 'btnRequestMoneySuccess' and method 'onViewClicked'");
    target.btnRequestMoneySuccess = Utils.castView(view, R.id.btn_request_money_success, "field 'btnRequestMoneySuccess'", Button.class);
    btnRequestMoneySuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
    view = Utils.findRequiredView(source, R.id.v_source_product, "field 'vSourceProduct' and method 'onViewClicked'");
    target.vSourceProduct = Utils.castView(view, R.id.v_source_product, "field 'vSourceProduct'", SourceProductViewNew.class);
    vSourceProductView = view;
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
    // Only a click handler is attached here; the amount row itself is not exposed to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onViewClicked'");
    llAmountView = view;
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
    AddRequestMoneyFragment target = this.target;
    // Clearing target first makes any later call fail here instead of working on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRequestMoneyContainer = null;
    target.tvRequestMoneyPhone = null;
    target.etRequestMoneyPhone = null;
    target.scRequestMoneyPhone = null;
    target.ivPhoneBook = null;
    target.tvRequestMoneyComment = null;
    target.etRequestMoneyComment = null;
    target.scRequestMoneyComment = null;
    target.tvProductError = null;
    target.etAmountAssignment = null;
    target.tvCurrencyAssignment = null;
    target.tvAmountStatus = null;
    target.btnRequestMoneySuccess = null;
    target.keyboard = null;
    target.vSourceProduct = null;
    target.tvChangeSourceProduct = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // on to it after unbinding.
    ivPhoneBookView.setOnClickListener(null);
    ivPhoneBookView = null;
    btnRequestMoneySuccessView.setOnClickListener(null);
    btnRequestMoneySuccessView = null;
    vSourceProductView.setOnClickListener(null);
    vSourceProductView = null;
    tvChangeSourceProductView.setOnClickListener(null);
    tvChangeSourceProductView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
  }
}
