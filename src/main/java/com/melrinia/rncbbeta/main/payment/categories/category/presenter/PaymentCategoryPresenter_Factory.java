/*
 * Dagger factory that builds PaymentCategoryPresenter through its no-argument constructor;
 * create() returns one shared factory.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.presenter;

import dagger.internal.Factory;

public final class PaymentCategoryPresenter_Factory implements Factory<PaymentCategoryPresenter> {
  @Override
  public PaymentCategoryPresenter get() {
    return newInstance();
  }

  public static PaymentCategoryPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCategoryPresenter newInstance() {
    return new PaymentCategoryPresenter();
  }

  /**
   * Java initialises this holder only on first use, so the shared factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final PaymentCategoryPresenter_Factory INSTANCE = new PaymentCategoryPresenter_Factory();
  }
}
