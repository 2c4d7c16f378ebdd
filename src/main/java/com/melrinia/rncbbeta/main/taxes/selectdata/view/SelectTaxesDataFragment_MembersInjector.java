/*
 * Fills the fragment's presenter field for dependency injection: injectMembers takes one presenter
 * from the provider and assigns it straight to the field, which works because that field is not
 * private. The static injectMPresenter does the same assignment when a presenter is already at
 * hand, with no injector instance needed.
 */
package com.melrinia.rncbbeta.main.taxes.selectdata.view;

import com.melrinia.rncbbeta.main.taxes.selectdata.ISelectTaxesDataContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTaxesDataFragment_MembersInjector implements MembersInjector<SelectTaxesDataFragment> {
  private final Provider<ISelectTaxesDataContract.Presenter> mPresenterProvider;

  public SelectTaxesDataFragment_MembersInjector(
      Provider<ISelectTaxesDataContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectTaxesDataFragment> create(
      Provider<ISelectTaxesDataContract.Presenter> mPresenterProvider) {
    return new SelectTaxesDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTaxesDataFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectTaxesDataFragment instance,
      ISelectTaxesDataContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
