/*
 * Dagger members injector for IndividualTransferFragment. It keeps a provider of the presenter
 * contract, and injectMembers takes one presenter from that provider and writes it straight into
 * the fragment's presenter field. That field therefore cannot be private. Each injection asks the
 * provider again, so whether the same presenter comes back depends on how the provider is bound.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view;

import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.IIndividualTransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndividualTransferFragment_MembersInjector implements MembersInjector<IndividualTransferFragment> {
  private final Provider<IIndividualTransferContract.Presenter> mPresenterProvider;

  public IndividualTransferFragment_MembersInjector(Provider<IIndividualTransferContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndividualTransferFragment> create(Provider<IIndividualTransferContract.Presenter> mPresenterProvider) {
    return new IndividualTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndividualTransferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IndividualTransferFragment instance, IIndividualTransferContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
