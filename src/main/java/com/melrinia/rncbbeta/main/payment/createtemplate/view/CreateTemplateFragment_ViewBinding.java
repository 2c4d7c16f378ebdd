/*
 * Binds the fragment's three view fields to their layout ids and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type, and it fails
 * when a view is missing or has a different type.
 */
package com.melrinia.rncbbeta.main.payment.createtemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class CreateTemplateFragment_ViewBinding implements Unbinder {
  private CreateTemplateFragment target;

  @UiThread
  public CreateTemplateFragment_ViewBinding(CreateTemplateFragment target, View source) {
    this.target = target;

    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", AppCompatEditText.class);
    target.elTemplateName = Utils.findRequiredViewAsType(source, R.id.el_template_name, "field 'elTemplateName'", ErrorLabelContainer.class);
    target.btnTemplateSave = Utils.findRequiredViewAsType(source, R.id.btn_template_save, "field 'btnTemplateSave'", EnableButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds it null and throws
    // IllegalStateException.
    this.target = null;

    // Nulling the fields stops the fragment from holding destroyed views after its view is torn
    // down.
    target.etTemplateName = null;
    target.elTemplateName = null;
    target.btnTemplateSave = null;
  }
}
