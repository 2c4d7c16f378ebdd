/*
 * Binds the fragment's view fields to the layout and wires the confirm click. The constructor
 * looks up four views by id in source and fails if one is missing or of the wrong type. It then
 * routes confirm-button clicks to onViewClicked. unbind reverses this once, clearing the fields
 * and the listener.
 */
package com.melrinia.rncbbeta.main.authorization.signup.smscode.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;

public class SignUpSmsCodeFragment_ViewBinding implements Unbinder {
  private SignUpSmsCodeFragment target;

  private View btnCodeConfirmView;

  @UiThread
  public SignUpSmsCodeFragment_ViewBinding(final SignUpSmsCodeFragment target, View source) {
    this.target = target;

    View view;
    target.tvSessionNumber = Utils.findRequiredViewAsType(source, R.id.tv_session_number, "field 'tvSessionNumber'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    target.tvSmsCodeRequest = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_request, "field 'tvSmsCodeRequest'", TextView.class);
    // One lookup serves both the field and the click handler. castView then requires the view to
    // be an EnableButton.
    view = Utils.findRequiredView(source, R.id.btn_code_confirm, "field 'btnCodeConfirm' and method 'onViewClicked'");
    target.btnCodeConfirm = Utils.castView(view, R.id.btn_code_confirm, "field 'btnCodeConfirm'", EnableButton.class);
    // The view is kept so unbind can remove the listener after the fragment's field is cleared.
    btnCodeConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first click
    // runs, so a quick double tap calls onViewClicked once.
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
    SignUpSmsCodeFragment target = this.target;
    // target is cleared below, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSessionNumber = null;
    target.etCode = null;
    target.tvSmsCodeRequest = null;
    target.btnCodeConfirm = null;

    btnCodeConfirmView.setOnClickListener(null);
    btnCodeConfirmView = null;
  }
}
