/*
 * Supplies BillPaymentConfirmFragment with its presenter by assigning the presenter field
 * directly. injectMembers takes a new value from the provider on each call and writes it into the
 * instance through injectMPresenter. The fragment then uses that presenter instead of creating its
 * own.
 */
package com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view;

import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.IBillPaymentConfirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPaymentConfirmFragment_MembersInjector implements MembersInjector<BillPaymentConfirmFragment> {
  private final Provider<IBillPaymentConfirmContract.Presenter> mPresenterProvider;

  public BillPaymentConfirmFragment_MembersInjector(
      Provider<IBillPaymentConfirmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillPaymentConfirmFragment> create(
      Provider<IBillPaymentConfirmContract.Presenter> mPresenterProvider) {
    return new BillPaymentConfirmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillPaymentConfirmFragment instance) {
    // Whether each call returns a new presenter or a shared one depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BillPaymentConfirmFragment instance,
      IBillPaymentConfirmContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
