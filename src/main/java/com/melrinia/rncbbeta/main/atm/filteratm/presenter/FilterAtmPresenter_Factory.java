/*
 * Dagger factory for FilterAtmPresenter, which needs no dependencies: create hands out one shared
 * factory, and each get builds a new presenter.
 */
package com.melrinia.rncbbeta.main.atm.filteratm.presenter;

import dagger.internal.Factory;

public final class FilterAtmPresenter_Factory implements Factory<FilterAtmPresenter> {
  @Override
  public FilterAtmPresenter get() {
    return newInstance();
  }

  public static FilterAtmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterAtmPresenter newInstance() {
    return new FilterAtmPresenter();
  }

  /**
   * Class initialization builds the shared factory once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final FilterAtmPresenter_Factory INSTANCE = new FilterAtmPresenter_Factory();
  }
}
