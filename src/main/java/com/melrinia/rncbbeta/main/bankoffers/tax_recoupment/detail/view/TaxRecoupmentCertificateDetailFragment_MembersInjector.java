/*
 * Dagger injector that sets mPresenter on TaxRecoupmentCertificateDetailFragment. It is typed on
 * the contract's Presenter interface, so whatever implementation the provider is bound to gets
 * assigned; injectMembers asks the provider once per call and delegates to the static
 * injectMPresenter.
 */
package com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view;

import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.ITaxRecoupmentCertificateDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxRecoupmentCertificateDetailFragment_MembersInjector implements MembersInjector<TaxRecoupmentCertificateDetailFragment> {
  private final Provider<ITaxRecoupmentCertificateDetailContract.Presenter> mPresenterProvider;

  public TaxRecoupmentCertificateDetailFragment_MembersInjector(
      Provider<ITaxRecoupmentCertificateDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaxRecoupmentCertificateDetailFragment> create(
      Provider<ITaxRecoupmentCertificateDetailContract.Presenter> mPresenterProvider) {
    return new TaxRecoupmentCertificateDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaxRecoupmentCertificateDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaxRecoupmentCertificateDetailFragment instance,
      ITaxRecoupmentCertificateDetailContract.Presenter mPresenter) {
    // Assigns the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenter;
  }
}
