/*
 * Supplies success-screen presenters for injection: create() returns one shared factory kept in a
 * nested holder class that is loaded only on first use, and each get() or newInstance() call
 * builds a new presenter with the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter;

import dagger.internal.Factory;

public final class OrderReferenceSuccessPresenter_Factory
        implements Factory<OrderReferenceSuccessPresenter> {
  @Override
  public OrderReferenceSuccessPresenter get() {
    return newInstance();
  }

  public static OrderReferenceSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReferenceSuccessPresenter newInstance() {
    return new OrderReferenceSuccessPresenter();
  }

  private static final class InstanceHolder {
    private static final OrderReferenceSuccessPresenter_Factory INSTANCE = new OrderReferenceSuccessPresenter_Factory();
  }
}
