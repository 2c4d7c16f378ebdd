/*
 * Binds the fragment's list view: the constructor looks up rv_transfers in the given root view and
 * stores it as a RecyclerView, and unbind clears that field.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectTransferTypeFragment_ViewBinding implements Unbinder {
  private SelectTransferTypeFragment target;

  @UiThread
  public SelectTransferTypeFragment_ViewBinding(SelectTransferTypeFragment target, View source) {
    this.target = target;

    target.rvTransfers = Utils.findRequiredViewAsType(source, R.id.rv_transfers, "field 'rvTransfers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTransferTypeFragment target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransfers = null;
  }
}
