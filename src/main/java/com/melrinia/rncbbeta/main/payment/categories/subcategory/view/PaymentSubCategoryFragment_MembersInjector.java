/*
 * Fills the fragment's presenter field for Dagger. An injector holds a presenter provider, and
 * each injectMembers call takes one presenter from it and assigns it. The static injectMPresenter
 * does only the assignment, writing the package-visible field directly without reflection.
 */
package com.melrinia.rncbbeta.main.payment.categories.subcategory.view;

import com.melrinia.rncbbeta.main.payment.categories.subcategory.IPaymentSubCategoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSubCategoryFragment_MembersInjector implements MembersInjector<PaymentSubCategoryFragment> {
  private final Provider<IPaymentSubCategoryContract.Presenter> mPresenterProvider;

  public PaymentSubCategoryFragment_MembersInjector(
      Provider<IPaymentSubCategoryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentSubCategoryFragment> create(
      Provider<IPaymentSubCategoryContract.Presenter> mPresenterProvider) {
    return new PaymentSubCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSubCategoryFragment instance) {
    // Whether Provider.get returns a new or a shared presenter depends on how that provider is
    // bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentSubCategoryFragment instance,
      IPaymentSubCategoryContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
