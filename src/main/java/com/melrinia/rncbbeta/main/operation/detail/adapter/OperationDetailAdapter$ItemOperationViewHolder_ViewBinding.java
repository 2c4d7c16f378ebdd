/*
 * Binds the title, value and details-container views of a plain detail row into
 * ItemOperationViewHolder, and releases them on unbind, which throws if the binding was already
 * cleared.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationDetailAdapter$ItemOperationViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.ItemOperationViewHolder target;

  @UiThread
  public OperationDetailAdapter$ItemOperationViewHolder_ViewBinding(
      OperationDetailAdapter.ItemOperationViewHolder target, View source) {
    this.target = target;

    target.tvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_operation_title, "field 'tvOperationTitle'", TextView.class);
    target.tvOperationValue = Utils.findRequiredViewAsType(source, R.id.tv_operation_value, "field 'tvOperationValue'", TextView.class);
    // The date row binding looks up the same id ll_operation_details; each lookup searches only
    // the source view passed in, so the two kinds of row get separate containers.
    target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailAdapter.ItemOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperationTitle = null;
    target.tvOperationValue = null;
    target.llOperationDetails = null;
  }
}
