/*
 * Supplies ForgetPasswordPresenter instances for injection. get and newInstance build a new
 * presenter on every call, while create hands out one shared factory.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter;

import dagger.internal.Factory;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  @Override
  public ForgetPasswordPresenter get() {
    return newInstance();
  }

  public static ForgetPasswordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgetPasswordPresenter newInstance() {
    return new ForgetPasswordPresenter();
  }

  /**
   * The nested holder class is only initialised when create first reads INSTANCE, so the shared
   * factory is built lazily and once. The JVM's class initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final ForgetPasswordPresenter_Factory INSTANCE = new ForgetPasswordPresenter_Factory();
  }
}
