/*
 * Wires the success fragment's finish button to onClickView. It binds no fragment fields, only the
 * listener, which unbind removes once.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChangePasswordSuccessFragment_ViewBinding implements Unbinder {
  private ChangePasswordSuccessFragment target;

  /**
   * Kept so unbind can detach the listener, since no field on the fragment holds this view.
   */
  private View viewFinish;

  @UiThread
  public ChangePasswordSuccessFragment_ViewBinding(final ChangePasswordSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_password_finish, "method 'onClickView'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A cleared target marks an earlier unbind, so a second call throws instead of touching the
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
