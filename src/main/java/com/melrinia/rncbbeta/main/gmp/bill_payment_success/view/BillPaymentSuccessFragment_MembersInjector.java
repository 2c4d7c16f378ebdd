/*
 * Fills the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and writes it through injectMPresenter. injectMPresenter assigns the
 * package-visible field directly and can also be called on its own with any presenter instance.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_success.view;

import com.melrinia.rncbbeta.main.gmp.bill_payment_success.IBillPaymentSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPaymentSuccessFragment_MembersInjector implements MembersInjector<BillPaymentSuccessFragment> {
  private final Provider<IBillPaymentSuccessContract.Presenter> mPresenterProvider;

  public BillPaymentSuccessFragment_MembersInjector(
      Provider<IBillPaymentSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillPaymentSuccessFragment> create(
      Provider<IBillPaymentSuccessContract.Presenter> mPresenterProvider) {
    return new BillPaymentSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillPaymentSuccessFragment instance) {
    // Whether repeated injections share one presenter depends on the provider passed to create.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BillPaymentSuccessFragment instance,
      IBillPaymentSuccessContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
