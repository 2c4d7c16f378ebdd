/*
 * Sets the fragment's presenter field from a Provider, getting a fresh value from it on every
 * injectMembers call.
 */
package com.melrinia.rncbbeta.main.payment.provider.view;

import com.melrinia.rncbbeta.main.payment.provider.IPaymentProviderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentProviderFragment_MembersInjector implements MembersInjector<PaymentProviderFragment> {
  private final Provider<IPaymentProviderContract.Presenter> mPresenterProvider;

  public PaymentProviderFragment_MembersInjector(
      Provider<IPaymentProviderContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentProviderFragment> create(
      Provider<IPaymentProviderContract.Presenter> mPresenterProvider) {
    return new PaymentProviderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentProviderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentProviderFragment instance,
      IPaymentProviderContract.Presenter mPresenter) {
    // The field is assigned directly from this class in the same package, which is why the
    // fragment's presenter field is not private.
    instance.presenter = mPresenter;
  }
}
