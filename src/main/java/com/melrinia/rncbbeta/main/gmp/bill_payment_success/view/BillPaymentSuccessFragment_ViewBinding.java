/*
 * Connects the layout's btn_finish to the fragment's onViewClicked. The constructor looks the
 * button up in the given root view and installs a debouncing listener. unbind removes that
 * listener and drops both references, and a second unbind throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class BillPaymentSuccessFragment_ViewBinding implements Unbinder {
  private BillPaymentSuccessFragment target;

  private View btnFinish;

  @UiThread
  public BillPaymentSuccessFragment_ViewBinding(final BillPaymentSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // The text names the bound method, so a missing button reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFinish.setOnClickListener(null);
    btnFinish = null;


  }
}
