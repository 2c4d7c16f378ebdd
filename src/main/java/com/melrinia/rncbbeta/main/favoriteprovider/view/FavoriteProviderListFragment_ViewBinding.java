/*
 * Binds the three view fields of FavoriteProviderListFragment to views inside a given root, and
 * clears them again on unbind. The binding keeps its target until unbind, which nulls both that
 * reference and the three fields.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class FavoriteProviderListFragment_ViewBinding implements Unbinder {
  private FavoriteProviderListFragment target;

  @UiThread
  public FavoriteProviderListFragment_ViewBinding(final FavoriteProviderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is used in that error message.
    target.rvFavoriteProviderList = Utils.findRequiredViewAsType(source, R.id.rv_favorite_provider_list, "field 'rvFavoriteProviderList'", RecyclerView.class);
    target.tvFavoriteProviderEmpty = Utils.findRequiredViewAsType(source, R.id.tv_favorite_provider_empty, "field 'tvFavoriteProviderEmpty'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind throws rather than running twice.
    FavoriteProviderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavoriteProviderList = null;
    target.tvFavoriteProviderEmpty = null;
    target.pvLoad = null;
  }
}
