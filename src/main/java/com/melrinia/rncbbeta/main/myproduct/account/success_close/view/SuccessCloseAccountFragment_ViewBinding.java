/*
 * Wires the fragment's button to its click handler and undoes the wiring on unbind. The
 * constructor finds the button in the inflated view and attaches a debouncing listener that calls
 * onViewClicked. unbind can run only once: a second call throws, and the first clears the listener
 * and both references.
 */
package com.melrinia.rncbbeta.main.myproduct.account.success_close.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SuccessCloseAccountFragment_ViewBinding implements Unbinder {
  private SuccessCloseAccountFragment target;

  private View transferClientSuccessView;

  @UiThread
  public SuccessCloseAccountFragment_ViewBinding(final SuccessCloseAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // The text names the handler, for the error that is raised if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_transfer_client_success, "method 'onViewClicked'");
    transferClientSuccessView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    transferClientSuccessView.setOnClickListener(null);
    transferClientSuccessView = null;
  }
}
