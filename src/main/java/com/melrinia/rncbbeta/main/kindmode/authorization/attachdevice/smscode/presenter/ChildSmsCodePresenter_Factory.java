/*
 * Supplies ChildSmsCodePresenter instances through Dagger's Factory interface. create returns one
 * shared factory kept in a nested holder class, and each get call builds a new presenter with the
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter;

import dagger.internal.Factory;

public final class ChildSmsCodePresenter_Factory implements Factory<ChildSmsCodePresenter> {
  @Override
  public ChildSmsCodePresenter get() {
    return newInstance();
  }

  public static ChildSmsCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildSmsCodePresenter newInstance() {
    return new ChildSmsCodePresenter();
  }

  private static final class InstanceHolder {
    private static final ChildSmsCodePresenter_Factory INSTANCE = new ChildSmsCodePresenter_Factory();
  }
}
