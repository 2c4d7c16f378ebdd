/*
 * Creates presenters for dependency injection: create returns one shared factory held in a nested
 * class, which is initialized on first use, and each get call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.presenter;

import dagger.internal.Factory;

public final class SelectTaxesDataPresenter_Factory implements Factory<SelectTaxesDataPresenter> {
  @Override
  public SelectTaxesDataPresenter get() {
    return newInstance();
  }

  public static SelectTaxesDataPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectTaxesDataPresenter newInstance() {
    return new SelectTaxesDataPresenter();
  }

  private static final class InstanceHolder {
    private static final SelectTaxesDataPresenter_Factory INSTANCE = new SelectTaxesDataPresenter_Factory();
  }
}
