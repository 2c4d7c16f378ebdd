/*
 * Builds TaxesPresenter for Dagger. create() returns one shared factory held in a holder class
 * that is initialised on first use, and get() makes a new presenter with the no-argument
 * constructor on each call.
 */
package com.melrinia.rncbbeta.main.taxes.main.presenter;

import dagger.internal.Factory;

public final class TaxesPresenter_Factory implements Factory<TaxesPresenter> {
  @Override
  public TaxesPresenter get() {
    return newInstance();
  }

  public static TaxesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxesPresenter newInstance() {
    return new TaxesPresenter();
  }

  private static final class InstanceHolder {
    private static final TaxesPresenter_Factory INSTANCE = new TaxesPresenter_Factory();
  }
}
