/*
 * Binds a LogoutDialog to its layout: finds the message and title TextViews and the OK button, all
 * required, and forwards debounced OK clicks to onViewClicked; unbind reverses this.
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

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  private View btnOkView;

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    View view;
    // The description string names the target method in the error thrown when btn_ok is missing
    // from the layout.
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
    LogoutDialog target = this.target;
    // Fails fast on a second call; nulling target first also means the binding no longer keeps the
    // dialog reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMessage = null;
    target.tvDialogTitle = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
