/*
 * Wires a MySubscriptionsAdapter row holder to its layout. The constructor finds the icon, title
 * and delete icon by id in the row and stores them in the holder's fields. Unbind sets those
 * fields back to null.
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

public class MySubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySubscriptionsAdapter.ViewHolder target;

  @UiThread
  public MySubscriptionsAdapter$ViewHolder_ViewBinding(MySubscriptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids fails here at construction
    // instead of leaving a null field.
    target.ivSubscriptionIcon = Utils.findRequiredViewAsType(source, R.id.iv_subscription_icon, "field 'ivSubscriptionIcon'", ImageView.class);
    target.tvSubscriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscription_title, "field 'tvSubscriptionTitle'", TextView.class);
    target.ivDeleteSubscription = Utils.findRequiredViewAsType(source, R.id.iv_delete_subscription, "field 'ivDeleteSubscription'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscriptionsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubscriptionIcon = null;
    target.tvSubscriptionTitle = null;
    target.ivDeleteSubscription = null;
  }
}
