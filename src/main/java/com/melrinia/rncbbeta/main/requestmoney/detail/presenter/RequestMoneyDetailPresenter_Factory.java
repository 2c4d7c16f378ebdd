/*
 * Dagger factory for the presenter: since its constructor takes no arguments, get and newInstance
 * each build a fresh presenter, while create returns one shared factory held in a lazily loaded
 * holder class.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.presenter;

import dagger.internal.Factory;

public final class RequestMoneyDetailPresenter_Factory implements Factory<RequestMoneyDetailPresenter> {
  @Override
  public RequestMoneyDetailPresenter get() {
    return newInstance();
  }

  public static RequestMoneyDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestMoneyDetailPresenter newInstance() {
    return new RequestMoneyDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final RequestMoneyDetailPresenter_Factory INSTANCE = new RequestMoneyDetailPresenter_Factory();
  }
}
