/*
 * Sets the fragment's presenter field from a provider, taking a new value from the provider on
 * every injectMembers call.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.IOpenDebitSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDebitSuccessFragment_MembersInjector implements MembersInjector<OpenDebitSuccessFragment> {
  private final Provider<IOpenDebitSuccessContract.Presenter> mPresenterProvider;

  public OpenDebitSuccessFragment_MembersInjector(
      Provider<IOpenDebitSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenDebitSuccessFragment> create(
      Provider<IOpenDebitSuccessContract.Presenter> mPresenterProvider) {
    return new OpenDebitSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenDebitSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so other injection code can assign the presenter directly without building an injector.
   * It writes the package-visible field.
   */
  public static void injectMPresenter(OpenDebitSuccessFragment instance,
      IOpenDebitSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
