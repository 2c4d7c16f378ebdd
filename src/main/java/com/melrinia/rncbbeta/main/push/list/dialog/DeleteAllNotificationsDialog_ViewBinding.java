/*
 * Wires the delete-all dialog's cancel and confirm buttons to its onViewClicked handler through
 * debouncing click listeners, and later removes that wiring. The constructor finds both buttons in
 * the given root view and keeps them so unbind can clear their listeners; unbind may run only once
 * per binding.
 */
package com.melrinia.rncbbeta.main.push.list.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteAllNotificationsDialog_ViewBinding implements Unbinder {
  private DeleteAllNotificationsDialog target;
  private View btnDialogCancel;
  private View btnDialogYes;

  @UiThread
  public DeleteAllNotificationsDialog_ViewBinding(final DeleteAllNotificationsDialog dialog, View view) {
    this.target = dialog;

    // findRequiredView throws instead of returning null when the id is absent from the layout; the
    // string names the bound method for that error message.
    View view1 = Utils.findRequiredView(view, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    this.btnDialogCancel = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn_dialog_yes, "method 'onViewClicked'");
    this.btnDialogYes = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first unbind, so a second call lands here and throws.
    if(this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    this.btnDialogCancel.setOnClickListener(null);
    this.btnDialogCancel = null;
    this.btnDialogYes.setOnClickListener(null);
    this.btnDialogYes = null;
  }
}
