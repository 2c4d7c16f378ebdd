/*
 * Supplies NewDebitListPresenter instances: get and newInstance each build a new presenter with
 * the no-argument constructor, while create always returns one shared factory held lazily in
 * InstanceHolder.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter;

import dagger.internal.Factory;

public final class NewDebitListPresenter_Factory implements Factory<NewDebitListPresenter> {
  @Override
  public NewDebitListPresenter get() {
    return newInstance();
  }

  public static NewDebitListPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewDebitListPresenter newInstance() {
    return new NewDebitListPresenter();
  }

  private static final class InstanceHolder {
    private static final NewDebitListPresenter_Factory INSTANCE = new NewDebitListPresenter_Factory();
  }
}
