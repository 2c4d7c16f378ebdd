/*
 * Dagger factory that builds a new MoneySendNewPresenter on every get(), while create() always
 * returns the single factory held lazily in InstanceHolder.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.presenter;

import dagger.internal.Factory;

public final class MoneySendNewPresenter_Factory implements Factory<MoneySendNewPresenter> {
  @Override
  public MoneySendNewPresenter get() {
    return newInstance();
  }

  public static MoneySendNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoneySendNewPresenter newInstance() {
    return new MoneySendNewPresenter();
  }

  private static final class InstanceHolder {
    private static final MoneySendNewPresenter_Factory INSTANCE = new MoneySendNewPresenter_Factory();
  }
}
