/*
 * Puts a presenter into TaxesFragment's presenter field. The constructor and create only keep the
 * provider. injectMembers asks that provider for a presenter on every call and passes it to
 * injectMPresenter, which writes the field directly, so the field must stay visible to this
 * package and keep its name.
 */
package com.melrinia.rncbbeta.main.taxes.main.view;

import com.melrinia.rncbbeta.main.taxes.main.ITaxesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class TaxesFragment_MembersInjector implements MembersInjector<TaxesFragment> {
  private final Provider<ITaxesContract.Presenter> mPresenterProvider;

  public TaxesFragment_MembersInjector(Provider<ITaxesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaxesFragment> create(Provider<ITaxesContract.Presenter> mPresenterProvider) {
      return new TaxesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaxesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaxesFragment instance, ITaxesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
