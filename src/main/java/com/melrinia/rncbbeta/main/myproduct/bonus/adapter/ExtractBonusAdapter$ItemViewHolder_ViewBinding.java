/*
 * Binds the ten view fields of ExtractBonusAdapter.ItemViewHolder to their views in a row layout
 * and clears them again on unbind. Unlike the header binding, it installs no listeners, because
 * the holder sets its own row click listener. unbind therefore only has to null fields.
 */
package com.melrinia.rncbbeta.main.myproduct.bonus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ExtractBonusAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private ExtractBonusAdapter.ItemViewHolder target;

  /**
   * Main-thread only. Every lookup is required, so construction throws with the quoted field name
   * if the row layout lacks any of these ids or holds a view of another type.
   */
  @UiThread
  public ExtractBonusAdapter$ItemViewHolder_ViewBinding(ExtractBonusAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivOperationStatus = Utils.findRequiredViewAsType(source, R.id.iv_operation_status, "field 'ivOperationStatus'", ImageView.class);
    target.tvOperationDate = Utils.findRequiredViewAsType(source, R.id.tv_operation_date, "field 'tvOperationDate'", TextView.class);
    target.tvOperationTime = Utils.findRequiredViewAsType(source, R.id.tv_operation_time, "field 'tvOperationTime'", TextView.class);
    target.llOperationDate = Utils.findRequiredViewAsType(source, R.id.ll_operation_date, "field 'llOperationDate'", LinearLayout.class);
    target.ivOperationDivider = Utils.findRequiredViewAsType(source, R.id.iv_operation_divider, "field 'ivOperationDivider'", ImageView.class);
    target.tvOperationTitle = Utils.findRequiredViewAsType(source, R.id.tv_operation_title, "field 'tvOperationTitle'", TextView.class);
    target.tvOperationBalance = Utils.findRequiredViewAsType(source, R.id.tv_operation_balance, "field 'tvOperationBalance'", TextView.class);
    target.tvOperationBalanceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_operation_balance_currency, "field 'tvOperationBalanceCurrency'", TextView.class);
    target.llOperationBalance = Utils.findRequiredViewAsType(source, R.id.ll_operation_balance, "field 'llOperationBalance'", LinearLayout.class);
    target.tvOperationStatus = Utils.findRequiredViewAsType(source, R.id.tv_operation_status, "field 'tvOperationStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A second call finds
    // null and throws IllegalStateException.
    ExtractBonusAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOperationStatus = null;
    target.tvOperationDate = null;
    target.tvOperationTime = null;
    target.llOperationDate = null;
    target.ivOperationDivider = null;
    target.tvOperationTitle = null;
    target.tvOperationBalance = null;
    target.tvOperationBalanceCurrency = null;
    target.llOperationBalance = null;
    target.tvOperationStatus = null;
  }
}
