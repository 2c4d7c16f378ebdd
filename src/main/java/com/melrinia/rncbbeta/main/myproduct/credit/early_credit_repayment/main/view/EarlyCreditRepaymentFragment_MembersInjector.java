/*
 * Puts the presenter into the fragment. injectMembers takes one presenter from the provider per
 * call and assigns it to the fragment's package-private mPresenter field, which is why this class
 * shares the fragment's package. The static injectMPresenter sets the field directly, and create
 * wraps a provider in a new injector.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view;

import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyCreditRepaymentFragment_MembersInjector implements MembersInjector<EarlyCreditRepaymentFragment> {
  private final Provider<EarlyCreditRepaymentPresenter> mPresenterProvider;

  public EarlyCreditRepaymentFragment_MembersInjector(
      Provider<EarlyCreditRepaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EarlyCreditRepaymentFragment> create(
      Provider<EarlyCreditRepaymentPresenter> mPresenterProvider) {
    return new EarlyCreditRepaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EarlyCreditRepaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EarlyCreditRepaymentFragment instance,
      EarlyCreditRepaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
