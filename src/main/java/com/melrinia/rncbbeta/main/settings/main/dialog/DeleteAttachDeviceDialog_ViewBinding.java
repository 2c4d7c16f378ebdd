/*
 * Routes clicks on the dialog's cancel and ok buttons to the same onViewClicked method, passing
 * the clicked view so the dialog can tell them apart by id. Both views are kept so unbind can
 * remove their listeners, and unbind may run only once.
 */
package com.melrinia.rncbbeta.main.settings.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteAttachDeviceDialog_ViewBinding implements Unbinder {
  private DeleteAttachDeviceDialog target;

  private View btnDialogCancelView;

  private View btnDialogOkView;

  @UiThread
  public DeleteAttachDeviceDialog_ViewBinding(DeleteAttachDeviceDialog target, View source) {
    this.target = target;

    // One local variable serves both lookups, and each button is stored in its own field before
    // the next one is found.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    btnDialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnDialogCancelView.setOnClickListener(null);
    btnDialogCancelView = null;
    btnDialogOkView.setOnClickListener(null);
    btnDialogOkView = null;
  }
}
