/*
 * Sets the fragment's presenter field from a Provider. injectMembers takes one presenter per call,
 * and the static injectMPresenter lets callers assign a presenter they already hold.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.view;

import com.melrinia.rncbbeta.main.kindmode.payment.confirm.IChildPaymentConfirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildPaymentConfirmFragment_MembersInjector implements MembersInjector<ChildPaymentConfirmFragment> {
  /**
   * Asked for a presenter on each injectMembers call. Whether it returns a new or a shared
   * instance depends on how it was bound.
   */
  private final Provider<IChildPaymentConfirmContract.Presenter> mPresenterProvider;

  public ChildPaymentConfirmFragment_MembersInjector(
      Provider<IChildPaymentConfirmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildPaymentConfirmFragment> create(
      Provider<IChildPaymentConfirmContract.Presenter> mPresenterProvider) {
    return new ChildPaymentConfirmFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ChildPaymentConfirmFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes straight to the package-visible field, which is why this class lives in the fragment's
   * package.
   */
  public static void injectMPresenter(ChildPaymentConfirmFragment instance,
      IChildPaymentConfirmContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
