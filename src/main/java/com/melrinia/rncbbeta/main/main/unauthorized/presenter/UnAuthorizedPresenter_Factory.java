/*
 * Supplies UnAuthorizedPresenter instances through Dagger's Factory interface. create returns one
 * shared factory, built lazily by the holder class, while get and newInstance build a new
 * presenter on every call.
 */
package com.melrinia.rncbbeta.main.main.unauthorized.presenter;

import dagger.internal.Factory;

public final class UnAuthorizedPresenter_Factory implements Factory<UnAuthorizedPresenter> {
  @Override
  public UnAuthorizedPresenter get() {
    return newInstance();
  }

  public static UnAuthorizedPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnAuthorizedPresenter newInstance() {
    return new UnAuthorizedPresenter();
  }

  private static final class InstanceHolder {
    private static final UnAuthorizedPresenter_Factory INSTANCE = new UnAuthorizedPresenter_Factory();
  }
}
