/*
 * Binds the fragment's finish button to its onViewClick method, and removes that listener again on
 * unbind.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChildPaymentSuccessFragment_ViewBinding implements Unbinder {
  private ChildPaymentSuccessFragment target;

  private View btnFinishView;

  @UiThread
  public ChildPaymentSuccessFragment_ViewBinding(final ChildPaymentSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_finish; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    btnFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClick only once.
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
    // Calling unbind a second time fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
