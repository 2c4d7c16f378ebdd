/*
 * Supplies TransferOwnAccountSmsPresenter instances through Dagger's Factory interface. create
 * returns one shared factory held in a nested holder class, which is built on first use, while get
 * and newInstance construct a new presenter on every call.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter;

import dagger.internal.Factory;

public final class TransferOwnAccountSmsPresenter_Factory
    implements Factory<TransferOwnAccountSmsPresenter> {
  @Override
  public TransferOwnAccountSmsPresenter get() {
    return newInstance();
  }

  public static TransferOwnAccountSmsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferOwnAccountSmsPresenter newInstance() {
    return new TransferOwnAccountSmsPresenter();
  }

  private static final class InstanceHolder {
    private static final TransferOwnAccountSmsPresenter_Factory INSTANCE = new TransferOwnAccountSmsPresenter_Factory();
  }
}
