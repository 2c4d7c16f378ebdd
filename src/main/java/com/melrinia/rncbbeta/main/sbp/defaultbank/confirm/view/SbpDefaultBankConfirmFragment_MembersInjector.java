/*
 * Each call to injectMembers takes one presenter from the provider and passes it to the static
 * injectMPresenter, which writes the fragment's package-visible field directly. create only wraps
 * the constructor.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view;

import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.ISbpDefaultBankConfirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class SbpDefaultBankConfirmFragment_MembersInjector implements MembersInjector<SbpDefaultBankConfirmFragment> {
  private final Provider<ISbpDefaultBankConfirmContract.Presenter> mPresenterProvider;

  public SbpDefaultBankConfirmFragment_MembersInjector(Provider<ISbpDefaultBankConfirmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpDefaultBankConfirmFragment> create(Provider<ISbpDefaultBankConfirmContract.Presenter> mPresenterProvider) {
    return new SbpDefaultBankConfirmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpDefaultBankConfirmFragment instance) {
    // Calls provider.get on every injection, so the provider's scope decides whether fragments
    // share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can set the field with a presenter obtained elsewhere, without an injector
   * instance.
   */
  public static void injectMPresenter(SbpDefaultBankConfirmFragment instance, ISbpDefaultBankConfirmContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
