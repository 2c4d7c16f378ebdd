/*
 * Dagger factory for SettingsSecurityPresenter. create returns one shared factory, built on first
 * use through its holder class, while get makes a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.userprofile.security.presenter;

import dagger.internal.Factory;

public final class SettingsSecurityPresenter_Factory implements Factory<SettingsSecurityPresenter> {
  @Override
  public SettingsSecurityPresenter get() {
    return newInstance();
  }

  public static SettingsSecurityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsSecurityPresenter newInstance() {
    return new SettingsSecurityPresenter();
  }

  private static final class InstanceHolder {
    private static final SettingsSecurityPresenter_Factory INSTANCE = new SettingsSecurityPresenter_Factory();
  }
}
