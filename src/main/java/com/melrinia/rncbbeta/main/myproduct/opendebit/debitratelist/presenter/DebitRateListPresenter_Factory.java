/*
 * Dagger factory for DebitRateListPresenter. create returns one shared factory held in
 * InstanceHolder, and each get call builds a new presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter;

import dagger.internal.Factory;

public final class DebitRateListPresenter_Factory implements Factory<DebitRateListPresenter> {
  @Override
  public DebitRateListPresenter get() {
    return newInstance();
  }

  public static DebitRateListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebitRateListPresenter newInstance() {
    return new DebitRateListPresenter();
  }

  private static final class InstanceHolder {
    private static final DebitRateListPresenter_Factory INSTANCE = new DebitRateListPresenter_Factory();
  }
}
