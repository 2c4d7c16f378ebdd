/*
 * Sets the presenter field of SbpPhoneFragment. injectMembers asks the provider for a presenter
 * and passes it to the static injectMPresenter, which writes the field directly.
 */
package com.melrinia.rncbbeta.main.sbp.phone.view;

import com.melrinia.rncbbeta.main.sbp.phone.ISbpPhoneContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class SbpPhoneFragment_MembersInjector implements MembersInjector<SbpPhoneFragment> {
  private final Provider<ISbpPhoneContract.Presenter> mPresenterProvider;

  public SbpPhoneFragment_MembersInjector(Provider<ISbpPhoneContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpPhoneFragment> create(Provider<ISbpPhoneContract.Presenter> mPresenterProvider) {
    return new SbpPhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpPhoneFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpPhoneFragment instance, ISbpPhoneContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
