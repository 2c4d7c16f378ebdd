/*
 * Dagger factory for AttachDeviceMainPresenter that builds each instance with the no-argument
 * constructor. create() returns one shared factory, held in a nested class so it is built on first
 * use.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter;

import dagger.internal.Factory;

public final class AttachDeviceMainPresenter_Factory implements Factory<AttachDeviceMainPresenter> {
  @Override
  public AttachDeviceMainPresenter get() {
    return newInstance();
  }

  public static AttachDeviceMainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachDeviceMainPresenter newInstance() {
    return new AttachDeviceMainPresenter();
  }

  private static final class InstanceHolder {
    private static final AttachDeviceMainPresenter_Factory INSTANCE = new AttachDeviceMainPresenter_Factory();
  }
}
