/*
 * Supplies AtmPresenter instances for injection. get() and newInstance() build a new presenter on
 * each call, while create() returns one shared factory held in a holder class that is initialised
 * lazily.
 */
package com.melrinia.rncbbeta.main.atm.main.presenter;

import dagger.internal.Factory;

public final class AtmPresenter_Factory implements Factory<AtmPresenter> {
  @Override
  public AtmPresenter get() {
    return newInstance();
  }

  public static AtmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtmPresenter newInstance() {
    return new AtmPresenter();
  }

  private static final class InstanceHolder {
    private static final AtmPresenter_Factory INSTANCE = new AtmPresenter_Factory();
  }
}
