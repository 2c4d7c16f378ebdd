/*
 * Creates a fresh RurTransferSuccessPresenter on every get() call; the factory holds no state, so
 * create() returns one shared instance.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter;

import dagger.internal.Factory;

public final class RurTransferSuccessPresenter_Factory implements Factory<RurTransferSuccessPresenter> {
  @Override
  public RurTransferSuccessPresenter get() {
    return newInstance();
  }

  public static RurTransferSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RurTransferSuccessPresenter newInstance() {
    return new RurTransferSuccessPresenter();
  }

  /**
   * Java class initialization builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RurTransferSuccessPresenter_Factory INSTANCE = new RurTransferSuccessPresenter_Factory();
  }
}
