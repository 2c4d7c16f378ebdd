/*
 * Dagger factory for KibCodePresenter. create returns one shared factory kept in a lazily
 * initialised holder class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter;

import dagger.internal.Factory;

public final class KibCodePresenter_Factory implements Factory<KibCodePresenter> {
  @Override
  public KibCodePresenter get() {
    return newInstance();
  }

  public static KibCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KibCodePresenter newInstance() {
    return new KibCodePresenter();
  }

  private static final class InstanceHolder {
    private static final KibCodePresenter_Factory INSTANCE = new KibCodePresenter_Factory();
  }
}
