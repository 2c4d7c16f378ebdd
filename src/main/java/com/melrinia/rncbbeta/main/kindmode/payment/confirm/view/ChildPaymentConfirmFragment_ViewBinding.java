/*
 * Binds the fragment's view fields to the inflated layout and wires the next button to
 * onViewClick. Every lookup is required, so a missing or mistyped view fails at binding time.
 * unbind reverses this and may run only once per binding.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildPaymentConfirmFragment_ViewBinding implements Unbinder {
  private ChildPaymentConfirmFragment target;

  private View btnNextView;

  @UiThread
  public ChildPaymentConfirmFragment_ViewBinding(final ChildPaymentConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // The button view is kept so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not fire two
    // payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPaymentConfirmFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProviderIcon = null;
    target.tvAmount = null;
    target.tvAmountCurrency = null;
    target.tvPhoneNumber = null;
    target.btnNext = null;

    // Dropping the listener stops the button from calling back into the released fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
