/*
 * Supplies presenter instances for dependency injection: each get or newInstance call builds a new
 * presenter, while create returns one shared factory.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter;

import dagger.internal.Factory;

public final class OrderReferenceDetailPresenter_Factory implements Factory<OrderReferenceDetailPresenter> {
  @Override
  public OrderReferenceDetailPresenter get() {
    return newInstance();
  }

  public static OrderReferenceDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderReferenceDetailPresenter newInstance() {
    return new OrderReferenceDetailPresenter();
  }

  /**
   * This holder class delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final OrderReferenceDetailPresenter_Factory INSTANCE = new OrderReferenceDetailPresenter_Factory();
  }
}
