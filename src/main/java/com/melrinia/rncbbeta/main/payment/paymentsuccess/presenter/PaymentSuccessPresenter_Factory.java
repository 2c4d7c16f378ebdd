/*
 * Supplies presenters for injection. create hands out one shared factory, built when
 * InstanceHolder is first loaded, and each get builds a new presenter with no dependencies.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter;

import dagger.internal.Factory;

public final class PaymentSuccessPresenter_Factory implements Factory<PaymentSuccessPresenter> {
  @Override
  public PaymentSuccessPresenter get() {
    return newInstance();
  }

  public static PaymentSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSuccessPresenter newInstance() {
    return new PaymentSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final PaymentSuccessPresenter_Factory INSTANCE = new PaymentSuccessPresenter_Factory();
  }
}
