/*
 * Dagger members injector for LegalTransferFragment. injectMembers fetches a presenter from the
 * stored provider and assigns it directly to the fragment's presenter field, which has to be
 * visible from this package. Every call asks the provider anew, so reuse of one presenter depends
 * on how that provider is bound.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view;

import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.ILegalTransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalTransferFragment_MembersInjector implements MembersInjector<LegalTransferFragment> {
  private final Provider<ILegalTransferContract.Presenter> mPresenterProvider;

  public LegalTransferFragment_MembersInjector(Provider<ILegalTransferContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LegalTransferFragment> create(Provider<ILegalTransferContract.Presenter> mPresenterProvider) {
    return new LegalTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LegalTransferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LegalTransferFragment instance, ILegalTransferContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
