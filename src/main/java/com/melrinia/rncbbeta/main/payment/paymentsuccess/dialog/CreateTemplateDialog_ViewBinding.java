/*
 * Connects a CreateTemplateDialog to its inflated layout. The constructor looks up the title,
 * input and error label into the dialog's fields and routes both button clicks to onViewClicked;
 * unbind reverses every step. The clickable views are kept in fields so their listeners can be
 * removed later.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class CreateTemplateDialog_ViewBinding implements Unbinder {
  private CreateTemplateDialog target;

  private View viewDialogCancel;

  private View viewDialogOk;

  @UiThread
  public CreateTemplateDialog_ViewBinding(CreateTemplateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or has another type, so a layout change
    // breaks binding at once rather than at first use.
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", AppCompatEditText.class);
    target.elTemplateName = Utils.findRequiredViewAsType(source, R.id.el_template_name, "field 'elTemplateName'", ErrorLabelContainer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_create_template_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    viewDialogCancel = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap on
    // OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    viewDialogOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTemplateDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTemplateName = null;
    target.elTemplateName = null;
    target.tvTitle = null;

    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogOk.setOnClickListener(null);
    viewDialogOk = null;
  }
}
