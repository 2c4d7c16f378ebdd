/*
 * Fills SignUpTypeFragment's presenter field from a Provider. Each injectMembers call asks the
 * provider for a presenter and writes it straight into the package-visible field. The static
 * injectMPresenter does the same assignment with a presenter the caller already holds.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.view;

import com.melrinia.rncbbeta.main.authorization.signup.signuptype.ISignUpTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpTypeFragment_MembersInjector implements MembersInjector<SignUpTypeFragment> {
  private final Provider<ISignUpTypeContract.Presenter> mPresenterProvider;

  public SignUpTypeFragment_MembersInjector(
      Provider<ISignUpTypeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpTypeFragment> create(
      Provider<ISignUpTypeContract.Presenter> mPresenterProvider) {
    return new SignUpTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpTypeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SignUpTypeFragment instance,
      ISignUpTypeContract.Presenter mPresenter) {
    // The field is assigned directly, so it must stay non-private and in this package.
    instance.presenter = mPresenter;
  }
}
