/*
 * Supplies AuthorizedPresenter instances for Dagger through the Factory interface. A single shared
 * factory is held lazily in InstanceHolder, and each get builds a new presenter with the
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.main.authorized.presenter;

import dagger.internal.Factory;

public final class AuthorizedPresenter_Factory implements Factory<AuthorizedPresenter> {
  @Override
  public AuthorizedPresenter get() {
    return newInstance();
  }

  public static AuthorizedPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizedPresenter newInstance() {
    return new AuthorizedPresenter();
  }

  private static final class InstanceHolder {
    private static final AuthorizedPresenter_Factory INSTANCE = new AuthorizedPresenter_Factory();
  }
}
