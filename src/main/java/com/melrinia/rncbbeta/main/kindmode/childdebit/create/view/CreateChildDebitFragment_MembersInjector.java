/*
 * Assigns the presenter field of CreateChildDebitFragment from a javax.inject Provider under the
 * dagger MembersInjector contract. create builds an injector around the provider.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.view;

import com.melrinia.rncbbeta.main.kindmode.childdebit.create.ICreateChildDebitContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChildDebitFragment_MembersInjector implements MembersInjector<CreateChildDebitFragment> {
  private final Provider<ICreateChildDebitContract.Presenter> mPresenterProvider;

  public CreateChildDebitFragment_MembersInjector(
      Provider<ICreateChildDebitContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateChildDebitFragment> create(
      Provider<ICreateChildDebitContract.Presenter> mPresenterProvider) {
    return new CreateChildDebitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateChildDebitFragment instance) {
    // A fresh Provider.get() is requested on each injection, so whether instances are shared
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateChildDebitFragment instance,
      ICreateChildDebitContract.Presenter mPresenter) {
    // Writes the package-private field directly, which requires this class to sit in the
    // fragment's package.
    instance.presenter = mPresenter;
  }
}
