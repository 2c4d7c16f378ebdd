/*
 * Fills the title row holder's single text field from the row view through ButterKnife.bind,
 * failing if the id is missing or the view is not a TextView. unbind clears it again.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductForOpenDebitAdapter$ViewHolderAdapterHeader_ViewBinding implements Unbinder {
  private SelectProductForOpenDebitAdapter.ViewHolderAdapterHeader target;

  @UiThread
  public SelectProductForOpenDebitAdapter$ViewHolderAdapterHeader_ViewBinding(
      SelectProductForOpenDebitAdapter.ViewHolderAdapterHeader target, View source) {
    this.target = target;

    target.tvDialogHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'tvDialogHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductForOpenDebitAdapter.ViewHolderAdapterHeader target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeaderTitle = null;
  }
}
