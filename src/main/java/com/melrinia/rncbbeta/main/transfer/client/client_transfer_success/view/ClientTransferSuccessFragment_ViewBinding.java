/*
 * Wires the template and done buttons of the success screen to the fragment's onViewClicked and
 * detaches them on unbind. No view fields are bound.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ClientTransferSuccessFragment_ViewBinding implements Unbinder {
  private ClientTransferSuccessFragment target;

  /**
   * Both listener hosts are kept so unbind can clear them after the fragment reference is dropped.
   */
  private View llCreateTemplateView;

  private View btnPaymentSuccessView;

  @UiThread
  public ClientTransferSuccessFragment_ViewBinding(final ClientTransferSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_create_template, "method 'onViewClicked'");
    llCreateTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_success, "method 'onViewClicked'");
    btnPaymentSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientTransferSuccessFragment target = this.target;
    // A second unbind throws here, because the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners removes the views' references back to the fragment.
    llCreateTemplateView.setOnClickListener(null);
    llCreateTemplateView = null;
    btnPaymentSuccessView.setOnClickListener(null);
    btnPaymentSuccessView = null;
  }
}
