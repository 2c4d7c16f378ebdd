/*
 * Fills the presenter field of ClientTransferFragment from a Provider. Each injectMembers call
 * takes one presenter from the provider and assigns it through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view;

import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.IClientTransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientTransferFragment_MembersInjector implements MembersInjector<ClientTransferFragment> {
  private final Provider<IClientTransferContract.Presenter> mPresenterProvider;

  public ClientTransferFragment_MembersInjector(
      Provider<IClientTransferContract.Presenter> presenterProvider) {
    this.mPresenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientTransferFragment> create(
      Provider<IClientTransferContract.Presenter> presenterProvider) {
    return new ClientTransferFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClientTransferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClientTransferFragment instance,
      IClientTransferContract.Presenter presenter) {
    // This direct field write works because the field is package-private and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
