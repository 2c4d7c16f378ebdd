/*
 * Supplies presenter instances for dependency injection: create() returns one shared factory,
 * created lazily by the nested holder, and every get() or newInstance() call builds a new
 * presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter;

import dagger.internal.Factory;

public final class AttachChildDeviceMainPresenter_Factory implements Factory<AttachChildDeviceMainPresenter> {
  @Override
  public AttachChildDeviceMainPresenter get() {
    return newInstance();
  }

  public static AttachChildDeviceMainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachChildDeviceMainPresenter newInstance() {
    return new AttachChildDeviceMainPresenter();
  }

  private static final class InstanceHolder {
    private static final AttachChildDeviceMainPresenter_Factory INSTANCE = new AttachChildDeviceMainPresenter_Factory();
  }
}
