/*
 * Binds the fragment's view fields by looking each one up by id in the inflated layout, and clears
 * them again in unbind. Each lookup is required: a missing id, or a view of the wrong type, fails
 * at bind time with the field name in the message rather than leaving the field null.
 */
package com.melrinia.rncbbeta.main.payment.provider.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class PaymentProviderFragment_ViewBinding implements Unbinder {
  private PaymentProviderFragment target;

  @UiThread
  public PaymentProviderFragment_ViewBinding(PaymentProviderFragment target, View source) {
    this.target = target;

    // The empty-list view is looked up without a type check because its field is a plain View.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvPaymentProvider = Utils.findRequiredViewAsType(source, R.id.rv_payment_provider, "field 'rvPaymentProvider'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.rlPaymentProviderContent = Utils.findRequiredViewAsType(source, R.id.rl_payment_provider_content, "field 'rlPaymentProviderContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProviderFragment target = this.target;
    // A second unbind throws, because the first one clears target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the fragment must not touch its views until it is
    // bound again.
    target.vEmptyList = null;
    target.rvPaymentProvider = null;
    target.tvListEmpty = null;
    target.rlPaymentProviderContent = null;
    target.pvLoad = null;
  }
}
