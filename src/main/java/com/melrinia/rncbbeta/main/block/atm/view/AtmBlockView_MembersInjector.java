/*
 * Sets the presenter field of AtmBlockView from a Provider. injectMembers asks the provider for a
 * presenter on every call and assigns it straight to the field. That direct assignment works
 * because the field is not private and both classes share a package.
 */
package com.melrinia.rncbbeta.main.block.atm.view;

import com.melrinia.rncbbeta.main.block.atm.IAtmBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtmBlockView_MembersInjector implements MembersInjector<AtmBlockView> {
  private final Provider<IAtmBlockContract.Presenter> mPresenterProvider;

  public AtmBlockView_MembersInjector(Provider<IAtmBlockContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtmBlockView> create(
      Provider<IAtmBlockContract.Presenter> mPresenterProvider) {
    return new AtmBlockView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtmBlockView instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      AtmBlockView instance, IAtmBlockContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
