/*
 * Supplies presenters for injection: create returns one shared factory, built by the holder class
 * on first use, while get and newInstance each build a new UinPaymentPresenter with its
 * no-argument constructor.
 */
package com.melrinia.rncbbeta.main.gmp.uin.presenter;

import dagger.internal.Factory;

@SuppressWarnings({"javadoc", "rawtypes", "unchecked"})
public final class UinPaymentPresenter_Factory implements Factory<UinPaymentPresenter> {
  @Override
  public UinPaymentPresenter get() {
    return newInstance();
  }

  public static UinPaymentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UinPaymentPresenter newInstance() {
    return new UinPaymentPresenter();
  }

  private static final class InstanceHolder {
    private static final UinPaymentPresenter_Factory INSTANCE = new UinPaymentPresenter_Factory();
  }
}
