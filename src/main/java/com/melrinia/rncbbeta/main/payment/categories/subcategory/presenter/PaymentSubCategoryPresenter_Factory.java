/*
 * Supplies presenters for Dagger. create returns one shared factory object, and each get call on
 * it builds a fresh presenter.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter;

import dagger.internal.Factory;

public final class PaymentSubCategoryPresenter_Factory implements Factory<PaymentSubCategoryPresenter> {
  @Override
  public PaymentSubCategoryPresenter get() {
    return newInstance();
  }

  public static PaymentSubCategoryPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSubCategoryPresenter newInstance() {
    return new PaymentSubCategoryPresenter();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE; JVM
   * class initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PaymentSubCategoryPresenter_Factory INSTANCE = new PaymentSubCategoryPresenter_Factory();
  }
}
