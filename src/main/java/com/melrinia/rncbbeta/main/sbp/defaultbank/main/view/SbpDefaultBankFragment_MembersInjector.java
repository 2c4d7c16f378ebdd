/*
 * Fills the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * an instance on each call, and the static injectMPresenter writes the field from another class in
 * the same package, so that field cannot be private.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.main.view;

import com.melrinia.rncbbeta.main.sbp.defaultbank.main.ISbpDefaultBankContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SbpDefaultBankFragment_MembersInjector implements MembersInjector<SbpDefaultBankFragment> {
  private final Provider<ISbpDefaultBankContract.Presenter> mPresenterProvider;

  public SbpDefaultBankFragment_MembersInjector(
      Provider<ISbpDefaultBankContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SbpDefaultBankFragment> create(
      Provider<ISbpDefaultBankContract.Presenter> mPresenterProvider) {
    return new SbpDefaultBankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SbpDefaultBankFragment instance) {
    // Whether this returns a new or a shared presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SbpDefaultBankFragment instance,
      ISbpDefaultBankContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
