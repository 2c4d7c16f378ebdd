/*
 * Connects the dialog's close icon and yes button by id to onViewClicked, each through a
 * debouncing click listener. Both views are kept in fields so unbind can detach their listeners.
 * Each lookup throws if its id is missing from the inflated layout, and unbind may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class RemoveReferenceDialog_ViewBinding implements Unbinder {
  private RemoveReferenceDialog target;

  private View ivCloseDialog;

  private View btnYes;

  @UiThread
  public RemoveReferenceDialog_ViewBinding(final RemoveReferenceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    ivCloseDialog = view;
    // Both buttons share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    btnYes = view;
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
    // Calling unbind a second time throws, because target was already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops later clicks from reaching a dialog that has been unbound.
    ivCloseDialog.setOnClickListener(null);
    ivCloseDialog = null;
    btnYes.setOnClickListener(null);
    btnYes = null;
  }
}
