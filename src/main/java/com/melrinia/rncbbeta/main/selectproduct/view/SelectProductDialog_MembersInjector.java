/*
 * Fills the dialog's presenter field for Dagger. injectMembers takes a presenter from the provider
 * on every call and hands it to the static injectMPresenter, which writes it straight into the
 * field; that field therefore has to stay visible within this package. Whether each call yields a
 * new presenter depends on the provider, not on this class.
 */
package com.melrinia.rncbbeta.main.selectproduct.view;

import com.melrinia.rncbbeta.main.selectproduct.ISelectProductContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProductDialog_MembersInjector implements MembersInjector<SelectProductDialog> {
  private final Provider<ISelectProductContract.Presenter> mPresenterProvider;

  public SelectProductDialog_MembersInjector(
      Provider<ISelectProductContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProductDialog> create(
      Provider<ISelectProductContract.Presenter> mPresenterProvider) {
    return new SelectProductDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProductDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectProductDialog instance,
      ISelectProductContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
