/*
 * Injects the fragment's presenter field. injectMembers takes one presenter from the provider and
 * writes it straight into the package-visible field, so the fragment gets whatever the provider
 * returns on each injection.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view;

import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.ISignUpStep2Contract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpStep2Fragment_MembersInjector implements MembersInjector<SignUpStep2Fragment> {
  /**
   * Queried anew on every injectMembers call; whether that yields a shared or a fresh presenter
   * depends on the provider.
   */
  private final Provider<ISignUpStep2Contract.Presenter> mPresenterProvider;

  public SignUpStep2Fragment_MembersInjector(
      Provider<ISignUpStep2Contract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignUpStep2Fragment> create(
      Provider<ISignUpStep2Contract.Presenter> mPresenterProvider) {
    return new SignUpStep2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpStep2Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SignUpStep2Fragment instance,
      ISignUpStep2Contract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
