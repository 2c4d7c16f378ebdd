/*
 * Fills the fragment's presenter field from a presenter provider: injectMembers asks the provider
 * for a value on each call and hands it to injectMPresenter, which assigns it. create is a static
 * shortcut for the constructor.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view;

import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.ISelectTransferTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTransferTypeFragment_MembersInjector implements MembersInjector<SelectTransferTypeFragment> {
  private final Provider<ISelectTransferTypeContract.Presenter> mPresenterProvider;

  public SelectTransferTypeFragment_MembersInjector(
      Provider<ISelectTransferTypeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectTransferTypeFragment> create(
      Provider<ISelectTransferTypeContract.Presenter> mPresenterProvider) {
    return new SelectTransferTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTransferTypeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectTransferTypeFragment instance,
      ISelectTransferTypeContract.Presenter mPresenter) {
    // The direct assignment needs presenter to stay non-private and this class to stay in the
    // fragment's package.
    instance.presenter = mPresenter;
  }
}
