/*
 * Connects the success screen's attach button to SuccessAttachDeviceFragment.onViewClicked through
 * a debounced click listener, and removes that link again in unbind.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.success;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SuccessAttachDeviceFragment_ViewBinding implements Unbinder {
  private SuccessAttachDeviceFragment target;

  private View viewBtnAttachSuccess;

  @UiThread
  public SuccessAttachDeviceFragment_ViewBinding(final SuccessAttachDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this ID, and the quoted text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_attach_success, "method 'onViewClicked'");
    viewBtnAttachSuccess = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so
    // quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    viewBtnAttachSuccess.setOnClickListener(null);
    viewBtnAttachSuccess = null;
  }
}
