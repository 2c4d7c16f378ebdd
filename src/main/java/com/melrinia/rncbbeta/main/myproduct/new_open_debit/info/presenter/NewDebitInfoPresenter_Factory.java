/*
 * Supplies NewDebitInfoPresenter instances for injection, with each get call building a new
 * presenter through its empty constructor.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter;

import dagger.internal.Factory;

public final class NewDebitInfoPresenter_Factory implements Factory<NewDebitInfoPresenter> {
  @Override
  public NewDebitInfoPresenter get() {
    return newInstance();
  }

  public static NewDebitInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewDebitInfoPresenter newInstance() {
    return new NewDebitInfoPresenter();
  }

  /**
   * Java loads this holder, and so creates the shared factory, the first time create reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NewDebitInfoPresenter_Factory INSTANCE = new NewDebitInfoPresenter_Factory();
  }
}
