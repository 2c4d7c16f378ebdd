/*
 * Dagger factory for DebitListPresenter. create returns a single shared factory, built lazily on
 * first use through a holder class.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter;

import dagger.internal.Factory;

public final class DebitListPresenter_Factory implements Factory<DebitListPresenter> {
  private static final class InstanceHolder {
    private static final DebitListPresenter_Factory INSTANCE = new DebitListPresenter_Factory();
  }

  public static DebitListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebitListPresenter newInstance() {
    return new DebitListPresenter();
  }

  @Override
  public DebitListPresenter get() {
    // The constructor has no dependencies, so each call builds a new presenter; this factory does
    // not reuse instances.
    return newInstance();
  }
}
