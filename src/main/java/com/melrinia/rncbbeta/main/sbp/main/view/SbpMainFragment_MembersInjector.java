/*
 * Each call to injectMembers takes one presenter from the provider and writes it into the
 * fragment's package-visible field through the static injectMPresenter.
 */
package com.melrinia.rncbbeta.main.sbp.main.view;

import com.melrinia.rncbbeta.main.sbp.main.ISbpMainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class SbpMainFragment_MembersInjector implements MembersInjector<SbpMainFragment> {
  private final Provider<ISbpMainContract.Presenter> mPresenterProvider;

  public SbpMainFragment_MembersInjector(Provider<ISbpMainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpMainFragment> create(Provider<ISbpMainContract.Presenter> mPresenterProvider) {
    return new SbpMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpMainFragment instance) {
    // Calls provider.get on every injection, so the provider's scope decides whether fragments
    // share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpMainFragment instance, ISbpMainContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
