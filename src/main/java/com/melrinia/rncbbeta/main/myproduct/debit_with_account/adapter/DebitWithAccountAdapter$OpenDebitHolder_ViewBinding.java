/*
 * Finds the open-debit button in the item view and stores it in the OpenDebitHolder's btnOpenDebit
 * field. unbind() clears that field and throws if it is called again after the holder was
 * released.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class DebitWithAccountAdapter$OpenDebitHolder_ViewBinding implements Unbinder {
  private DebitWithAccountAdapter.OpenDebitHolder target;

  @UiThread
  public DebitWithAccountAdapter$OpenDebitHolder_ViewBinding(
      DebitWithAccountAdapter.OpenDebitHolder target, View source) {
    this.target = target;

    target.btnOpenDebit = Utils.findRequiredViewAsType(source, R.id.btn_open_debit, "field 'btnOpenDebit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitWithAccountAdapter.OpenDebitHolder target = this.target;
    // target doubles as the released flag, so only the first unbind() succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenDebit = null;
  }
}
