/*
 * Dagger members injector that fills PaymentCategoryFragment's presenter. injectMembers takes a
 * presenter from the provider on each call and writes it straight into the fragment's
 * package-visible mPresenter field, so that field cannot become private or move out of this
 * package.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.view;

import com.melrinia.rncbbeta.main.payment.categories.category.IPaymentCategoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCategoryFragment_MembersInjector
		implements MembersInjector<PaymentCategoryFragment> {
  private final Provider<IPaymentCategoryContract.Presenter> mPresenterProvider;

  public PaymentCategoryFragment_MembersInjector(
      Provider<IPaymentCategoryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentCategoryFragment> create(
      Provider<IPaymentCategoryContract.Presenter> mPresenterProvider) {
    return new PaymentCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentCategoryFragment instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on how the
    // binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentCategoryFragment instance,
      IPaymentCategoryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
