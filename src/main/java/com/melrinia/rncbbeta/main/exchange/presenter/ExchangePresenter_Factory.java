/*
 * Supplies ExchangePresenter instances for dependency injection, making a new presenter on each
 * get().
 */
package com.melrinia.rncbbeta.main.exchange.presenter;

import dagger.internal.Factory;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  /**
   * The holder class creates the single factory instance lazily, the first time create() touches
   * it.
   */
  private static final class InstanceHolder {
    private static final ExchangePresenter_Factory INSTANCE = new ExchangePresenter_Factory();
  }

  public static ExchangePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExchangePresenter newInstance() {
    return new ExchangePresenter();
  }

  @Override
  public ExchangePresenter get() {
    return newInstance();
  }
}
