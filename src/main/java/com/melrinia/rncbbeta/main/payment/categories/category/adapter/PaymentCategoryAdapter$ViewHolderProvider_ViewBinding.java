/*
 * Fills the three view fields of a payment-provider row holder from the row's view and sets them
 * back to null on unbind. Each lookup throws if the id is missing from the row layout or the view
 * found there has a different type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PaymentCategoryAdapter$ViewHolderProvider_ViewBinding implements Unbinder {
  private PaymentCategoryAdapter.ViewHolderProvider target;

  @UiThread
  public PaymentCategoryAdapter$ViewHolderProvider_ViewBinding(PaymentCategoryAdapter.ViewHolderProvider target,
      View source) {
    this.target = target;

    target.rlPaymentProviderContainer = Utils.findRequiredViewAsType(source, R.id.rl_payment_provider_container, "field 'rlPaymentProviderContainer'", RelativeLayout.class);
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCategoryAdapter.ViewHolderProvider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so that any later unbind call fails at the guard
    // above.
    this.target = null;

    target.rlPaymentProviderContainer = null;
    target.ivProviderIcon = null;
    target.tvProviderName = null;
  }
}
