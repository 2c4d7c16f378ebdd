/*
 * Binds an InfoDialog to its layout: finds the message TextView and the OK button by id, both of
 * which must exist, and forwards debounced OK clicks to onViewClicked.
 */
package com.melrinia.rncbbeta.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  private View btnOkView;

  @UiThread
  public InfoDialog_ViewBinding(final InfoDialog target, View source) {
    this.target = target;

    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialog target = this.target;
    // Guards against a second unbind; target is cleared first, so the binding holds no reference
    // to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMessage = null;

    // The button is kept in a field only so its listener can be removed here.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
