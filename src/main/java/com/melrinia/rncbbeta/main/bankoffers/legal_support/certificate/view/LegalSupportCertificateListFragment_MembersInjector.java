/*
 * Dagger members injector for LegalSupportCertificateListFragment. It holds a provider of the list
 * contract presenter, and injectMembers writes the provided instance into the fragment's presenter
 * field. The field is assigned directly, which requires it to be non-private and in this package.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view;

import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.ILegalSupportCertificateListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LegalSupportCertificateListFragment_MembersInjector implements MembersInjector<LegalSupportCertificateListFragment> {
  private final Provider<ILegalSupportCertificateListContract.Presenter> mPresenterProvider;

  public LegalSupportCertificateListFragment_MembersInjector(
      Provider<ILegalSupportCertificateListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LegalSupportCertificateListFragment> create(
      Provider<ILegalSupportCertificateListContract.Presenter> mPresenterProvider) {
    return new LegalSupportCertificateListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LegalSupportCertificateListFragment instance) {
    // Each injection calls get() again; whether that yields a shared or a new presenter depends on
    // the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LegalSupportCertificateListFragment instance,
      ILegalSupportCertificateListContract.Presenter mPresenter) {
    // This overwrites any presenter the fragment already holds.
    instance.presenter = mPresenter;
  }
}
