/*
 * Connects a RenameProductDialog to its layout. The constructor looks up the two input views by id
 * and assigns them to the dialog's fields, then attaches click listeners to the cancel and OK
 * buttons that forward to onViewClicked. unbind reverses this by clearing the dialog's fields and
 * the button listeners, and it can succeed only once.
 */
package com.melrinia.rncbbeta.main.myproduct.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class RenameProductDialog_ViewBinding implements Unbinder {
  private RenameProductDialog target;

  private View view7f0a0084;

  private View view7f0a0089;

  @UiThread
  public RenameProductDialog_ViewBinding(final RenameProductDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail when source has no view with the id, and
    // the quoted text names the field or method in the error.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.elCardName = Utils.findRequiredViewAsType(source, R.id.el_card_name, "field 'elCardName'", ErrorLabelContainer.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    view7f0a0084 = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap on OK reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "method 'onViewClicked'");
    view7f0a0089 = view;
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
    RenameProductDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardName = null;
    target.elCardName = null;

    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
