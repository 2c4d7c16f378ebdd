/*
 * Fills the three view fields of a payment-category row holder from the row's view and sets them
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

public class PaymentCategoryAdapter$ViewHolderCategory_ViewBinding implements Unbinder {
  private PaymentCategoryAdapter.ViewHolderCategory target;

  @UiThread
  public PaymentCategoryAdapter$ViewHolderCategory_ViewBinding(PaymentCategoryAdapter.ViewHolderCategory target,
      View source) {
    this.target = target;

    target.rlPaymentCategoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_payment_category_container, "field 'rlPaymentCategoryContainer'", RelativeLayout.class);
    target.ivCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'ivCategoryIcon'", SimpleDraweeView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCategoryAdapter.ViewHolderCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so that any later unbind call fails at the guard
    // above.
    this.target = null;

    target.rlPaymentCategoryContainer = null;
    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
  }
}
