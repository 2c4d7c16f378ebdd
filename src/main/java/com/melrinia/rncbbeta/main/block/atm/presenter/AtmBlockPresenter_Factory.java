/*
 * Supplies AtmBlockPresenter instances. create returns one shared factory held in InstanceHolder,
 * and each get builds a new presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.block.atm.presenter;

import dagger.internal.Factory;

public final class AtmBlockPresenter_Factory implements Factory<AtmBlockPresenter> {
  @Override
  public AtmBlockPresenter get() {
    return newInstance();
  }

  public static AtmBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtmBlockPresenter newInstance() {
    return new AtmBlockPresenter();
  }

  private static final class InstanceHolder {
    private static final AtmBlockPresenter_Factory INSTANCE = new AtmBlockPresenter_Factory();
  }
}
