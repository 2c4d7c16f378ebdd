/*
 * Supplies RequestMoneyListPresenter for injection: create returns one shared factory held in
 * InstanceHolder, and get and newInstance each build a new presenter with its no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.presenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestMoneyListPresenter_Factory implements Factory<RequestMoneyListPresenter> {
  @Override
  public RequestMoneyListPresenter get() {
    return newInstance();
  }

  public static RequestMoneyListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestMoneyListPresenter newInstance() {
    return new RequestMoneyListPresenter();
  }

  private static final class InstanceHolder {
    private static final RequestMoneyListPresenter_Factory INSTANCE = new RequestMoneyListPresenter_Factory();
  }
}
