/*
 * Dagger factory for ClientTransferSmsPresenter: create hands out one shared factory held in
 * InstanceHolder, and get or newInstance build a new presenter each time because the constructor
 * needs nothing injected.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter;

import dagger.internal.Factory;

public final class ClientTransferSmsPresenter_Factory implements Factory<ClientTransferSmsPresenter> {
  @Override
  public ClientTransferSmsPresenter get() {
    return newInstance();
  }

  public static ClientTransferSmsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientTransferSmsPresenter newInstance() {
    return new ClientTransferSmsPresenter();
  }

  private static final class InstanceHolder {
    private static final ClientTransferSmsPresenter_Factory INSTANCE = new ClientTransferSmsPresenter_Factory();
  }
}
