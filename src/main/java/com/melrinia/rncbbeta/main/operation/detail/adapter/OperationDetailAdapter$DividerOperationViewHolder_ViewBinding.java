/*
 * Binds the single title view of a divider row into DividerOperationViewHolder and nulls it on
 * unbind, which may run only once per binding.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationDetailAdapter$DividerOperationViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.DividerOperationViewHolder target;

  @UiThread
  public OperationDetailAdapter$DividerOperationViewHolder_ViewBinding(
      OperationDetailAdapter.DividerOperationViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if the row has no view with this id or that view
    // is not a TextView.
    target.tvDividerTitle = Utils.findRequiredViewAsType(source, R.id.tv_divider_title, "field 'tvDividerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailAdapter.DividerOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDividerTitle = null;
  }
}
