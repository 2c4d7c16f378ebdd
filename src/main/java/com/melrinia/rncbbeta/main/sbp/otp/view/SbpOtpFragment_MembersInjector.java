/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and writes that presenter through the static
 * injectMPresenter, which can also assign a given presenter directly.
 */
package com.melrinia.rncbbeta.main.sbp.otp.view;

import com.melrinia.rncbbeta.main.sbp.otp.ISbpOtpContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbpOtpFragment_MembersInjector implements MembersInjector<SbpOtpFragment> {
  private final Provider<ISbpOtpContract.Presenter> mPresenterProvider;

  public SbpOtpFragment_MembersInjector(Provider<ISbpOtpContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpOtpFragment> create(
      Provider<ISbpOtpContract.Presenter> mPresenterProvider) {
    return new SbpOtpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpOtpFragment instance) {
    // The instance returned by get() decides which presenter this fragment uses.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SbpOtpFragment instance, ISbpOtpContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
