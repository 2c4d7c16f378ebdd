/*
 * Connects a CategoryOperationViewHolder to the icon, value text and details container of its row,
 * and releases them again on unbind through ButterKnife's Unbinder contract.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractDetailAdapter$CategoryOperationViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.CategoryOperationViewHolder target;

  @UiThread
  public ExtractDetailAdapter$CategoryOperationViewHolder_ViewBinding(
      ExtractDetailAdapter.CategoryOperationViewHolder target, View source) {
    this.target = target;

    // The item holder also binds the ids tv_operation_value and ll_operation_details, but each
    // lookup searches only the view tree of the source row passed in here.
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvOperationValue = Utils.findRequiredViewAsType(source, R.id.tv_operation_value, "field 'tvOperationValue'", TextView.class);
    target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.CategoryOperationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once; this.target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategory = null;
    target.tvOperationValue = null;
    target.llOperationDetails = null;
  }
}
