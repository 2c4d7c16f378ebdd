/*
 * Supplies TransferOwnAccountPresenter instances to Dagger. create() always returns the one
 * factory held in InstanceHolder, which is built on first access. Each get() call builds a new
 * presenter through the no-argument constructor.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.presenter;

import dagger.internal.Factory;

public final class TransferOwnAccountPresenter_Factory implements Factory<TransferOwnAccountPresenter> {
  @Override
  public TransferOwnAccountPresenter get() {
    return newInstance();
  }

  public static TransferOwnAccountPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferOwnAccountPresenter newInstance() {
    return new TransferOwnAccountPresenter();
  }

  private static final class InstanceHolder {
    private static final TransferOwnAccountPresenter_Factory INSTANCE = new TransferOwnAccountPresenter_Factory();
  }
}
