/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and writes it through injectMPresenter, which can assign the
 * package-private field directly because it sits in the fragment's package.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view;

import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.ILegalSupportCertificateDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalSupportCertificateDetailFragment_MembersInjector implements MembersInjector<LegalSupportCertificateDetailFragment> {
  /**
   * Source of presenters; whether each get() returns a new or a shared instance depends on how the
   * provider was built.
   */
  private final Provider<ILegalSupportCertificateDetailContract.Presenter> mPresenterProvider;

  public LegalSupportCertificateDetailFragment_MembersInjector(
      Provider<ILegalSupportCertificateDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LegalSupportCertificateDetailFragment> create(
      Provider<ILegalSupportCertificateDetailContract.Presenter> mPresenterProvider) {
    return new LegalSupportCertificateDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LegalSupportCertificateDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LegalSupportCertificateDetailFragment instance,
      ILegalSupportCertificateDetailContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
