/*
 * Supplies StatementFilterPresenter instances to Dagger. Each get call builds a new presenter,
 * while create always returns one shared factory held in a lazily initialized holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.presenter;

import dagger.internal.Factory;

public final class StatementFilterPresenter_Factory implements Factory<StatementFilterPresenter> {
  @Override
  public StatementFilterPresenter get() {
    return newInstance();
  }

  public static StatementFilterPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatementFilterPresenter newInstance() {
    return new StatementFilterPresenter();
  }

  private static final class InstanceHolder {
    private static final StatementFilterPresenter_Factory INSTANCE = new StatementFilterPresenter_Factory();
  }
}
