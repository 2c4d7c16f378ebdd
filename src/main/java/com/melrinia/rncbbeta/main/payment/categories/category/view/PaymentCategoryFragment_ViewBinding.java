/*
 * Binds PaymentCategoryFragment's view fields with ButterKnife. The constructor looks up each view
 * by ID inside the inflated layout and stores it on the fragment, and unbind clears those fields
 * again.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.view;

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

public class PaymentCategoryFragment_ViewBinding implements Unbinder {
  private PaymentCategoryFragment target;

  @UiThread
  public PaymentCategoryFragment_ViewBinding(PaymentCategoryFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the ID is missing, so the layout
    // must contain all five views.
    target.vEmptyList = Utils.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    target.rvPaymentCategory = Utils.findRequiredViewAsType(source, R.id.rv_payment_category, "field 'rvPaymentCategory'", RecyclerView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.rlPaymentCategoryContent = Utils.findRequiredViewAsType(source, R.id.rl_payment_category_content, "field 'rlPaymentCategoryContent'", RelativeLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCategoryFragment target = this.target;
    // A second unbind throws instead of clearing twice. The search fields come from the menu and
    // are not bound or cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmptyList = null;
    target.rvPaymentCategory = null;
    target.tvListEmpty = null;
    target.rlPaymentCategoryContent = null;
    target.pvLoad = null;
  }
}
