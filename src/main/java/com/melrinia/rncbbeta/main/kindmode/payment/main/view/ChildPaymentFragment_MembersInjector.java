/*
 * Injects the presenter into ChildPaymentFragment by writing its package-private presenter field
 * with a value from the Provider. Each injectMembers call asks the Provider again, so whether
 * fragments share one presenter depends on the Provider's scope, not on this class.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.main.view;

import com.melrinia.rncbbeta.main.kindmode.payment.main.IChildPaymentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildPaymentFragment_MembersInjector implements MembersInjector<ChildPaymentFragment> {
  private final Provider<IChildPaymentContract.Presenter> mPresenterProvider;

  public ChildPaymentFragment_MembersInjector(
      Provider<IChildPaymentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildPaymentFragment> create(
      Provider<IChildPaymentContract.Presenter> mPresenterProvider) {
    return new ChildPaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildPaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChildPaymentFragment instance,
      IChildPaymentContract.Presenter mPresenter) {
    // This needs the fragment's presenter field to stay non-private and in this package.
    instance.presenter = mPresenter;
  }
}
