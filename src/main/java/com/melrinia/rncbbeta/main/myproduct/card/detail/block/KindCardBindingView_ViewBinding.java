/*
 * Wires the container view of KindCardBindingView to its onViewClicked method and undoes that
 * wiring on unbind. The constructor looks the view up and keeps it in view7f0a0335 so that unbind
 * can clear its listener; unbind may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindCardBindingView_ViewBinding implements Unbinder {
  private KindCardBindingView target;

  private View view7f0a0335;

  @UiThread
  public KindCardBindingView_ViewBinding(KindCardBindingView target) {
    this(target, target);
  }

  @UiThread
  public KindCardBindingView_ViewBinding(final KindCardBindingView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.ll_kind_card_binding_container, "method 'onViewClicked'");
    view7f0a0335 = view;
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
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0335.setOnClickListener(null);
    view7f0a0335 = null;
  }
}
