/*
 * Connects ChildFingerPrintFragment's layout to its click handler. The constructor finds btn_init
 * and tv_skip in the given root view and routes their clicks to onViewClicked. unbind detaches
 * both listeners and drops the fragment reference, so the views no longer keep it alive.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.fingerprintsettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChildFingerPrintFragment_ViewBinding implements Unbinder {
  private ChildFingerPrintFragment target;

  private View view2131361945;

  private View view2131364021;

  @UiThread
  public ChildFingerPrintFragment_ViewBinding(final ChildFingerPrintFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_init, "method 'onViewClicked'");
    view2131361945 = view;
    // DebouncingOnClickListener filters rapid repeated taps, which helps keep a quick double tap
    // from launching the success screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view2131364021 = view;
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
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131364021.setOnClickListener(null);
    view2131364021 = null;
  }
}
