/*
 * Wires the update button and close icon of UpdateChildAppDialog's layout to its onViewClicked
 * method, without storing either view in the dialog. unbind detaches both listeners and throws if
 * the binding was already cleared.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class UpdateChildAppDialog_ViewBinding implements Unbinder {
  private UpdateChildAppDialog target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View btnUpdateView;
  private View closeDialogView;

  @UiThread
  public UpdateChildAppDialog_ViewBinding(UpdateChildAppDialog dialog, View view) {
    this.target = dialog;

    // Throws if the layout lacks this id; the description names the method that needed it.
    View view1 = Utils.findRequiredView(view, R.id.btn_update, "method 'onViewClicked'");
    btnUpdateView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onViewClicked(clickedView);
      }
    });
    // view1 is reused for the second lookup, since the first view's reference was already copied
    // into its own field.
    view1 = Utils.findRequiredView(view, R.id.iv_close_dialog, "method 'onViewClicked'");
    closeDialogView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateChildAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
