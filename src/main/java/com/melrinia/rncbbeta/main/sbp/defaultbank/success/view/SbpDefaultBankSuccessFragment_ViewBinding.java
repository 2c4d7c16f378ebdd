/*
 * Butter Knife binding for the success fragment. The constructor finds btn_finish in the inflated
 * view, stores it in btnFinish, and installs a debouncing listener that forwards clicks to
 * onViewClicked. unbind clears the field and the listener, and may be called only once.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SbpDefaultBankSuccessFragment_ViewBinding implements Unbinder {
  private SbpDefaultBankSuccessFragment target;

  private View btnFinishView;

  @UiThread
  public SbpDefaultBankSuccessFragment_ViewBinding(final SbpDefaultBankSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_finish; the description names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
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
    SbpDefaultBankSuccessFragment target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
