/*
 * Routes clicks on the create-template row and the success button to the fragment's onViewClicked,
 * and unbind removes both listeners.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class PaymentSuccessFragment_ViewBinding implements Unbinder {
  private PaymentSuccessFragment target;

  private View viewCreateTemplate;

  private View viewPaymentSuccess;

  @UiThread
  public PaymentSuccessFragment_ViewBinding(final PaymentSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing from the layout, so binding fails as soon as the view is
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_create_template, "method 'onViewClicked'");
    viewCreateTemplate = view;
    // Debouncing drops a click that arrives right after another, so a double tap starts the
    // template screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_success, "method 'onViewClicked'");
    viewPaymentSuccess = view;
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
    // Calling unbind twice throws because target is already null. Unlike the dialog binding, no
    // fragment fields are cleared, since none are bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCreateTemplate.setOnClickListener(null);
    viewCreateTemplate = null;
    viewPaymentSuccess.setOnClickListener(null);
    viewPaymentSuccess = null;
  }
}
