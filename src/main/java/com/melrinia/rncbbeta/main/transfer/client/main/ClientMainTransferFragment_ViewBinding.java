/*
 * Fills the tab layout and pager fields of ClientMainTransferFragment from its root view and
 * clears them again on unbind. A missing id makes the constructor throw. A second unbind call also
 * throws, because the target is already null.
 */
package com.melrinia.rncbbeta.main.transfer.client.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.google.android.material.tabs.TabLayout;

public class ClientMainTransferFragment_ViewBinding implements Unbinder {
  private ClientMainTransferFragment target;

  @UiThread
  public ClientMainTransferFragment_ViewBinding(ClientMainTransferFragment target, View source) {
    this.target = target;

    target.tlTransferClient = Utils.findRequiredViewAsType(source, R.id.tl_transfer_client, "field 'tlTransferClient'", TabLayout.class);
    target.vpTransferClient = Utils.findRequiredViewAsType(source, R.id.vp_transfer_client, "field 'vpTransferClient'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMainTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTransferClient = null;
    target.vpTransferClient = null;
  }
}
