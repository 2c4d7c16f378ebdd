/*
 * Supplies ChildPaymentSuccessPresenter instances to the injector: a single shared factory object
 * builds a new presenter on every get call.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.presenter;

import dagger.internal.Factory;

public final class ChildPaymentSuccessPresenter_Factory implements Factory<ChildPaymentSuccessPresenter> {
  @Override
  public ChildPaymentSuccessPresenter get() {
    return newInstance();
  }

  public static ChildPaymentSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChildPaymentSuccessPresenter newInstance() {
    return new ChildPaymentSuccessPresenter();
  }

  /**
   * Holding the instance in a nested class delays building the factory until create first runs,
   * and class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ChildPaymentSuccessPresenter_Factory INSTANCE = new ChildPaymentSuccessPresenter_Factory();
  }
}
