/*
 * Hands the fragment its presenter: injectMembers asks the provider for one presenter and passes
 * it to injectMPresenter, which writes it straight into the fragment's presenter field, so that
 * field must stay visible to this package.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.view;

import com.melrinia.rncbbeta.main.myproduct.account.detail.IAccountDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailFragment_MembersInjector implements MembersInjector<AccountDetailFragment> {
  private final Provider<IAccountDetailContract.Presenter> mPresenterProvider;

  public AccountDetailFragment_MembersInjector(
      Provider<IAccountDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountDetailFragment> create(
      Provider<IAccountDetailContract.Presenter> mPresenterProvider) {
    return new AccountDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AccountDetailFragment instance,
      IAccountDetailContract.Presenter mPresenter) {
    // A plain field write with no null check; whatever the provider returned is stored.
    instance.presenter = mPresenter;
  }
}
