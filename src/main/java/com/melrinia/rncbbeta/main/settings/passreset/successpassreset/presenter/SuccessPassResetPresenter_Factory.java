/*
 * Builds SuccessPassResetPresenter for Dagger through its no-argument constructor. One shared
 * factory is held in a nested holder class that is initialised on first use, while get() returns a
 * new presenter on each call.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter;

import dagger.internal.Factory;

public final class SuccessPassResetPresenter_Factory implements Factory<SuccessPassResetPresenter> {
  @Override
  public SuccessPassResetPresenter get() {
    return newInstance();
  }

  public static SuccessPassResetPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessPassResetPresenter newInstance() {
    return new SuccessPassResetPresenter();
  }

  private static final class InstanceHolder {
    private static final SuccessPassResetPresenter_Factory INSTANCE = new SuccessPassResetPresenter_Factory();
  }
}
