/*
 * Binds the status icon, the status text, the cancel-reason text and the cancel-reason container
 * of the header into HeaderViewHolder, and nulls them in unbind. The holder stays in target
 * between the two calls. Once unbind has cleared it, a further call throws IllegalStateException
 * instead of doing nothing.
 */
package com.melrinia.rncbbeta.main.operation.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OperationDetailAdapter.HeaderViewHolder target;

  @UiThread
  public OperationDetailAdapter$HeaderViewHolder_ViewBinding(
      OperationDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.ivOperationStatus = Utils.findRequiredViewAsType(source, R.id.iv_operation_status, "field 'ivOperationStatus'", ImageView.class);
    target.tvOperationStatus = Utils.findRequiredViewAsType(source, R.id.tv_operation_status, "field 'tvOperationStatus'", TextView.class);
    target.tvOperationCancelStatus = Utils.findRequiredViewAsType(source, R.id.tv_operation_cancel_status, "field 'tvOperationCancelStatus'", TextView.class);
    // llOperationCancelStatus is the container whose visibility the adapter toggles, while
    // tvOperationCancelStatus receives the reason text; both must exist in the header layout or
    // binding throws.
    target.llOperationCancelStatus = Utils.findRequiredViewAsType(source, R.id.ll_operation_cancel_status, "field 'llOperationCancelStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperationStatus = null;
    target.tvOperationStatus = null;
    target.tvOperationCancelStatus = null;
    target.llOperationCancelStatus = null;
  }
}
