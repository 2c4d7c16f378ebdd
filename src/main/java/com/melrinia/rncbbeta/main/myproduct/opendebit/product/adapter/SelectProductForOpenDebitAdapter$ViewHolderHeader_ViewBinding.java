/*
 * Fills the group header holder's title text field from the row view through ButterKnife.bind,
 * failing if the id is missing. unbind clears the field again.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.product.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class SelectProductForOpenDebitAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private SelectProductForOpenDebitAdapter.ViewHolderHeader target;

  @UiThread
  public SelectProductForOpenDebitAdapter$ViewHolderHeader_ViewBinding(
      SelectProductForOpenDebitAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductForOpenDebitAdapter.ViewHolderHeader target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
  }
}
