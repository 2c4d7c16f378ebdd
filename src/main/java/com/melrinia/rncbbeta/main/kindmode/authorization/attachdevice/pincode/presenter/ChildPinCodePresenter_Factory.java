/*
 * Supplies ChildPinCodePresenter instances for injection: one shared factory, held in a lazily
 * loaded holder class, builds a new presenter on each get by calling the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter;

import dagger.internal.Factory;

public final class ChildPinCodePresenter_Factory implements Factory<ChildPinCodePresenter> {
  @Override
  public ChildPinCodePresenter get() {
    return newInstance();
  }

  public static ChildPinCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildPinCodePresenter newInstance() {
    return new ChildPinCodePresenter();
  }

  private static final class InstanceHolder {
    private static final ChildPinCodePresenter_Factory INSTANCE = new ChildPinCodePresenter_Factory();
  }
}
