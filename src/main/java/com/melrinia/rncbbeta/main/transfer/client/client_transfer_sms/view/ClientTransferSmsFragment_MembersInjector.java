/*
 * Fills the fragment's presenter field from a held Provider. injectMembers takes one presenter
 * from it and passes it to injectMPresenter, which assigns clientSmsPresenter. The static create
 * and injectMPresenter let callers build an injector or set the field directly.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view;

import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.IClientTransferSmsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientTransferSmsFragment_MembersInjector implements MembersInjector<ClientTransferSmsFragment> {
  private final Provider<IClientTransferSmsContract.Presenter> mPresenterProvider;

  public ClientTransferSmsFragment_MembersInjector(
      Provider<IClientTransferSmsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientTransferSmsFragment> create(
      Provider<IClientTransferSmsContract.Presenter> mPresenterProvider) {
    return new ClientTransferSmsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientTransferSmsFragment instance) {
    // get() is called once per injection, so each fragment instance receives whatever the provider
    // yields for that call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClientTransferSmsFragment instance,
      IClientTransferSmsContract.Presenter mPresenter) {
    instance.clientSmsPresenter = mPresenter;
  }
}
