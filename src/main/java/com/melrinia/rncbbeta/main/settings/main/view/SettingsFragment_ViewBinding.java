/*
 * ButterKnife binding for SettingsFragment: the constructor finds the device container, the empty
 * label and the four menu rows in the inflated layout, and unbind undoes this. All four rows share
 * one click listener, which passes the tapped view to onViewClicked, and that method tells the
 * rows apart by id. The rows are kept here rather than in the fragment, so their listeners can be
 * removed later.
 */
package com.melrinia.rncbbeta.main.settings.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewBlockSettings;

  private View viewNotification;

  private View viewChangePassword;

  private View viewPassReset;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type, naming the field in the message.
    target.llAttachDevices = Utils.findRequiredViewAsType(source, R.id.ll_attach_devices, "field 'llAttachDevices'", LinearLayout.class);
    target.tvAttachDevicesEmpty = Utils.findRequiredViewAsType(source, R.id.tv_attach_devices_empty, "field 'tvAttachDevicesEmpty'", TextView.class);
    // Because one debouncing listener serves all the rows, a quick tap on a second row right after
    // the first is dropped too, so two screens are not started at once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    view = Utils.findRequiredView(source, R.id.tv_settings_block_settings, "method 'onViewClicked'");
    viewBlockSettings = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_settings_notification, "method 'onViewClicked'");
    viewNotification = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_settings_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_settings_pass_reset, "method 'onViewClicked'");
    viewPassReset = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAttachDevices = null;
    target.tvAttachDevicesEmpty = null;

    // Clearing each listener ends the rows' hold on the fragment.
    viewBlockSettings.setOnClickListener(null);
    viewBlockSettings = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewPassReset.setOnClickListener(null);
    viewPassReset = null;
  }
}
