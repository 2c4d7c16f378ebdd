/*
 * Connects a SaveRecipientDialog to its layout. The constructor finds each required view by id,
 * casts it and stores it in the dialog's fields. It also attaches click listeners to both buttons,
 * and these forward to onViewClicked. unbind reverses all of this once, clearing the fields and
 * listeners; a second call throws.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.textfield.TextInputLayout;

public class SaveRecipientDialog_ViewBinding implements Unbinder {
  private SaveRecipientDialog target;

  /**
   * The button views are kept here so unbind can still remove their listeners after the dialog's
   * fields are set to null.
   */
  private View btnDialogCancelView;

  private View btnDialogOkView;

  @UiThread
  public SaveRecipientDialog_ViewBinding(final SaveRecipientDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.tvDialogSaveRecipientTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_save_recipient_title, "field 'tvDialogSaveRecipientTitle'", TextView.class);
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", AppCompatEditText.class);
    target.tilTemplateName = Utils.findRequiredViewAsType(source, R.id.til_template_name, "field 'tilTemplateName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel' and method 'onViewClicked'");
    target.btnDialogCancel = Utils.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'", TextView.class);
    btnDialogCancelView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap on a button reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'btnDialogOk' and method 'onViewClicked'");
    target.btnDialogOk = Utils.castView(view, R.id.btn_dialog_ok, "field 'btnDialogOk'", TextView.class);
    btnDialogOkView = view;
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
    SaveRecipientDialog target = this.target;
    // Setting target to null first makes this the only valid call, because any later call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogSaveRecipientTitle = null;
    target.etRecipientName = null;
    target.tilTemplateName = null;
    target.btnDialogCancel = null;
    target.btnDialogOk = null;

    btnDialogCancelView.setOnClickListener(null);
    btnDialogCancelView = null;
    btnDialogOkView.setOnClickListener(null);
    btnDialogOkView = null;
  }
}
