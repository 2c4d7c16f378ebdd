/*
 * Dagger factory for the presenter. create returns one shared factory, held in a holder class that
 * is loaded lazily. get and newInstance build a new presenter on every call, and the factory keeps
 * no instance.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.presenter;

import dagger.internal.Factory;

public final class MoneySendSuccessNewPresenter_Factory implements Factory<MoneySendSuccessNewPresenter> {
  @Override
  public MoneySendSuccessNewPresenter get() {
    return newInstance();
  }

  public static MoneySendSuccessNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneySendSuccessNewPresenter newInstance() {
    return new MoneySendSuccessNewPresenter();
  }

  private static final class InstanceHolder {
    private static final MoneySendSuccessNewPresenter_Factory INSTANCE = new MoneySendSuccessNewPresenter_Factory();
  }
}
