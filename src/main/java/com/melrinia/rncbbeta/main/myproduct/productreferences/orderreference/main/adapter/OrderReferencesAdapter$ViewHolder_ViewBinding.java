/*
 * Binds the three views of a reference row into a holder's fields and clears them again. The
 * constructor looks up each view by id inside the row and fails if one is missing or has another
 * type. unbind sets the fields back to null.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class OrderReferencesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderReferencesAdapter.ViewHolder target;

  @UiThread
  public OrderReferencesAdapter$ViewHolder_ViewBinding(OrderReferencesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_description, "field 'tvOrderDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReferencesAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second call throws because the target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderIcon = null;
    target.tvOrderName = null;
    target.tvOrderDescription = null;
  }
}
