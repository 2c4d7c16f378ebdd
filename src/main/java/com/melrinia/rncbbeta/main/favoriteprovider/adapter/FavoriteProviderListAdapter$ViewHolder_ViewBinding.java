/*
 * Assigns the container, icon and name views of a provider row into
 * FavoriteProviderListAdapter.ViewHolder, and clears them on unbind.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FavoriteProviderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteProviderListAdapter.ViewHolder target;

  @UiThread
  public FavoriteProviderListAdapter$ViewHolder_ViewBinding(FavoriteProviderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the expected type, so a
    // layout mismatch fails as soon as a holder is created.
    target.rlPaymentProviderContainer = Utils.findRequiredViewAsType(source, R.id.rl_payment_provider_container, "field 'rlPaymentProviderContainer'", RelativeLayout.class);
    target.ivProviderIcon = Utils.findRequiredViewAsType(source, R.id.iv_provider_icon, "field 'ivProviderIcon'", SimpleDraweeView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteProviderListAdapter.ViewHolder target = this.target;
    // A second unbind throws. Otherwise the target reference and its three view fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPaymentProviderContainer = null;
    target.ivProviderIcon = null;
    target.tvProviderName = null;
  }
}
