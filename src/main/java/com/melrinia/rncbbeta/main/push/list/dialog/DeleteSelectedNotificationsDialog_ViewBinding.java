/*
 * Binds the selected-notifications dialog's cancel and confirm buttons to its onViewClicked method
 * using debouncing click listeners. It keeps the button views so that unbind can detach their
 * listeners. The binding holds these references only until unbind, which clears them once and
 * rejects a repeated call.
 */
package com.melrinia.rncbbeta.main.push.list.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteSelectedNotificationsDialog_ViewBinding implements Unbinder {
  private DeleteSelectedNotificationsDialog target;
  private View btnDialogCancel;
  private View btnDialogYes;

  @UiThread
  public DeleteSelectedNotificationsDialog_ViewBinding(
      final DeleteSelectedNotificationsDialog dialog, View source) {
    this.target = dialog;

    View view;
    // Throws if the layout lacks this id, so a layout that drops either button fails when the
    // binding is built rather than leaving a dead button.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_yes, "method 'onViewClicked'");
    btnDialogYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call nulls target, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnDialogCancel.setOnClickListener(null);
    btnDialogCancel = null;
    btnDialogYes.setOnClickListener(null);
    btnDialogYes = null;
  }
}
