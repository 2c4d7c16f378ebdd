/*
 * Supplies AddRequestMoneyPresenter to Dagger. create returns one shared factory, and each get
 * call builds a new presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.presenter;

import dagger.internal.Factory;

public final class AddRequestMoneyPresenter_Factory implements Factory<AddRequestMoneyPresenter> {
  public static AddRequestMoneyPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddRequestMoneyPresenter newInstance() {
    return new AddRequestMoneyPresenter();
  }

  @Override
  public AddRequestMoneyPresenter get() {
    return newInstance();
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final AddRequestMoneyPresenter_Factory INSTANCE = new AddRequestMoneyPresenter_Factory();
  }
}
