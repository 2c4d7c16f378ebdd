/*
 * Binds OpenVirtualCardFragment's open button to its view for ButterKnife and clears it again. The
 * constructor looks up the button, which is required, by its id in the given root view. unbind
 * clears the target and the field.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OpenVirtualCardFragment_ViewBinding implements Unbinder {
  private OpenVirtualCardFragment target;

  @UiThread
  public OpenVirtualCardFragment_ViewBinding(OpenVirtualCardFragment target, View source) {
    this.target = target;

    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_fragment_open_virtual_card_open, "field 'btnOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVirtualCardFragment target = this.target;
    // A second unbind call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpen = null;
  }
}
