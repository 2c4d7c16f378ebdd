/*
 * Supplies RurTransferSmsPresenter instances to injection: create returns one shared factory kept
 * in InstanceHolder, while get and newInstance build a fresh presenter with the no-argument
 * constructor on every call.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter;

import dagger.internal.Factory;

public final class RurTransferSmsPresenter_Factory implements Factory<RurTransferSmsPresenter> {
  @Override
  public RurTransferSmsPresenter get() {
    return newInstance();
  }

  public static RurTransferSmsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RurTransferSmsPresenter newInstance() {
    return new RurTransferSmsPresenter();
  }

  private static final class InstanceHolder {
    private static final RurTransferSmsPresenter_Factory INSTANCE = new RurTransferSmsPresenter_Factory();
  }
}
