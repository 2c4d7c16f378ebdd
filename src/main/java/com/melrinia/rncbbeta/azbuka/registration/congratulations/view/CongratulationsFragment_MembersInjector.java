/*
 * Fills the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * a presenter on each call and assigns it directly.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.view;

import com.melrinia.rncbbeta.azbuka.registration.congratulations.ICongratulationsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratulationsFragment_MembersInjector implements MembersInjector<CongratulationsFragment> {
  private final Provider<ICongratulationsContract.Presenter> mPresenterProvider;

  public CongratulationsFragment_MembersInjector(
      Provider<ICongratulationsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CongratulationsFragment> create(
      Provider<ICongratulationsContract.Presenter> mPresenterProvider) {
    return new CongratulationsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CongratulationsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CongratulationsFragment instance,
      ICongratulationsContract.Presenter mPresenter) {
    // Direct field assignment requires the presenter field to stay non-private and the fragment to
    // stay in this package.
    instance.presenter = mPresenter;
  }
}
