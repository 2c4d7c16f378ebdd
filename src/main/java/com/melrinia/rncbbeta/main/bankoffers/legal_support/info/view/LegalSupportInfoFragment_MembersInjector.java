/*
 * Fills the fragment's presenter field. injectMembers takes one presenter from the provider on
 * each call and writes it through the static injectMPresenter. Writing the field directly works
 * because the field is package-visible and this class sits in the fragment's package.
 */
package com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view;

import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.ILegalSupportInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalSupportInfoFragment_MembersInjector implements MembersInjector<LegalSupportInfoFragment> {
  /**
   * Queried once per injectMembers call, so whether callers share a presenter depends on this
   * provider.
   */
  private final Provider<ILegalSupportInfoContract.Presenter> mPresenterProvider;

  public LegalSupportInfoFragment_MembersInjector(
      Provider<ILegalSupportInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LegalSupportInfoFragment> create(
      Provider<ILegalSupportInfoContract.Presenter> mPresenterProvider) {
    return new LegalSupportInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LegalSupportInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LegalSupportInfoFragment instance,
      ILegalSupportInfoContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
