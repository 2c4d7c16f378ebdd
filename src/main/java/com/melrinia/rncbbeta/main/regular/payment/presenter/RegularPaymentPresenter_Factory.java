/*
 * Creates RegularPaymentPresenter instances for Dagger: get builds a new presenter on every call,
 * while create returns one shared factory, initialized lazily on first use through the holder
 * class.
 */
package com.melrinia.rncbbeta.main.regular.payment.presenter;

import dagger.internal.Factory;

public final class RegularPaymentPresenter_Factory implements Factory<RegularPaymentPresenter> {
  @Override
  public RegularPaymentPresenter get() {
    return newInstance();
  }

  public static RegularPaymentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegularPaymentPresenter newInstance() {
    return new RegularPaymentPresenter();
  }

  private static final class InstanceHolder {
    private static final RegularPaymentPresenter_Factory INSTANCE = new RegularPaymentPresenter_Factory();
  }
}
