/*
 * Binds ChangePasswordFragment's three error containers, three password fields and change button
 * to views under a root view, and routes the button's clicks to onViewClicked. All lookups happen
 * in the constructor, which throws a message naming the field if an id is missing or has the wrong
 * type. unbind clears every field and the listener, and may run only once.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * The button view is held here because unbind nulls the fragment's fields first and still needs
   * this view afterwards to remove the listener.
   */
  private View btnChangePasswordView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.elOldPassword = Utils.findRequiredViewAsType(source, R.id.el_old_password, "field 'elOldPassword'", ErrorLabelContainer.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.elNewPassword = Utils.findRequiredViewAsType(source, R.id.el_new_password, "field 'elNewPassword'", ErrorLabelContainer.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.elConfirmPassword = Utils.findRequiredViewAsType(source, R.id.el_confirm_password, "field 'elConfirmPassword'", ErrorLabelContainer.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The button is found once as a plain View, so the same object serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", EnableButton.class);
    btnChangePasswordView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // The target is cleared before anything else, so a repeat unbind always fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elOldPassword = null;
    target.etOldPassword = null;
    target.elNewPassword = null;
    target.etNewPassword = null;
    target.elConfirmPassword = null;
    target.etConfirmPassword = null;
    target.btnChangePassword = null;

    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
