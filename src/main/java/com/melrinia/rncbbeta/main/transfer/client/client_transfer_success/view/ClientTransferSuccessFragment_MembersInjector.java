/*
 * Dagger hook that sets the fragment's presenter field from a provider. The fragment calls it
 * through fragmentComponent.inject.
 */
package com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view;

import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.IClientTransferSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientTransferSuccessFragment_MembersInjector
    implements MembersInjector<ClientTransferSuccessFragment> {
  private final Provider<IClientTransferSuccessContract.Presenter> mPresenterProvider;

  public ClientTransferSuccessFragment_MembersInjector(
      Provider<IClientTransferSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientTransferSuccessFragment> create(
      Provider<IClientTransferSuccessContract.Presenter> mPresenterProvider) {
    return new ClientTransferSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientTransferSuccessFragment instance) {
    // Calls the provider on every injection, so the scope bound to that provider decides whether
    // instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClientTransferSuccessFragment instance,
      IClientTransferSuccessContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
