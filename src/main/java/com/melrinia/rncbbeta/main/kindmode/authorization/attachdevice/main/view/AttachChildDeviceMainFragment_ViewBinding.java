/*
 * Binds the fragment's layout views to its fields and routes clicks on the continue button and the
 * forgot-password text to onViewClicked. The constructor looks up each required view and fails
 * fast if one is missing or of the wrong type. unbind reverses all of this, clearing the fields
 * and click listeners so the fragment no longer holds the views.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ShowHidePasswordEditText;

public class AttachChildDeviceMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private AttachChildDeviceMainFragment target;

  private View viewBtnContinue;

  private View viewTvForgetPassword;

  @UiThread
  public AttachChildDeviceMainFragment_ViewBinding(final AttachChildDeviceMainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.elLogin = Utils.findRequiredViewAsType(source, R.id.el_login, "field 'elLogin'", ErrorLabelContainer.class);
    target.elPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'elPassword'", ErrorLabelContainer.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", CustomIconEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ShowHidePasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", EnableButton.class);
    viewBtnContinue = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field, only a listener, so its reference is kept just to remove that
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewTvForgetPassword = view;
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
    AttachChildDeviceMainFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.elLogin = null;
    target.elPassword = null;
    target.etLogin = null;
    target.etPassword = null;
    target.btnContinue = null;

    // Removing the listeners stops views that outlive this binding from calling back into the
    // fragment.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
