/*
 * Dagger factory for the presenter. create returns one shared factory held in a lazily initialized
 * holder class, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.presenter;

import dagger.internal.Factory;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  @Override
  public ChangePasswordPresenter get() {
    return newInstance();
  }

  public static ChangePasswordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordPresenter newInstance() {
    return new ChangePasswordPresenter();
  }

  private static final class InstanceHolder {
    private static final ChangePasswordPresenter_Factory INSTANCE = new ChangePasswordPresenter_Factory();
  }
}
