/*
 * Dagger factory for SmsCodePresenter, which has no dependencies. create returns one shared
 * factory held in InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter;

import dagger.internal.Factory;

public final class SmsCodePresenter_Factory implements Factory<SmsCodePresenter> {
  @Override
  public SmsCodePresenter get() {
    return newInstance();
  }

  public static SmsCodePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsCodePresenter newInstance() {
    return new SmsCodePresenter();
  }

  private static final class InstanceHolder {
    private static final SmsCodePresenter_Factory INSTANCE = new SmsCodePresenter_Factory();
  }
}
