/*
 * Wires EventDeleteDialog's cancel and OK buttons to onViewClicked and unwires them. Both buttons
 * share one handler, which tells them apart by view id. DebouncingOnClickListener drops a click
 * that follows another too quickly, so a fast double tap reports once.
 */
package com.melrinia.rncbbeta.main.event.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class EventDeleteDialog_ViewBinding implements Unbinder {
  private EventDeleteDialog target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btnDialogCancel;

  private View btnDialogOk;

  @UiThread
  public EventDeleteDialog_ViewBinding(final EventDeleteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    btnDialogOk = view;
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
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops a late tap from calling onViewClicked after the binding has
    // been cleared.
    btnDialogCancel.setOnClickListener(null);
    btnDialogCancel = null;
    btnDialogOk.setOnClickListener(null);
    btnDialogOk = null;
  }
}
