/*
 * Dagger members injector for the success fragment. It keeps a presenter provider, and each
 * injectMembers call takes one presenter from it and writes it into the fragment's presenter field
 * through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.view;

import com.melrinia.rncbbeta.main.sbp.defaultbank.success.ISbpDefaultBankSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbpDefaultBankSuccessFragment_MembersInjector implements MembersInjector<SbpDefaultBankSuccessFragment> {
  private final Provider<ISbpDefaultBankSuccessContract.Presenter> mPresenterProvider;

  public SbpDefaultBankSuccessFragment_MembersInjector(
      Provider<ISbpDefaultBankSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpDefaultBankSuccessFragment> create(
      Provider<ISbpDefaultBankSuccessContract.Presenter> mPresenterProvider) {
    return new SbpDefaultBankSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpDefaultBankSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpDefaultBankSuccessFragment instance,
      ISbpDefaultBankSuccessContract.Presenter mPresenter) {
    // Direct field write, so the fragment's presenter field must stay non-private.
    instance.presenter = mPresenter;
  }
}
