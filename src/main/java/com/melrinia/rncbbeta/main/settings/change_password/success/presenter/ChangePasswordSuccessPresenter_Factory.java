/*
 * Dagger factory for the password-change success presenter: get and newInstance call the
 * no-argument constructor each time, and create returns a single factory.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.presenter;

import dagger.internal.Factory;

public final class ChangePasswordSuccessPresenter_Factory implements Factory<ChangePasswordSuccessPresenter> {
  @Override
  public ChangePasswordSuccessPresenter get() {
    return newInstance();
  }

  public static ChangePasswordSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordSuccessPresenter newInstance() {
    return new ChangePasswordSuccessPresenter();
  }

  /**
   * Holds the factory so it is built lazily, on the first create.
   */
  private static final class InstanceHolder {
    private static final ChangePasswordSuccessPresenter_Factory INSTANCE = new ChangePasswordSuccessPresenter_Factory();
  }
}
