/*
 * Dagger member injector that writes a presenter from the given provider straight into the
 * fragment's package-visible presenter field. injectMembers asks the provider for a presenter on
 * every call, so whether fragments share a presenter depends on the provider's scope.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view;

import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.IEarlyCreditRepaymentPartialContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarlyCreditRepaymentPartialFragment_MembersInjector implements MembersInjector<EarlyCreditRepaymentPartialFragment> {
  private final Provider<IEarlyCreditRepaymentPartialContract.Presenter> mPresenterProvider;

  public EarlyCreditRepaymentPartialFragment_MembersInjector(
      Provider<IEarlyCreditRepaymentPartialContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EarlyCreditRepaymentPartialFragment> create(
      Provider<IEarlyCreditRepaymentPartialContract.Presenter> presenterProvider) {
    return new EarlyCreditRepaymentPartialFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EarlyCreditRepaymentPartialFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EarlyCreditRepaymentPartialFragment instance,
      IEarlyCreditRepaymentPartialContract.Presenter presenter) {
    // This direct write from outside the class requires the fragment's field to stay non-private
    // and in the same package.
    instance.presenter = presenter;
  }
}
