/*
 * Fills the fragment's presenter field. injectMembers asks the provider for a presenter on each
 * call and passes it to the static helper, which writes the field directly. create() wraps a given
 * provider in a new injector.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.view;

import com.melrinia.rncbbeta.main.kindmode.childdebit.success.ICreateChildDebitSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChildDebitSuccessFragment_MembersInjector implements MembersInjector<CreateChildDebitSuccessFragment> {
  private final Provider<ICreateChildDebitSuccessContract.Presenter> mPresenterProvider;

  public CreateChildDebitSuccessFragment_MembersInjector(
      Provider<ICreateChildDebitSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateChildDebitSuccessFragment> create(
      Provider<ICreateChildDebitSuccessContract.Presenter> mPresenterProvider) {
    return new CreateChildDebitSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateChildDebitSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct write is possible because the field is package-visible and this class lives in the
   * fragment's package.
   */
  public static void injectMPresenter(CreateChildDebitSuccessFragment instance,
      ICreateChildDebitSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
