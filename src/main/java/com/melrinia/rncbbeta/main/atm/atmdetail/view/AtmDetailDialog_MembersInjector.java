/*
 * Fills the presenter field of an AtmDetailDialog for Dagger: injectMembers asks the stored
 * provider for a presenter and hands it to injectMPresenter, which writes it straight into the
 * package-visible field.
 */
package com.melrinia.rncbbeta.main.atm.atmdetail.view;

import com.melrinia.rncbbeta.main.atm.atmdetail.IAtmDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtmDetailDialog_MembersInjector implements MembersInjector<AtmDetailDialog> {
  private final Provider<IAtmDetailContract.Presenter> mPresenterProvider;

  public AtmDetailDialog_MembersInjector(Provider<IAtmDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtmDetailDialog> create(Provider<IAtmDetailContract.Presenter> mPresenterProvider) {
    return new AtmDetailDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtmDetailDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so it can set the field without an injector instance; it overwrites any presenter
   * already held.
   */
  public static void injectMPresenter(AtmDetailDialog instance, IAtmDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
