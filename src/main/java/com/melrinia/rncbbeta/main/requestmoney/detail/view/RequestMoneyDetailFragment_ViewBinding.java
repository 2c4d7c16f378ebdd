/*
 * ButterKnife binding for RequestMoneyDetailFragment. The constructor looks up each annotated view
 * in the source layout, stores it in the fragment's matching field, and wires both action buttons
 * to onViewClicked. unbind reverses this by clearing every field and both click listeners, and it
 * can run only once per binding.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.view;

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
import com.melrinia.rncbbeta.view.ProgressView;

public class RequestMoneyDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; null here marks the binding as already released.
   */
  private RequestMoneyDetailFragment target;

  /**
   * Kept so that unbind can remove the resend button's listener; view7f0a00b9 does the same for
   * the reject button.
   */
  private View view7f0a00bb;

  private View view7f0a00b9;

  @UiThread
  public RequestMoneyDetailFragment_ViewBinding(final RequestMoneyDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout and the fields must change together; the quoted text only names the field in
    // that error.
    target.tvRequestMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_request_money_time, "field 'tvRequestMoneyTime'", TextView.class);
    target.tvRequestMoneyAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_money_amount_title, "field 'tvRequestMoneyAmountTitle'", TextView.class);
    target.tvRequestMoneyDate = Utils.findRequiredViewAsType(source, R.id.tv_request_money_date, "field 'tvRequestMoneyDate'", TextView.class);
    target.rlRequestMoneyDate = Utils.findRequiredViewAsType(source, R.id.rl_request_money_date, "field 'rlRequestMoneyDate'", RelativeLayout.class);
    target.tvRequestMoneyAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_request_money_amount_value, "field 'tvRequestMoneyAmountValue'", TextView.class);
    target.tvRequestMoneyAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_request_money_amount_currency, "field 'tvRequestMoneyAmountCurrency'", TextView.class);
    target.rlRequestMoneyHeader = Utils.findRequiredViewAsType(source, R.id.rl_request_money_header, "field 'rlRequestMoneyHeader'", RelativeLayout.class);
    target.tvRequestMoneyComment = Utils.findRequiredViewAsType(source, R.id.tv_request_money_comment, "field 'tvRequestMoneyComment'", TextView.class);
    // The divider is bound as a plain View, so no type cast is checked.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvRequestMoneyFio = Utils.findRequiredViewAsType(source, R.id.tv_request_money_fio, "field 'tvRequestMoneyFio'", TextView.class);
    target.llRequestMoneyFio = Utils.findRequiredViewAsType(source, R.id.ll_request_money_fio, "field 'llRequestMoneyFio'", LinearLayout.class);
    target.tvRequestMoneyCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_request_money_card_number, "field 'tvRequestMoneyCardNumber'", TextView.class);
    target.llRequestMoneyCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_request_money_card_number, "field 'llRequestMoneyCardNumber'", LinearLayout.class);
    // Each button is looked up once as a View and kept for unbind, then cast, because the same
    // object also receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_request_money_resend, "field 'btnRequestMoneyResend' and method 'onViewClicked'");
    target.btnRequestMoneyResend = Utils.castView(view, R.id.btn_request_money_resend, "field 'btnRequestMoneyResend'", Button.class);
    view7f0a00bb = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. Both buttons go
    // to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_money_reject, "field 'btnRequestMoneyReject' and method 'onViewClicked'");
    target.btnRequestMoneyReject = Utils.castView(view, R.id.btn_request_money_reject, "field 'btnRequestMoneyReject'", Button.class);
    view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRequestMoneyFioTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_money_fio_title, "field 'tvRequestMoneyFioTitle'", TextView.class);
    target.svRequestMoneyDetail = Utils.findRequiredViewAsType(source, R.id.sv_request_money_detail, "field 'svRequestMoneyDetail'", ScrollView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMoneyDetailFragment target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so any later access to them
    // through the fragment throws NullPointerException.
    target.tvRequestMoneyTime = null;
    target.tvRequestMoneyAmountTitle = null;
    target.tvRequestMoneyDate = null;
    target.rlRequestMoneyDate = null;
    target.tvRequestMoneyAmountValue = null;
    target.tvRequestMoneyAmountCurrency = null;
    target.rlRequestMoneyHeader = null;
    target.tvRequestMoneyComment = null;
    target.vDivider = null;
    target.tvRequestMoneyFio = null;
    target.llRequestMoneyFio = null;
    target.tvRequestMoneyCardNumber = null;
    target.llRequestMoneyCardNumber = null;
    target.btnRequestMoneyResend = null;
    target.btnRequestMoneyReject = null;
    target.tvRequestMoneyFioTitle = null;
    target.svRequestMoneyDetail = null;
    target.pvLoad = null;

    // The listeners are removed before the stored references are cleared; without this the buttons
    // would keep calling into the fragment.
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
  }
}
