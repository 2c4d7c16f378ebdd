/*
 * Dagger factory that builds a new presenter on each get() through the no-arg constructor, while
 * the factory itself is one shared instance.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter;

import dagger.internal.Factory;

public final class CreditDetailPresenter_Factory implements Factory<CreditDetailPresenter> {
  @Override
  public CreditDetailPresenter get() {
    return newInstance();
  }

  /**
   * The same factory is returned every time, created on first use through the holder class.
   */
  public static CreditDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditDetailPresenter newInstance() {
    return new CreditDetailPresenter();
  }

  /**
   * Class loading makes the single instance appear lazily and once.
   */
  private static final class InstanceHolder {
    private static final CreditDetailPresenter_Factory INSTANCE = new CreditDetailPresenter_Factory();
  }
}
