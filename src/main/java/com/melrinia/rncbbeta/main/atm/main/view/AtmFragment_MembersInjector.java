/*
 * Sets an AtmFragment's presenter from a provider. injectMembers asks the provider once per call
 * and writes the package-visible field directly, so that field cannot be private.
 */
package com.melrinia.rncbbeta.main.atm.main.view;

import com.melrinia.rncbbeta.main.atm.main.IAtmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtmFragment_MembersInjector implements MembersInjector<AtmFragment> {
  private final Provider<IAtmContract.Presenter> mPresenterProvider;

  public AtmFragment_MembersInjector(Provider<IAtmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtmFragment> create(
      Provider<IAtmContract.Presenter> mPresenterProvider) {
    return new AtmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtmFragment instance) {
    // Each injection fetches from the provider anew, so whether the fragment gets a shared or a
    // fresh presenter depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AtmFragment instance, IAtmContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
