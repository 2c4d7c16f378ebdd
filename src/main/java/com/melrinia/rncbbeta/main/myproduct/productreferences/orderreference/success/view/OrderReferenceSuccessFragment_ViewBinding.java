/*
 * Connects the finish button in the fragment's layout to onViewClicked. The constructor looks up
 * the required button and installs a click listener, and unbind() removes that listener and drops
 * both references.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OrderReferenceSuccessFragment_ViewBinding implements Unbinder {
  private OrderReferenceSuccessFragment target;

  private View view7f0a0091;

  @UiThread
  public OrderReferenceSuccessFragment_ViewBinding(final OrderReferenceSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view7f0a0091 = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
  }
}
