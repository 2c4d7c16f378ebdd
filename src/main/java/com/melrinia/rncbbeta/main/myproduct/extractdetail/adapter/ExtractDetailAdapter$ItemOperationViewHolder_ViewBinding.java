/*
 * Connects an ItemOperationViewHolder to the title text, value text and details container of a
 * plain title and value row, and clears them on unbind through ButterKnife's Unbinder contract.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractDetailAdapter$ItemOperationViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.ItemOperationViewHolder target;

  @UiThread
  public ExtractDetailAdapter$ItemOperationViewHolder_ViewBinding(
      ExtractDetailAdapter.ItemOperationViewHolder target, View source) {
    this.target = target;

    // The adapter writes only the title and value fields, from OperationDetailData.getTitle and
    // getValue. All three lookups still throw while the holder is built if the layout lacks the id
    // or holds another view class.
    target.tvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_operation_title, "field 'tvOperationTitle'", TextView.class);
    target.tvOperationValue = Utils.findRequiredViewAsType(source, R.id.tv_operation_value, "field 'tvOperationValue'", TextView.class);
    target.llOperationDetails = Utils.findRequiredViewAsType(source, R.id.ll_operation_details, "field 'llOperationDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.ItemOperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperationTitle = null;
    target.tvOperationValue = null;
    target.llOperationDetails = null;
  }
}
