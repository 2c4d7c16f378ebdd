/*
 * Fills PaymentSmsFragment's presenter field from a provider. The constructor and create only
 * store the provider, and nothing is fetched until injectMembers runs. Each injectMembers call
 * takes one presenter from the provider and writes it straight into the field through
 * injectMPresenter, which is why that field cannot be private.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.view;

import com.melrinia.rncbbeta.main.payment.paymentsms.IPaymentSmsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSmsFragment_MembersInjector implements MembersInjector<PaymentSmsFragment> {
  private final Provider<IPaymentSmsContract.Presenter> mPresenterProvider;

  public PaymentSmsFragment_MembersInjector(Provider<IPaymentSmsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentSmsFragment> create(
      Provider<IPaymentSmsContract.Presenter> presenterProvider) {
    return new PaymentSmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentSmsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentSmsFragment instance,
      IPaymentSmsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
