/*
 * Supplies NotificationSettingsPresenter instances for injection. create returns one shared
 * factory held in a nested holder class, and each get builds a new presenter through the
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.settings.notification.presenter;

import dagger.internal.Factory;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  @Override
  public NotificationSettingsPresenter get() {
    return newInstance();
  }

  public static NotificationSettingsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingsPresenter newInstance() {
    return new NotificationSettingsPresenter();
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsPresenter_Factory INSTANCE = new NotificationSettingsPresenter_Factory();
  }
}
