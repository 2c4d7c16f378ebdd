/*
 * Dagger members injector for the fragment. injectMembers asks the provider for a presenter on
 * each call and writes it into the fragment's package-visible presenter field through
 * injectMPresenter. Whether that presenter is shared or new depends on the provider's scope.
 */
package com.melrinia.rncbbeta.main.sbp.success.view;

import com.melrinia.rncbbeta.main.sbp.success.ISbpSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbpSuccessFragment_MembersInjector
    implements MembersInjector<SbpSuccessFragment> {
  private final Provider<ISbpSuccessContract.Presenter> mPresenterProvider;

  public SbpSuccessFragment_MembersInjector(
      Provider<ISbpSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpSuccessFragment> create(
      Provider<ISbpSuccessContract.Presenter> mPresenterProvider) {
    return new SbpSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpSuccessFragment instance,
      ISbpSuccessContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
