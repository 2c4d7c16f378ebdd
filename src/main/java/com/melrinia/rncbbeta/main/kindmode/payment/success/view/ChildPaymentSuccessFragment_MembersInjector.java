/*
 * Fills ChildPaymentSuccessFragment's presenter field from a Provider by writing the field
 * directly, so that field must stay visible within the package.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.success.view;

import com.melrinia.rncbbeta.main.kindmode.payment.success.IChildPaymentSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildPaymentSuccessFragment_MembersInjector implements MembersInjector<ChildPaymentSuccessFragment> {
  private final Provider<IChildPaymentSuccessContract.Presenter> mPresenterProvider;

  public ChildPaymentSuccessFragment_MembersInjector(
      Provider<IChildPaymentSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildPaymentSuccessFragment> create(
      Provider<IChildPaymentSuccessContract.Presenter> mPresenterProvider) {
    return new ChildPaymentSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildPaymentSuccessFragment instance) {
    // Each call asks the provider again; whether the fragment gets a shared presenter or a new one
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static form does the same assignment with a presenter obtained elsewhere.
   */
  public static void injectMPresenter(ChildPaymentSuccessFragment instance,
      IChildPaymentSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
