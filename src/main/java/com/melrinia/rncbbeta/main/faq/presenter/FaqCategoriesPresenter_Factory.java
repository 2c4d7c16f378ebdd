/*
 * Supplies FaqCategoriesPresenter instances for Dagger. create returns one shared factory from a
 * holder class that is loaded on first use. get and newInstance both call the no-argument
 * constructor, so each call to get returns a new presenter.
 */
package com.melrinia.rncbbeta.main.faq.presenter;

import dagger.internal.Factory;

public final class FaqCategoriesPresenter_Factory implements Factory<FaqCategoriesPresenter> {
  @Override
  public FaqCategoriesPresenter get() {
    return newInstance();
  }

  public static FaqCategoriesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaqCategoriesPresenter newInstance() {
    return new FaqCategoriesPresenter();
  }

  private static final class InstanceHolder {
    private static final FaqCategoriesPresenter_Factory INSTANCE = new FaqCategoriesPresenter_Factory();
  }
}
