/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor looks
 * up each id under source and stores the result in the matching field of target. unbind clears
 * every one of those fields, together with the target reference, so the fragment no longer holds
 * views once its layout is gone. Each binding object can unbind only once.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class ProductRequisitesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. It is null afterwards, which is how a second unbind call is
   * detected.
   */
  private ProductRequisitesFragment target;

  @UiThread
  public ProductRequisitesFragment_ViewBinding(ProductRequisitesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in the exception message. The lookups run once,
    // in this order.
    target.srlRequisitesContent = Utils.findRequiredViewAsType(source, R.id.srl_requisites_content, "field 'srlRequisitesContent'", NestedScrollView.class);
    target.ivReqQr = Utils.findRequiredViewAsType(source, R.id.iv_req_qr, "field 'ivReqQr'", ImageView.class);
    target.tvReqName = Utils.findRequiredViewAsType(source, R.id.tv_req_name, "field 'tvReqName'", TextView.class);
    target.llReqName = Utils.findRequiredViewAsType(source, R.id.ll_req_name, "field 'llReqName'", LinearLayout.class);
    target.tvReqInn = Utils.findRequiredViewAsType(source, R.id.tv_req_inn, "field 'tvReqInn'", TextView.class);
    target.llReqInn = Utils.findRequiredViewAsType(source, R.id.ll_req_inn, "field 'llReqInn'", LinearLayout.class);
    target.tvReqKpp = Utils.findRequiredViewAsType(source, R.id.tv_req_kpp, "field 'tvReqKpp'", TextView.class);
    target.llReqKpp = Utils.findRequiredViewAsType(source, R.id.ll_req_kpp, "field 'llReqKpp'", LinearLayout.class);
    target.tvReqBik = Utils.findRequiredViewAsType(source, R.id.tv_req_bik, "field 'tvReqBik'", TextView.class);
    target.llReqBik = Utils.findRequiredViewAsType(source, R.id.ll_req_bik, "field 'llReqBik'", LinearLayout.class);
    target.tvReqKorrAccount = Utils.findRequiredViewAsType(source, R.id.tv_req_korr_account, "field 'tvReqKorrAccount'", TextView.class);
    target.llReqKorrAccount = Utils.findRequiredViewAsType(source, R.id.ll_req_korr_account, "field 'llReqKorrAccount'", LinearLayout.class);
    target.tvReqRecipient = Utils.findRequiredViewAsType(source, R.id.tv_req_recipient, "field 'tvReqRecipient'", TextView.class);
    target.llReqRecipient = Utils.findRequiredViewAsType(source, R.id.ll_req_recipient, "field 'llReqRecipient'", LinearLayout.class);
    target.tvReqRecipientAccount = Utils.findRequiredViewAsType(source, R.id.tv_req_recipient_account, "field 'tvReqRecipientAccount'", TextView.class);
    target.llReqRecipientAccount = Utils.findRequiredViewAsType(source, R.id.ll_req_recipient_account, "field 'llReqRecipientAccount'", LinearLayout.class);
    target.tvReqPaymentTarget = Utils.findRequiredViewAsType(source, R.id.tv_req_payment_target, "field 'tvReqPaymentTarget'", TextView.class);
    target.llReqPaymentTarget = Utils.findRequiredViewAsType(source, R.id.ll_req_payment_target, "field 'llReqPaymentTarget'", LinearLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    // The divider is bound as a plain View, so only the id's presence is checked here, not the
    // type.
    target.vAccountNumberDivider = Utils.findRequiredView(source, R.id.v_account_number_divider, "field 'vAccountNumberDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRequisitesFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding drops its fragment reference
    // even though the loop below still uses the local copy.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added there must also be
    // cleared here, or the fragment keeps that view alive after unbinding.
    target.srlRequisitesContent = null;
    target.ivReqQr = null;
    target.tvReqName = null;
    target.llReqName = null;
    target.tvReqInn = null;
    target.llReqInn = null;
    target.tvReqKpp = null;
    target.llReqKpp = null;
    target.tvReqBik = null;
    target.llReqBik = null;
    target.tvReqKorrAccount = null;
    target.llReqKorrAccount = null;
    target.tvReqRecipient = null;
    target.llReqRecipient = null;
    target.tvReqRecipientAccount = null;
    target.llReqRecipientAccount = null;
    target.tvReqPaymentTarget = null;
    target.llReqPaymentTarget = null;
    target.pvLoad = null;
    target.vAccountNumberDivider = null;
  }
}
