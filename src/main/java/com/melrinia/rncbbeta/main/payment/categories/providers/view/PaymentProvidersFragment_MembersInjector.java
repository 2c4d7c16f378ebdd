/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call takes a fresh value
 * from the provider, which decides whether the presenter is shared.
 */
package com.melrinia.rncbbeta.main.payment.categories.providers.view;

import com.melrinia.rncbbeta.main.payment.categories.providers.IPaymentProvidersContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentProvidersFragment_MembersInjector implements
    MembersInjector<PaymentProvidersFragment> {
  private final Provider<IPaymentProvidersContract.Presenter> mPresenterProvider;

  public PaymentProvidersFragment_MembersInjector(
      Provider<IPaymentProvidersContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentProvidersFragment> create(
      Provider<IPaymentProvidersContract.Presenter> mPresenterProvider) {
    return new PaymentProvidersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentProvidersFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentProvidersFragment instance,
      IPaymentProvidersContract.Presenter mPresenter) {
    // This direct assignment requires the fragment's presenter field to be visible within the
    // package.
    instance.presenter = mPresenter;
  }
}
