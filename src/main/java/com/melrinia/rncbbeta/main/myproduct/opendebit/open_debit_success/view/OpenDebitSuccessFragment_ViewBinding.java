/*
 * Binds the title text view onto an OpenDebitSuccessFragment and sends success-button clicks to
 * its onViewClicked. The button is not a fragment field, so viewOpenDebitSuccess is the only
 * reference unbind needs to remove the listener.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OpenDebitSuccessFragment_ViewBinding implements Unbinder {
  private OpenDebitSuccessFragment target;

  private View viewOpenDebitSuccess;

  @UiThread
  public OpenDebitSuccessFragment_ViewBinding(final OpenDebitSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.tvOpenDebitTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_title, "field 'tvOpenDebitTitle'", TextView.class);
    // The button is looked up only for its click handler. The description string names the method,
    // which appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_open_debit_success, "method 'onViewClicked'");
    viewOpenDebitSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDebitSuccessFragment target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenDebitTitle = null;

    // Detaches the listener that captures the fragment, releasing it from the button.
    viewOpenDebitSuccess.setOnClickListener(null);
    viewOpenDebitSuccess = null;
  }
}
