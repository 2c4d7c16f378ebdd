/*
 * Sets the presenter field of an OrderReferenceFragment from a Dagger Provider, fetching one on
 * each injectMembers call. The static injectMPresenter assigns the field directly, which requires
 * the field to be visible from this package and not private.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view;

import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.IOrderReferenceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReferenceFragment_MembersInjector implements MembersInjector<OrderReferenceFragment> {
  private final Provider<IOrderReferenceContract.Presenter> presenterProvider;
  public OrderReferenceFragment_MembersInjector(
      Provider<IOrderReferenceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  public static MembersInjector<OrderReferenceFragment> create(
      Provider<IOrderReferenceContract.Presenter> presenterProvider) {
    return new OrderReferenceFragment_MembersInjector(presenterProvider);
  }
  @Override
  public void injectMembers(OrderReferenceFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectMPresenter(instance, presenterProvider.get());
  }
  public static void injectMPresenter(OrderReferenceFragment instance,
      IOrderReferenceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
