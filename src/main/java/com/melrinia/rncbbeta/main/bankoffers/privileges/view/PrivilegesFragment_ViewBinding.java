/*
 * Binds the next button of PrivilegesFragment. The constructor looks the button up, stores it in
 * btnNext and sends its clicks to onViewClicked. unbind undoes both and may run only once per
 * binding.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class PrivilegesFragment_ViewBinding implements Unbinder {
  private PrivilegesFragment target;

  private View viewNext;

  @UiThread
  public PrivilegesFragment_ViewBinding(final PrivilegesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_privileges_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_privileges_next, "field 'btnNext'", Button.class);
    viewNext = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a double tap reaches onViewClicked once.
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
    PrivilegesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    // Removing the listener stops the anonymous listener, which captures the target, from keeping
    // the fragment reachable after unbind.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
