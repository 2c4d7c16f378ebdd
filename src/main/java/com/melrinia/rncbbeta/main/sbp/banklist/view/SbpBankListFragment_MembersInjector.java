/*
 * Dagger member injector: each injectMembers call takes a presenter from the provider and writes
 * it to the fragment's package-visible field. If that field stays null, getPresenter builds one
 * instead.
 */
package com.melrinia.rncbbeta.main.sbp.banklist.view;

import com.melrinia.rncbbeta.main.sbp.banklist.ISbpBankListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class SbpBankListFragment_MembersInjector implements MembersInjector<SbpBankListFragment> {
  private final Provider<ISbpBankListContract.Presenter> mPresenterProvider;

  public SbpBankListFragment_MembersInjector(Provider<ISbpBankListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpBankListFragment> create(Provider<ISbpBankListContract.Presenter> mPresenterProvider) {
    return new SbpBankListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpBankListFragment instance) {
    // The provider is asked once per injection; the scope decides whether the instance is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpBankListFragment instance, ISbpBankListContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
