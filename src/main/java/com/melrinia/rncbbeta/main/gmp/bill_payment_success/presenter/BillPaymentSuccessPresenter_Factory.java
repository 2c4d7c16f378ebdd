/*
 * Supplies presenters to the injector. Each get call builds a new BillPaymentSuccessPresenter,
 * while create hands out one shared factory held in a nested class that is initialized on first
 * use.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter;

import dagger.internal.Factory;

public final class BillPaymentSuccessPresenter_Factory implements Factory<BillPaymentSuccessPresenter> {
  @Override
  public BillPaymentSuccessPresenter get() {
    return newInstance();
  }

  public static BillPaymentSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillPaymentSuccessPresenter newInstance() {
    return new BillPaymentSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final BillPaymentSuccessPresenter_Factory INSTANCE = new BillPaymentSuccessPresenter_Factory();
  }
}
