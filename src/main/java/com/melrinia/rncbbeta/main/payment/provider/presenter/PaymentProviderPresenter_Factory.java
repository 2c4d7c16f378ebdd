/*
 * Supplies PaymentProviderPresenter instances for injection. get and newInstance each build a new
 * presenter, while create returns one shared factory object.
 */
package com.melrinia.rncbbeta.main.payment.provider.presenter;

import dagger.internal.Factory;

public final class PaymentProviderPresenter_Factory implements Factory<PaymentProviderPresenter> {
  @Override
  public PaymentProviderPresenter get() {
    return newInstance();
  }

  public static PaymentProviderPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentProviderPresenter newInstance() {
    return new PaymentProviderPresenter();
  }

  /**
   * The shared factory is built the first time create is called.
   */
  private static final class InstanceHolder {
    private static final PaymentProviderPresenter_Factory INSTANCE = new PaymentProviderPresenter_Factory();
  }
}
