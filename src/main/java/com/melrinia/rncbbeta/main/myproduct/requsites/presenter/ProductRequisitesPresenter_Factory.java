/*
 * Dagger factory that builds ProductRequisitesPresenter through its no-argument constructor,
 * returning a new presenter on each get() call.
 */
package com.melrinia.rncbbeta.main.myproduct.requsites.presenter;

import dagger.internal.Factory;

public final class ProductRequisitesPresenter_Factory implements Factory<ProductRequisitesPresenter> {
  @Override
  public ProductRequisitesPresenter get() {
    return newInstance();
  }

  public static ProductRequisitesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductRequisitesPresenter newInstance() {
    return new ProductRequisitesPresenter();
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the one shared factory
   * is created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ProductRequisitesPresenter_Factory INSTANCE = new ProductRequisitesPresenter_Factory();
  }
}
