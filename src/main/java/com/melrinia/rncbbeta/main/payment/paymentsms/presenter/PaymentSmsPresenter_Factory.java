/*
 * Dagger factory that builds each PaymentSmsPresenter through its no-argument constructor, and
 * hands out one shared factory instance that a nested holder class creates lazily.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.presenter;

import dagger.internal.Factory;

public final class PaymentSmsPresenter_Factory implements Factory<PaymentSmsPresenter> {
  @Override
  public PaymentSmsPresenter get() {
    return newInstance();
  }

  public static PaymentSmsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSmsPresenter newInstance() {
    return new PaymentSmsPresenter();
  }

  private static final class InstanceHolder {
    private static final PaymentSmsPresenter_Factory INSTANCE = new PaymentSmsPresenter_Factory();
  }
}
