/*
 * Dagger factory for OpenDebitPresenter. create returns one shared factory held in a lazily loaded
 * holder class, and each get builds a new presenter through its no-argument constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter;

import dagger.internal.Factory;

public final class OpenDebitPresenter_Factory implements Factory<OpenDebitPresenter> {
  @Override
  public OpenDebitPresenter get() {
    return newInstance();
  }

  public static OpenDebitPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenDebitPresenter newInstance() {
    return new OpenDebitPresenter();
  }

  /**
   * The holder class is loaded only on the first create call, which makes the shared instance lazy
   * without locking.
   */
  private static final class InstanceHolder {
    private static final OpenDebitPresenter_Factory INSTANCE = new OpenDebitPresenter_Factory();
  }
}
