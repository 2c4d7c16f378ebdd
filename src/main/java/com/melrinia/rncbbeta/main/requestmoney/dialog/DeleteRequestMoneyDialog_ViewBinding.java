/*
 * Connects a DeleteRequestMoneyDialog to its inflated layout. The constructor looks up the cancel
 * and OK buttons in the source view and routes their clicks to the dialog's onViewClicked. unbind
 * detaches both listeners and may be called only once per binding.
 */
package com.melrinia.rncbbeta.main.requestmoney.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DeleteRequestMoneyDialog_ViewBinding implements Unbinder {
  private DeleteRequestMoneyDialog target;

  private View btnCancel;
  private View btnOk;

  @UiThread
  public DeleteRequestMoneyDialog_ViewBinding(final DeleteRequestMoneyDialog dialog, View source) {
    target = dialog;

    View view;
    // findRequiredView throws when the id is missing, so the dialog layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    btnCancel = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap reports one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    btnOk = view;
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
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture the dialog, so the buttons
    // no longer keep it reachable.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
