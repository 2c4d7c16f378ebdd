/*
 * Connects SettingsSecurityFragment to its layout: the fingerprint row and switch are looked up
 * into the fragment's fields, and a debounced listener on the change-PIN text calls
 * onViewClicked(). unbind clears both fields and removes that listener.
 */
package com.melrinia.rncbbeta.main.userprofile.security.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SettingsSecurityFragment_ViewBinding implements Unbinder {
  private SettingsSecurityFragment target;

  private View viewChangePin;

  @UiThread
  public SettingsSecurityFragment_ViewBinding(final SettingsSecurityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // hold both views.
    target.rlFingerprint = Utils.findRequiredViewAsType(source, R.id.rl_fingerprint, "field 'rlFingerprint'", RelativeLayout.class);
    target.swFingerprint = Utils.findRequiredViewAsType(source, R.id.sw_fingerprint, "field 'swFingerprint'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pin, "method 'onViewClicked'");
    viewChangePin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsSecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFingerprint = null;
    target.swFingerprint = null;

    viewChangePin.setOnClickListener(null);
    viewChangePin = null;
  }
}
