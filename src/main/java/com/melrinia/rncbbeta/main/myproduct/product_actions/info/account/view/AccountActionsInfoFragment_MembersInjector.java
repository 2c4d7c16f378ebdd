/*
 * Fills the fragment's presenter field from a Provider: injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter. Whether repeated calls give the same
 * presenter depends on the provider.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.IAccountActionsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActionsInfoFragment_MembersInjector implements MembersInjector<AccountActionsInfoFragment> {
  private final Provider<IAccountActionsInfoContract.Presenter> mPresenterProvider;

  public AccountActionsInfoFragment_MembersInjector(
      Provider<IAccountActionsInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActionsInfoFragment> create(
      Provider<IAccountActionsInfoContract.Presenter> mPresenterProvider) {
    return new AccountActionsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountActionsInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AccountActionsInfoFragment instance, IAccountActionsInfoContract.Presenter mPresenter) {
    // A direct write from another class, which only works because the fragment's presenter field
    // is not private.
    instance.presenter = mPresenter;
  }
}
