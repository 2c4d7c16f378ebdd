/*
 * Wires a MyInvoicesAdapter row holder to its layout. The constructor looks up three required
 * views by id in the row and stores them in the holder's fields. Unbind later sets those fields
 * back to null, so the holder no longer references the row views.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class MyInvoicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInvoicesAdapter.ViewHolder target;

  @UiThread
  public MyInvoicesAdapter$ViewHolder_ViewBinding(MyInvoicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSubscriptionIcon = Utils.findRequiredViewAsType(source, R.id.iv_subscription_icon, "field 'ivSubscriptionIcon'", ImageView.class);
    target.tvSubscriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscription_title, "field 'tvSubscriptionTitle'", TextView.class);
    target.tvSubscriptionCount = Utils.findRequiredViewAsType(source, R.id.tv_subscription_count, "field 'tvSubscriptionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoicesAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubscriptionIcon = null;
    target.tvSubscriptionTitle = null;
    target.tvSubscriptionCount = null;
  }
}
