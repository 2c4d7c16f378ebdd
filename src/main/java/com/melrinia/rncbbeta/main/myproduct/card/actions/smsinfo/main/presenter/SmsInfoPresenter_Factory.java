/*
 * Dagger factory that builds a new SmsInfoPresenter through its no-argument constructor on every
 * get. create returns one shared factory instance, held lazily in InstanceHolder.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter;

import dagger.internal.Factory;

public final class SmsInfoPresenter_Factory implements Factory<SmsInfoPresenter> {
  @Override
  public SmsInfoPresenter get() {
    return newInstance();
  }

  public static SmsInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsInfoPresenter newInstance() {
    return new SmsInfoPresenter();
  }

  private static final class InstanceHolder {
    private static final SmsInfoPresenter_Factory INSTANCE = new SmsInfoPresenter_Factory();
  }
}
