/*
 * Dagger factory for the presenter. It needs no dependencies, so get and newInstance each build a
 * new presenter, while create returns a single shared factory held by a lazily loaded holder
 * class.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.presenter;

import dagger.internal.Factory;

public final class CloseAccountPresenter_Factory implements Factory<CloseAccountPresenter> {
  @Override
  public CloseAccountPresenter get() {
    return newInstance();
  }

  public static CloseAccountPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseAccountPresenter newInstance() {
    return new CloseAccountPresenter();
  }

  private static final class InstanceHolder {
    private static final CloseAccountPresenter_Factory INSTANCE = new CloseAccountPresenter_Factory();
  }
}
