/*
 * Connects ChildDebitDialog to its inflated layout. The constructor looks up each view by id,
 * stores it in the dialog's fields, and routes clicks on the close icon and yes button to
 * onViewClicked. unbind reverses this by nulling the fields and detaching both click listeners,
 * and it may run only once per binding.
 */
package com.melrinia.rncbbeta.main.kindmode.main_tab.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChildDebitDialog_ViewBinding implements Unbinder {
  private ChildDebitDialog target;

  /**
   * Kept so unbind can remove the click listeners, which hold a reference to the dialog.
   */
  private View closeDialogView;
  private View btnYesView;

  @UiThread
  public ChildDebitDialog_ViewBinding(ChildDebitDialog dialog, View view) {
    this.target = dialog;

    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message. castView then checks that the view is an ImageView.
    View view1 = Utils.findRequiredView(view, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    dialog.ivCloseDialog = Utils.castView(view1, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    closeDialogView = view1;
    // The debouncing listener drops a second click that arrives before the main thread resets it,
    // so a double tap calls onViewClicked only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onViewClicked(clickedView);
      }
    });
    dialog.ivDialogImage = Utils.findRequiredViewAsType(view, R.id.iv_dialog_image, "field 'ivDialogImage'", ImageView.class);
    dialog.tvDialogTitle = Utils.findRequiredViewAsType(view, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    dialog.tvDialogDescription = Utils.findRequiredViewAsType(view, R.id.tv_dialog_description, "field 'tvDialogDescription'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    dialog.btnYes = Utils.castView(view2, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        dialog.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildDebitDialog target = this.target;
    // A second unbind fails here instead of silently clearing state that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.ivDialogImage = null;
    target.tvDialogTitle = null;
    target.tvDialogDescription = null;
    target.btnYes = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
