/*
 * Fills the fragment's presenter field from a provider: injectMembers takes a presenter from the
 * provider on each call and passes it to injectMPresenter, which writes the field directly. For
 * that reason the field must stay visible within this package.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view;

import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.INewDebitListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDebitListFragment_MembersInjector implements MembersInjector<NewDebitListFragment> {
  private final Provider<INewDebitListContract.Presenter> mPresenterProvider;

  public NewDebitListFragment_MembersInjector(
      Provider<INewDebitListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewDebitListFragment> create(
      Provider<INewDebitListContract.Presenter> mPresenterProvider) {
    return new NewDebitListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewDebitListFragment instance) {
    // Whether successive calls share one presenter depends on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewDebitListFragment instance, INewDebitListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
