/*
 * Supplies ClientTransferSuccessPresenter instances to the injector. It keeps a single shared
 * factory and builds a new presenter on every get.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter;

import dagger.internal.Factory;

public final class ClientTransferSuccessPresenter_Factory
    implements Factory<ClientTransferSuccessPresenter> {
  @Override
  public ClientTransferSuccessPresenter get() {
    return newInstance();
  }

  public static ClientTransferSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientTransferSuccessPresenter newInstance() {
    return new ClientTransferSuccessPresenter();
  }

  /**
   * The holder class creates the shared factory only when create is first called.
   */
  private static final class InstanceHolder {
    private static final ClientTransferSuccessPresenter_Factory INSTANCE = new ClientTransferSuccessPresenter_Factory();
  }
}
