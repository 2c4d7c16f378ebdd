/*
 * Supplies PinCodePresenter instances for Dagger. One shared factory object is created lazily by
 * the holder class, and each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter;

import dagger.internal.Factory;

public final class PinCodePresenter_Factory implements Factory<PinCodePresenter> {
  @Override
  public PinCodePresenter get() {
    return newInstance();
  }

  public static PinCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinCodePresenter newInstance() {
    return new PinCodePresenter();
  }

  private static final class InstanceHolder {
    private static final PinCodePresenter_Factory INSTANCE = new PinCodePresenter_Factory();
  }
}
