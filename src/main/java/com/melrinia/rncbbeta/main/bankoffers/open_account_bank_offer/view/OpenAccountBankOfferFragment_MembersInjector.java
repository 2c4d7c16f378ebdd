/*
 * Dagger injector that writes a presenter into OpenAccountBankOfferFragment. injectMembers asks
 * the provider for a presenter on each call and passes it to the static injectMPresenter, which
 * assigns the fragment's presenter field, so that field must be reachable from this package.
 */
package com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view;

import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenAccountBankOfferFragment_MembersInjector implements MembersInjector<OpenAccountBankOfferFragment> {
  private final Provider<OpenAccountBankOfferPresenter> mPresenterProvider;

  public OpenAccountBankOfferFragment_MembersInjector(
      Provider<OpenAccountBankOfferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenAccountBankOfferFragment> create(
      Provider<OpenAccountBankOfferPresenter> mPresenterProvider) {
    return new OpenAccountBankOfferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenAccountBankOfferFragment instance) {
    // Whether repeated calls get the same presenter depends on the scope the provider is bound
    // with.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OpenAccountBankOfferFragment instance,
      OpenAccountBankOfferPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
