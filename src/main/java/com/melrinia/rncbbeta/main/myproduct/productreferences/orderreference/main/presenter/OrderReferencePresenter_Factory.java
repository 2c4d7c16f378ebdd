/*
 * Provides presenters for dependency injection. One shared factory instance, held lazily in a
 * nested holder class, returns a new OrderReferencePresenter on every get.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter;

import dagger.internal.Factory;

public final class OrderReferencePresenter_Factory implements Factory<OrderReferencePresenter> {
  @Override
  public OrderReferencePresenter get() {
    return newInstance();
  }

  public static OrderReferencePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReferencePresenter newInstance() {
    return new OrderReferencePresenter();
  }

  private static final class InstanceHolder {
    private static final OrderReferencePresenter_Factory INSTANCE = new OrderReferencePresenter_Factory();
  }
}
