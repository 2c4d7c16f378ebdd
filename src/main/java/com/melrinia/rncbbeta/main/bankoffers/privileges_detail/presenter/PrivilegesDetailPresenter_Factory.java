/*
 * Supplies presenters for injection. create returns one shared factory, built lazily on first
 * access to the holder class, and each get or newInstance call builds a fresh presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail.presenter;

import dagger.internal.Factory;

public final class PrivilegesDetailPresenter_Factory implements Factory<PrivilegesDetailPresenter> {
  @Override
  public PrivilegesDetailPresenter get() {
    return newInstance();
  }

  public static PrivilegesDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivilegesDetailPresenter newInstance() {
    return new PrivilegesDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final PrivilegesDetailPresenter_Factory INSTANCE = new PrivilegesDetailPresenter_Factory();
  }
}
