/*
 * Supplies PaymentCategoryNewFragment's presenter from a Dagger Provider. Each injectMembers call
 * asks the provider for one presenter and writes it into the fragment's package-visible presenter
 * field via injectMPresenter. create is a static factory with the same effect as the constructor.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.view;

import com.melrinia.rncbbeta.main.payment.categories.categorynew.IPaymentCategoryNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCategoryNewFragment_MembersInjector implements MembersInjector<PaymentCategoryNewFragment> {
  private final Provider<IPaymentCategoryNewContract.Presenter> mPresenterProvider;

  public PaymentCategoryNewFragment_MembersInjector(
      Provider<IPaymentCategoryNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentCategoryNewFragment> create(
      Provider<IPaymentCategoryNewContract.Presenter> mPresenterProvider) {
    return new PaymentCategoryNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentCategoryNewFragment instance) {
    // Calls get once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentCategoryNewFragment instance,
      IPaymentCategoryNewContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
