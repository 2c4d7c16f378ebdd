/*
 * Fills the fragment's presenter field from a Provider. On each call, injectMembers takes one
 * presenter from the provider and hands it to injectMPresenter, which writes the package-visible
 * field directly.
 */
package com.melrinia.rncbbeta.main.templates.regular.payment.view;

import com.melrinia.rncbbeta.main.templates.regular.payment.IRegularPaymentListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularPaymentListFragment_MembersInjector implements MembersInjector<RegularPaymentListFragment> {
  private final Provider<IRegularPaymentListContract.Presenter> mPresenterProvider;

  public RegularPaymentListFragment_MembersInjector(
      Provider<IRegularPaymentListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegularPaymentListFragment> create(
      Provider<IRegularPaymentListContract.Presenter> mPresenterProvider) {
    return new RegularPaymentListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegularPaymentListFragment instance) {
    // The provider is called once per injection, so whether presenters are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegularPaymentListFragment instance,
      IRegularPaymentListContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
