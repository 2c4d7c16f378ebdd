/*
 * Sets the fragment's presenter field to a value from a Provider. Build it with create, then call
 * injectMembers, which the fragment reaches through fragmentComponent.inject.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.IOpenDebitSmsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDebitSmsFragment_MembersInjector
    implements MembersInjector<OpenDebitSmsFragment> {
  private final Provider<IOpenDebitSmsContract.Presenter> mPresenterProvider;

  public OpenDebitSmsFragment_MembersInjector(
      Provider<IOpenDebitSmsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenDebitSmsFragment> create(
      Provider<IOpenDebitSmsContract.Presenter> mPresenterProvider) {
    return new OpenDebitSmsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenDebitSmsFragment instance) {
    // Each call takes a value from the provider, so the provider's scope decides whether the
    // instance is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenDebitSmsFragment instance,
      IOpenDebitSmsContract.Presenter mPresenter) {
    // It writes the package-private field directly, so this type must stay in the fragment's
    // package.
    instance.presenter = mPresenter;
  }
}
