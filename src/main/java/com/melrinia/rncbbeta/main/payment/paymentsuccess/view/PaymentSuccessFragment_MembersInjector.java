/*
 * Fills the fragment's presenter field from a provider, fetching a new value on every
 * injectMembers call.
 */
package com.melrinia.rncbbeta.main.payment.paymentsuccess.view;

import com.melrinia.rncbbeta.main.payment.paymentsuccess.IPaymentSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessFragment_MembersInjector implements MembersInjector<PaymentSuccessFragment> {
  private final Provider<IPaymentSuccessContract.Presenter> mPresenterProvider;

  public PaymentSuccessFragment_MembersInjector(
      Provider<IPaymentSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentSuccessFragment> create(
      Provider<IPaymentSuccessContract.Presenter> mPresenterProvider) {
    return new PaymentSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly and replaces any presenter already there. It only
   * assigns; attaching the view is left to the fragment's getPresenter.
   */
  public static void injectMPresenter(PaymentSuccessFragment instance,
      IPaymentSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
