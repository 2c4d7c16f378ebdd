/*
 * Supplies AtmDetailPresenter instances for Dagger: create returns one shared factory held lazily
 * in InstanceHolder, and each get or newInstance call builds a new presenter with no arguments.
 */
package com.melrinia.rncbbeta.main.atm.atmdetail.presenter;

import dagger.internal.Factory;

public final class AtmDetailPresenter_Factory implements Factory<AtmDetailPresenter> {
  @Override
  public AtmDetailPresenter get() {
    return newInstance();
  }

  public static AtmDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtmDetailPresenter newInstance() {
    return new AtmDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final AtmDetailPresenter_Factory INSTANCE = new AtmDetailPresenter_Factory();
  }
}
