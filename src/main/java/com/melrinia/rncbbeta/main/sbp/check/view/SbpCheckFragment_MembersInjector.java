/*
 * Dagger member injector: each injectMembers call takes a presenter from the provider and writes
 * it to the fragment's package-visible field. If that field stays null, getPresenter builds one
 * instead.
 */
package com.melrinia.rncbbeta.main.sbp.check.view;

import com.melrinia.rncbbeta.main.sbp.check.ISbpCheckContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class SbpCheckFragment_MembersInjector implements MembersInjector<SbpCheckFragment> {
  private final Provider<ISbpCheckContract.Presenter> mPresenterProvider;

  public SbpCheckFragment_MembersInjector(Provider<ISbpCheckContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpCheckFragment> create(Provider<ISbpCheckContract.Presenter> mPresenterProvider) {
    return new SbpCheckFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpCheckFragment instance) {
    // The provider is asked once per injection; the scope decides whether the instance is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpCheckFragment instance, ISbpCheckContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
