/*
 * Fills ChildSignInFragment's presenter field from a Provider. injectMembers takes one presenter
 * from the provider per call and assigns it straight to the package-visible field, which is why
 * that field cannot be private.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.signin.view;

import com.melrinia.rncbbeta.main.kindmode.authorization.signin.IChildSignInContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildSignInFragment_MembersInjector implements MembersInjector<ChildSignInFragment> {
  private final Provider<IChildSignInContract.Presenter> mPresenterProvider;

  public ChildSignInFragment_MembersInjector(
      Provider<IChildSignInContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildSignInFragment> create(
      Provider<IChildSignInContract.Presenter> mPresenterProvider) {
    return new ChildSignInFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(final ChildSignInFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(final ChildSignInFragment instance,
      final IChildSignInContract.Presenter mPresenter) {
    // Any existing presenter is overwritten without being detached.
    instance.presenter = mPresenter;
  }
}
