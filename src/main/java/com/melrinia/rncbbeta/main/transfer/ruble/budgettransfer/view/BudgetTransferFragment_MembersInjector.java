/*
 * Injects the fragment's presenter. injectMembers asks the provider for one
 * IBudgetTransferContract.Presenter on each call and writes it straight into the fragment's
 * mPresenter field through injectMPresenter. The constructor and create only store the provider,
 * so nothing is requested until injection runs.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view;

import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.IBudgetTransferContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetTransferFragment_MembersInjector implements MembersInjector<BudgetTransferFragment> {
  private final Provider<IBudgetTransferContract.Presenter> mPresenterProvider;

  public BudgetTransferFragment_MembersInjector(
      Provider<IBudgetTransferContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BudgetTransferFragment> create(
      Provider<IBudgetTransferContract.Presenter> mPresenterProvider) {
    return new BudgetTransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BudgetTransferFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BudgetTransferFragment instance, IBudgetTransferContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
