/*
 * Fills the fragment's presenter field from a provider. injectMembers asks the provider for an
 * instance on every call and passes it to the static setter, which writes the package-visible
 * field directly.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view;

import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.ITaxRecoupmentInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxRecoupmentnfoFragment_MembersInjector implements MembersInjector<TaxRecoupmentnfoFragment> {
  private final Provider<ITaxRecoupmentInfoContract.Presenter> mPresenterProvider;

  public TaxRecoupmentnfoFragment_MembersInjector(
      Provider<ITaxRecoupmentInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaxRecoupmentnfoFragment> create(
      Provider<ITaxRecoupmentInfoContract.Presenter> mPresenterProvider) {
    return new TaxRecoupmentnfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaxRecoupmentnfoFragment instance) {
    // Whether repeat injections return the same presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      TaxRecoupmentnfoFragment instance,
      ITaxRecoupmentInfoContract.Presenter presenter) {
    // This is a direct field write, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
