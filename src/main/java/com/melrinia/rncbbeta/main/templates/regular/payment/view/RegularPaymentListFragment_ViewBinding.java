/*
 * Connects the fragment's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the given root view and checks its type, so a missing or wrongly
 * typed view fails at binding time instead of at first use. unbind nulls every bound field and can
 * run only once per binding.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;

public class RegularPaymentListFragment_ViewBinding implements Unbinder {
  private RegularPaymentListFragment target;

  @UiThread
  public RegularPaymentListFragment_ViewBinding(RegularPaymentListFragment target, View source) {
    this.target = target;

    target.rvRegularPaymentList = Utils.findRequiredViewAsType(source, R.id.rv_regular_payment_list, "field 'rvRegularPaymentList'", RecyclerView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_empty_list, "field 'tvEmptyList'", TextView.class);
    target.rlEmptyList = Utils.findRequiredViewAsType(source, R.id.rl_empty_list, "field 'rlEmptyList'", RelativeLayout.class);
    target.srlRegularPayment = Utils.findRequiredViewAsType(source, R.id.srl_regular_payment, "field 'srlRegularPayment'", CustomSwipeToRefresh.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegularPaymentListFragment target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why goneSrl checks
    // srlRegularPayment before using it.
    target.rvRegularPaymentList = null;
    target.tvEmptyList = null;
    target.rlEmptyList = null;
    target.srlRegularPayment = null;
    target.pvLoad = null;
  }
}
