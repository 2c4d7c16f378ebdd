package com.melrinia.rncbbeta.main.requestmoney.main.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new presenter, sharing is left to the scope.
 */
public final class RequestMoneyMainPresenter_Factory implements Factory<RequestMoneyMainPresenter> {
  @Override
  public RequestMoneyMainPresenter get() {
    return newInstance();
  }

  public static RequestMoneyMainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestMoneyMainPresenter newInstance() {
    return new RequestMoneyMainPresenter();
  }

  private static final class InstanceHolder {
    private static final RequestMoneyMainPresenter_Factory INSTANCE = new RequestMoneyMainPresenter_Factory();
  }
}
