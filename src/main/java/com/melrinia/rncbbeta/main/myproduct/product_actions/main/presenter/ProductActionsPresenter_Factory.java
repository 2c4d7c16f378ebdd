/*
 * Dagger factory that builds a new presenter on every get call, while the factory itself is a
 * lazily created singleton held in a nested holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter;

import dagger.internal.Factory;

public final class ProductActionsPresenter_Factory implements Factory<ProductActionsPresenter> {
  @Override
  public ProductActionsPresenter get() {
    return newInstance();
  }

  public static ProductActionsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductActionsPresenter newInstance() {
    return new ProductActionsPresenter();
  }

  private static final class InstanceHolder {
    private static final ProductActionsPresenter_Factory INSTANCE = new ProductActionsPresenter_Factory();
  }
}
