/*
 * Attaches an InfoDialogNew to its layout: the constructor fills the title, message and confirm
 * button fields and sends clicks from both the confirm button and the close icon to the same
 * onViewClicked, which tells them apart by id. unbind clears the fields and both listeners.
 */
package com.melrinia.rncbbeta.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class InfoDialogNew_ViewBinding implements Unbinder {
  private InfoDialogNew target;

  private View btnYesView;

  private View ivCloseDialogView;

  @UiThread
  public InfoDialogNew_ViewBinding(final InfoDialogNew target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener; a wrong type throws IllegalStateException.
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon has no field in the dialog; only its listener is kept here, so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    ivCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialogNew target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
    target.btnYes = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    ivCloseDialogView.setOnClickListener(null);
    ivCloseDialogView = null;
  }
}
