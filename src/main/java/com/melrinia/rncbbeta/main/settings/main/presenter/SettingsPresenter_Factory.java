/*
 * Dagger factory for the settings presenter: every get or newInstance returns a fresh instance,
 * and create always hands back the one factory held in InstanceHolder.
 */
package com.melrinia.rncbbeta.main.settings.main.presenter;

import dagger.internal.Factory;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter get() {
    return newInstance();
  }

  public static SettingsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }

  private static final class InstanceHolder {
    private static final SettingsPresenter_Factory INSTANCE = new SettingsPresenter_Factory();
  }
}
