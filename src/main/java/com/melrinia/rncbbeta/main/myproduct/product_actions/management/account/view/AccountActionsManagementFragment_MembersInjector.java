/*
 * Sets the fragment's presenter field from a Provider: each injectMembers call takes a value from
 * the provider and assigns it straight to the package-visible field, replacing any presenter
 * already there.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.IAccountActionsManagementContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActionsManagementFragment_MembersInjector
    implements MembersInjector<AccountActionsManagementFragment> {
  private final Provider<IAccountActionsManagementContract.Presenter> presenterProvider;

  public AccountActionsManagementFragment_MembersInjector(
      Provider<IAccountActionsManagementContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountActionsManagementFragment> create(
      Provider<IAccountActionsManagementContract.Presenter> presenterProvider) {
    return new AccountActionsManagementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountActionsManagementFragment instance) {
    // Whether this yields a shared or a new presenter depends on the provider's scope, not on this
    // class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountActionsManagementFragment instance,
      IAccountActionsManagementContract.Presenter presenter) {
    // Requires the field to stay non-private.
    instance.presenter = presenter;
  }
}
