/*
 * Dagger factory that builds a new SelectProductNewPresenter on each get call, while create hands
 * out one shared factory.
 */
package com.melrinia.rncbbeta.main.selectproductnew.presenter;

import dagger.internal.Factory;

public final class SelectProductNewPresenter_Factory implements Factory<SelectProductNewPresenter> {
  @Override
  public SelectProductNewPresenter get() {
    return newInstance();
  }

  public static SelectProductNewPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectProductNewPresenter newInstance() {
    return new SelectProductNewPresenter();
  }

  /**
   * The holder class creates the shared factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SelectProductNewPresenter_Factory INSTANCE = new SelectProductNewPresenter_Factory();
  }
}
