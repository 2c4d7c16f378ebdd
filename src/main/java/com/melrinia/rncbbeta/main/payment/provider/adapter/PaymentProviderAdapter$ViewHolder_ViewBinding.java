/*
 * Connects the three views of a payment provider row to the holder's fields, and later clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name, so this
 * constructor runs once for each inflated row.
 */
package com.melrinia.rncbbeta.main.payment.provider.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PaymentProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentProviderAdapter.ViewHolder target;

  @UiThread
  public PaymentProviderAdapter$ViewHolder_ViewBinding(PaymentProviderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or if the view has another type, so the
    // layout and the holder's fields must stay in step.
    target.rlPaymentProviderContainer = Utils.findRequiredViewAsType(source, R.id.rl_payment_provider_container, "field 'rlPaymentProviderContainer'", RelativeLayout.class);
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProviderAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPaymentProviderContainer = null;
    target.ivProviderIcon = null;
    target.tvProviderName = null;
  }
}
