/*
 * Dagger Factory for DebitWithAccountPresenter. create() returns one shared factory held in a
 * lazily loaded holder class, while get() and newInstance() build a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter;

import dagger.internal.Factory;

public final class DebitWithAccountPresenter_Factory
    implements Factory<DebitWithAccountPresenter> {
  @Override
  public DebitWithAccountPresenter get() {
    return newInstance();
  }

  public static DebitWithAccountPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebitWithAccountPresenter newInstance() {
    return new DebitWithAccountPresenter();
  }

  private static final class InstanceHolder {
    private static final DebitWithAccountPresenter_Factory INSTANCE = new DebitWithAccountPresenter_Factory();
  }
}
