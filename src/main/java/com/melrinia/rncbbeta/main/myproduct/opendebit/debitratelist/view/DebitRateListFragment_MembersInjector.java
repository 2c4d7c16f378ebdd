/*
 * Injects the rate-list presenter into DebitRateListFragment for Dagger. injectMembers takes one
 * instance from the provider and stores it in the fragment's presenter field.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.IDebitRateListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebitRateListFragment_MembersInjector implements MembersInjector<DebitRateListFragment> {
  private final Provider<IDebitRateListContract.Presenter> mPresenterProvider;

  public DebitRateListFragment_MembersInjector(Provider<IDebitRateListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebitRateListFragment> create(Provider<IDebitRateListContract.Presenter> mPresenterProvider) {
    return new DebitRateListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DebitRateListFragment instance) {
    // get() is called once per injection, and the binding behind the provider decides whether that
    // instance is new or shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DebitRateListFragment instance,
      IDebitRateListContract.Presenter mPresenter) {
    // Direct assignment works only because the field is non-private and in the same package.
    instance.presenter = mPresenter;
  }
}
