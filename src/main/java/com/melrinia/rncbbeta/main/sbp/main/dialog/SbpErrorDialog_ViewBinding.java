/*
 * Butter Knife binding for SbpErrorDialog. The constructor looks up five required views in the
 * dialog layout and assigns them to the dialog's fields. The close icon and the yes button each
 * get a debouncing listener that calls the same onViewClicked, which tells them apart by view id.
 * The image and the two text views are only assigned. unbind clears every field and both
 * listeners, and may run only once.
 */
package com.melrinia.rncbbeta.main.sbp.main.dialog;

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

public class SbpErrorDialog_ViewBinding implements Unbinder {
  private SbpErrorDialog target;

  private View ivCloseDialogView;

  private View btnYesView;

  @UiThread
  public SbpErrorDialog_ViewBinding(final SbpErrorDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_close_dialog; the description names the field and the click
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    // Kept only so unbind can remove the click listener later.
    ivCloseDialogView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it is re-enabled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; these views get no listener, so no
    // extra reference is kept.
    target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_image, "field 'ivDialogImage'", ImageView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogDescription = Utils.findRequiredViewAsType(source, R.id.tv_dialog_description, "field 'tvDialogDescription'", TextView.class);
    // The same local is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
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
    SbpErrorDialog target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.ivDialogImage = null;
    target.tvDialogTitle = null;
    target.tvDialogDescription = null;
    target.btnYes = null;

    // Listeners are removed so the detached views no longer point back at the dialog through
    // onViewClicked.
    ivCloseDialogView.setOnClickListener(null);
    ivCloseDialogView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
