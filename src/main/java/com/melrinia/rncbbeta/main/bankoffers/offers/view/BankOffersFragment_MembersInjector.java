/*
 * Fills BankOffersFragment's presenter field from a provider; injectMembers asks the provider once
 * per call and writes the result straight into the package-visible field that getPresenter later
 * reads.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.view;

import com.melrinia.rncbbeta.main.bankoffers.offers.IBankOffersContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankOffersFragment_MembersInjector implements MembersInjector<BankOffersFragment> {
  private final Provider<IBankOffersContract.Presenter> presenterProvider;

  public BankOffersFragment_MembersInjector(
      Provider<IBankOffersContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankOffersFragment> create(
      Provider<IBankOffersContract.Presenter> presenterProvider) {
    return new BankOffersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankOffersFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(BankOffersFragment instance,
      IBankOffersContract.Presenter presenter) {
    // Direct assignment works only because the field is not private and this class sits in the
    // same package.
    instance.presenter = presenter;
  }
}
