/*
 * Supplies BankOffersPresenter instances to the dagger graph through its no-argument constructor;
 * the factory is one shared object, while each get() call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.presenter;

import dagger.internal.Factory;

public final class BankOffersPresenter_Factory implements Factory<BankOffersPresenter> {
  @Override
  public BankOffersPresenter get() {
    return newInstance();
  }

  public static BankOffersPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankOffersPresenter newInstance() {
    return new BankOffersPresenter();
  }

  /**
   * The holder class creates the single factory lazily on first use of create(), and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BankOffersPresenter_Factory INSTANCE = new BankOffersPresenter_Factory();
  }
}
