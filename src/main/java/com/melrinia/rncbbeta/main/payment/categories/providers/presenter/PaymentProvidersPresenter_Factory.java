/*
 * Supplies presenter instances for dependency injection; each get call builds a new presenter,
 * while the factory itself is one lazily created instance.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.presenter;

import dagger.internal.Factory;

public final class PaymentProvidersPresenter_Factory
    implements Factory<PaymentProvidersPresenter> {
  @Override
  public PaymentProvidersPresenter get() {
    return newInstance();
  }

  public static PaymentProvidersPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentProvidersPresenter newInstance() {
    return new PaymentProvidersPresenter();
  }

  /**
   * The holder class defers creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final PaymentProvidersPresenter_Factory INSTANCE = new PaymentProvidersPresenter_Factory();
  }
}
