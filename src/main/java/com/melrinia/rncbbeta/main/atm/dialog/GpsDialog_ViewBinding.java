/*
 * Wires the GpsDialog buttons to their click handler: the constructor finds the cancel and OK
 * views in the inflated source, keeps them, and routes each click to onViewClicked; unbind
 * detaches both listeners.
 */
package com.melrinia.rncbbeta.main.atm.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class GpsDialog_ViewBinding implements Unbinder {
  private GpsDialog target;

  private View btnDialogCancel;

  private View btnDialogOk;

  @UiThread
  public GpsDialog_ViewBinding(final GpsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnDialogCancel = view;
    // A debounced listener, so taps in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    btnDialogOk = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the fields so the views no longer hold the anonymous listeners,
    // which point back at the dialog.
    btnDialogCancel.setOnClickListener(null);
    btnDialogCancel = null;
    btnDialogOk.setOnClickListener(null);
    btnDialogOk = null;
  }
}
