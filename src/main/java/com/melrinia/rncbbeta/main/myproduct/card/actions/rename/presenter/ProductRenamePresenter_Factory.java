/*
 * Supplies ProductRenamePresenter instances to Dagger. create returns one shared factory kept in a
 * nested holder class, and get builds a new presenter on every call through the no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter;

import dagger.internal.Factory;

public final class ProductRenamePresenter_Factory implements Factory<ProductRenamePresenter> {
  @Override
  public ProductRenamePresenter get() {
    return newInstance();
  }

  public static ProductRenamePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductRenamePresenter newInstance() {
    return new ProductRenamePresenter();
  }

  private static final class InstanceHolder {
    private static final ProductRenamePresenter_Factory INSTANCE = new ProductRenamePresenter_Factory();
  }
}
