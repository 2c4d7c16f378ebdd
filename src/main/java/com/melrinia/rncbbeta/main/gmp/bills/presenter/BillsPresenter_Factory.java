/*
 * Supplies BillsPresenter instances. create returns one shared factory, held in a nested class so
 * it is built on first use, and each get or newInstance call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.gmp.bills.presenter;

import dagger.internal.Factory;

public final class BillsPresenter_Factory implements Factory<BillsPresenter> {
  @Override
  public BillsPresenter get() {
    return newInstance();
  }

  public static BillsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillsPresenter newInstance() {
    return new BillsPresenter();
  }

  private static final class InstanceHolder {
    private static final BillsPresenter_Factory INSTANCE = new BillsPresenter_Factory();
  }
}
