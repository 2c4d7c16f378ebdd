/*
 * Injects the fragment's presenter. injectMembers takes one presenter from the stored Provider on
 * each call and hands it to injectMPresenter, which writes instance.presenter directly. That field
 * therefore has to be accessible from this package. A second injectMembers call replaces the
 * presenter with whatever the provider returns next.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.view;

import com.melrinia.rncbbeta.main.transfer.own.account.main.ITransferOwnAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOwnAccountFragment_MembersInjector
    implements MembersInjector<TransferOwnAccountFragment> {
  private final Provider<ITransferOwnAccountContract.Presenter> mPresenterProvider;

  public TransferOwnAccountFragment_MembersInjector(
      Provider<ITransferOwnAccountContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferOwnAccountFragment> create(
      Provider<ITransferOwnAccountContract.Presenter> mPresenterProvider) {
    return new TransferOwnAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferOwnAccountFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      TransferOwnAccountFragment instance, ITransferOwnAccountContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
