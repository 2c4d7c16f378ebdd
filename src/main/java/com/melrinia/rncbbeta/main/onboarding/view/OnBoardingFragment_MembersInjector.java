/*
 * Dagger members injector for the onboarding fragment. Each injectMembers call takes a presenter
 * from the provider and assigns it to the fragment's presenter field, which the fragment otherwise
 * fills itself.
 */
package com.melrinia.rncbbeta.main.onboarding.view;

import com.melrinia.rncbbeta.main.onboarding.IOnBoardingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  private final Provider<IOnBoardingContract.Presenter> mPresenterProvider;

  public OnBoardingFragment_MembersInjector(
      Provider<IOnBoardingContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(
      Provider<IOnBoardingContract.Presenter> mPresenterProvider) {
    return new OnBoardingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OnBoardingFragment instance,
      IOnBoardingContract.Presenter presenter) {
    // Replaces any presenter already in the field; the fragment builds its own only when this
    // leaves the field null.
    instance.presenter = presenter;
  }
}
