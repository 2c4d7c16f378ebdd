/*
 * Fills the fragment's presenter field from a provider: create() wraps the provider, and each
 * injectMembers call asks it for a presenter and writes that straight into the fragment's
 * package-visible field.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.IOrderReferenceSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReferenceSuccessFragment_MembersInjector implements MembersInjector<OrderReferenceSuccessFragment> {
  private final Provider<IOrderReferenceSuccessContract.Presenter> mPresenterProvider;

  public OrderReferenceSuccessFragment_MembersInjector(
      Provider<IOrderReferenceSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderReferenceSuccessFragment> create(
      Provider<IOrderReferenceSuccessContract.Presenter> mPresenterProvider) {
    return new OrderReferenceSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderReferenceSuccessFragment instance) {
    // The provider is asked once per injection, so whether fragments share a presenter depends on
    // the scope behind the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderReferenceSuccessFragment instance,
      IOrderReferenceSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
