/*
 * Dagger factory for PaymentExecutePresenter. get and newInstance build a new presenter with the
 * no-argument constructor each time. create returns one shared factory, which InstanceHolder
 * builds the first time it is used.
 */
package com.melrinia.rncbbeta.main.payment.paymentexecute.presenter;

import dagger.internal.Factory;

public final class PaymentExecutePresenter_Factory implements Factory<PaymentExecutePresenter> {
  @Override
  public PaymentExecutePresenter get() {
    return newInstance();
  }

  public static PaymentExecutePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentExecutePresenter newInstance() {
    return new PaymentExecutePresenter();
  }

  private static final class InstanceHolder {
    private static final PaymentExecutePresenter_Factory INSTANCE = new PaymentExecutePresenter_Factory();
  }
}
