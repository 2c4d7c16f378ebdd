/*
 * Binds ButterKnife views: it finds the finish button in the fragment's layout and forwards
 * debounced clicks on it to onClickView. unbind removes the listener and drops both references, so
 * the view tree no longer holds the fragment.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SuccessPassResetFragment_ViewBinding implements Unbinder {
  private SuccessPassResetFragment target;

  private View view7f0a00ab;

  @UiThread
  public SuccessPassResetFragment_ViewBinding(final SuccessPassResetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the layout and the
    // binding must change together.
    view = Utils.findRequiredView(source, R.id.btn_pass_reset_finish, "method 'onClickView'");
    view7f0a00ab = view;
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
    // A second unbind fails fast because target is already null, so the clearing steps cannot run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
