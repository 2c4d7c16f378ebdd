/*
 * Fills the fragment's presenter field from a provider: injectMembers asks the provider for a
 * presenter on each call and writes it straight into the field. The field is package-private, so
 * only code in this package can set it this way.
 */
package com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view;

import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.IConfirmCloseAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmCloseAccountFragment_MembersInjector implements MembersInjector<ConfirmCloseAccountFragment> {
  private final Provider<IConfirmCloseAccountContract.Presenter> mPresenterProvider;

  public ConfirmCloseAccountFragment_MembersInjector(
      Provider<IConfirmCloseAccountContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmCloseAccountFragment> create(
      Provider<IConfirmCloseAccountContract.Presenter> mPresenterProvider) {
    return new ConfirmCloseAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmCloseAccountFragment instance) {
    // Each injection calls get on the provider again; whether that yields a new presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConfirmCloseAccountFragment instance,
      IConfirmCloseAccountContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
