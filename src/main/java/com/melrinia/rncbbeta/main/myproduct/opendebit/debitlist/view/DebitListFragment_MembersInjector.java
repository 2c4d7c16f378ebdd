/*
 * Fills DebitListFragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on every call and writes it straight into mPresenter, which therefore has to be at
 * least package-visible.
 */
package com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view;

import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.IDebitListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebitListFragment_MembersInjector implements MembersInjector<DebitListFragment> {
  private final Provider<IDebitListContract.Presenter> mPresenterProvider;

  public DebitListFragment_MembersInjector(Provider<IDebitListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebitListFragment> create(
      Provider<IDebitListContract.Presenter> mPresenterProvider) {
    return new DebitListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call takes a value from the provider; whether that is a new instance depends on how the
   * provider is scoped.
   */
  @Override
  public void injectMembers(DebitListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DebitListFragment instance,
      IDebitListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
