/*
 * Finds the open-account button in the item view and stores it in the OpenAccountHolder's
 * btnOpenAccount field. unbind() clears that field and throws if it is called again after the
 * holder was released.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DebitWithAccountAdapter$OpenAccountHolder_ViewBinding implements Unbinder {
  private DebitWithAccountAdapter.OpenAccountHolder target;

  @UiThread
  public DebitWithAccountAdapter$OpenAccountHolder_ViewBinding(
      DebitWithAccountAdapter.OpenAccountHolder target, View source) {
    this.target = target;

    target.btnOpenAccount = Utils.findRequiredViewAsType(source, R.id.btn_open_account, "field 'btnOpenAccount'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitWithAccountAdapter.OpenAccountHolder target = this.target;
    // target doubles as the released flag, so only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenAccount = null;
  }
}
