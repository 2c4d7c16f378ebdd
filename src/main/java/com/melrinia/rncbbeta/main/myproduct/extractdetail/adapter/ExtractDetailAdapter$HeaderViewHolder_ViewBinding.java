/*
 * Connects a HeaderViewHolder to the status icon, the status text and the cancel-status text and
 * container of the header row, then releases them on unbind through ButterKnife's Unbinder
 * contract. Construction must come before unbind, and unbind may run only once.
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

public class ExtractDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExtractDetailAdapter.HeaderViewHolder target;

  @UiThread
  public ExtractDetailAdapter$HeaderViewHolder_ViewBinding(ExtractDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.ivOperationStatus = Utils.findRequiredViewAsType(source, R.id.iv_operation_status, "field 'ivOperationStatus'", ImageView.class);
    target.tvOperationStatus = Utils.findRequiredViewAsType(source, R.id.tv_operation_status, "field 'tvOperationStatus'", TextView.class);
    target.tvOperationCancelStatus = Utils.findRequiredViewAsType(source, R.id.tv_operation_cancel_status, "field 'tvOperationCancelStatus'", TextView.class);
    // The cancel-status container is bound as a LinearLayout, separately from the cancel-status
    // text. The adapter hides this container in every header it fills, so a failed lookup here
    // stops the row before any status is drawn.
    target.llOperationCancelStatus = Utils.findRequiredViewAsType(source, R.id.ll_operation_cancel_status, "field 'llOperationCancelStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperationStatus = null;
    target.tvOperationStatus = null;
    target.tvOperationCancelStatus = null;
    target.llOperationCancelStatus = null;
  }
}
