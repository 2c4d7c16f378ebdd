/*
 * Connects an operation row's holder to its views. The constructor finds each required view under
 * the row's root and stores it in the holder's fields, and unbind later clears the same fields, so
 * both must list the same ten fields.
 */
package com.melrinia.rncbbeta.main.operation.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OperationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run, which is how a repeat call is detected.
   */
  private OperationListAdapter.ViewHolder target;

  @UiThread
  public OperationListAdapter$ViewHolder_ViewBinding(OperationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the named type; the quoted field text is used in that message.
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
    // Target is read and nulled before the fields are cleared, so a second unbind fails fast
    // instead of clearing a holder that was already released.
    OperationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the holder from holding the row's views alive after
    // unbinding.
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
