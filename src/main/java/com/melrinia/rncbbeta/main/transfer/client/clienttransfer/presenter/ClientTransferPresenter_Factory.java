/*
 * A Dagger Factory for a presenter that has no dependencies. create() hands out one shared factory
 * instance, while every get() call builds a new presenter.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter;

import dagger.internal.Factory;

public final class ClientTransferPresenter_Factory implements Factory<ClientTransferPresenter> {
  @Override
  public ClientTransferPresenter get() {
    return newInstance();
  }

  public static ClientTransferPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientTransferPresenter newInstance() {
    return new ClientTransferPresenter();
  }

  /**
   * The JVM initialises this holder class on first access, so the shared factory is created lazily
   * and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ClientTransferPresenter_Factory INSTANCE = new ClientTransferPresenter_Factory();
  }
}
