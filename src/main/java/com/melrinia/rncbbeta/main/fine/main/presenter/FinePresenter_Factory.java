/*
 * Dagger Factory for FinePresenter: create() returns one shared factory, and get() or
 * newInstance() build a new presenter with each call.
 */
package com.melrinia.rncbbeta.main.fine.main.presenter;

import dagger.internal.Factory;

public final class FinePresenter_Factory implements Factory<FinePresenter> {
  public static FinePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinePresenter newInstance() {
    return new FinePresenter();
  }

  @Override
  public FinePresenter get() {
    return newInstance();
  }

  /**
   * Holder class, so the shared factory is built only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final FinePresenter_Factory INSTANCE = new FinePresenter_Factory();
  }
}
