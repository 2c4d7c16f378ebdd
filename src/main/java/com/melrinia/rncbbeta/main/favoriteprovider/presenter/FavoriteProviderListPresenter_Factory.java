/*
 * Dagger factory for FavoriteProviderListPresenter. The presenter takes no constructor arguments,
 * so get builds a new instance on each call, while create hands out one shared factory held in a
 * lazily loaded holder class.
 */
package com.melrinia.rncbbeta.main.favoriteprovider.presenter;

import dagger.internal.Factory;

public final class FavoriteProviderListPresenter_Factory implements Factory<FavoriteProviderListPresenter> {
  @Override
  public FavoriteProviderListPresenter get() {
    return newInstance();
  }

  public static FavoriteProviderListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteProviderListPresenter newInstance() {
    return new FavoriteProviderListPresenter();
  }

  private static final class InstanceHolder {
    private static final FavoriteProviderListPresenter_Factory INSTANCE = new FavoriteProviderListPresenter_Factory();
  }
}
