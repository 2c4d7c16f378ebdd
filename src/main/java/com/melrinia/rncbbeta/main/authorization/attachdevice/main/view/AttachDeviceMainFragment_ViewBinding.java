/*
 * Binds AttachDeviceMainFragment's view fields to views found by id in the inflated layout, and
 * routes clicks on the continue, demo and KIB buttons to onViewClicked through debouncing
 * listeners. The constructor fails at once if a required view is missing or has the wrong type.
 * unbind undoes all of it, nulling the fragment's fields and removing the click listeners, and may
 * run only once per binding.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.view;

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

public class AttachDeviceMainFragment_ViewBinding implements Unbinder {
  private AttachDeviceMainFragment target;

  /**
   * The three button views are kept here only so unbind can remove their listeners.
   */
  private View view2131361916;

  private View view2131361922;

  private View view2131361947;

  @UiThread
  public AttachDeviceMainFragment_ViewBinding(final AttachDeviceMainFragment target, View source) {
    this.target = target;

    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.elLogin = Utils.findRequiredViewAsType(source, R.id.el_login, "field 'elLogin'", ErrorLabelContainer.class);
    target.elPassword = Utils.findRequiredViewAsType(source, R.id.el_password, "field 'elPassword'", ErrorLabelContainer.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", CustomIconEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ShowHidePasswordEditText.class);
    // Buttons are first found as plain views so the same reference can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", EnableButton.class);
    view2131361916 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_demo, "field 'btnDemo' and method 'onViewClicked'");
    target.btnDemo = Utils.castView(view, R.id.btn_demo, "field 'btnDemo'", EnableButton.class);
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kib, "field 'btnKib' and method 'onViewClicked'");
    target.btnKib = Utils.castView(view, R.id.btn_kib, "field 'btnKib'", EnableButton.class);
    view2131361947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachDeviceMainFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.elLogin = null;
    target.elPassword = null;
    target.etLogin = null;
    target.etPassword = null;
    target.btnContinue = null;
    target.btnDemo = null;
    target.btnKib = null;
    target.tvSignUp = null;

    // Removing the listeners stops the buttons from holding the fragment through their callbacks
    // after unbind.
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
  }
}
