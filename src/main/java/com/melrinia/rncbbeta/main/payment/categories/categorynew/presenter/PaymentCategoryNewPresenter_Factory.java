/*
 * Dagger factory for the presenter. get makes a new presenter on every call, while create returns
 * one shared factory built lazily through the holder class.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter;

import dagger.internal.Factory;

public final class PaymentCategoryNewPresenter_Factory
    implements Factory<PaymentCategoryNewPresenter> {

  @Override
  public PaymentCategoryNewPresenter get() {
    return newInstance();
  }

  public static PaymentCategoryNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCategoryNewPresenter newInstance() {
    return new PaymentCategoryNewPresenter();
  }

  private static final class InstanceHolder {
    static final PaymentCategoryNewPresenter_Factory INSTANCE = new PaymentCategoryNewPresenter_Factory();
  }
}
