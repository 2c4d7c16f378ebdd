/*
 * Fills the fragment's presenter field from a Provider. Each injectMembers call takes one value
 * from provider.get() and writes it straight into the package-private field, which is why this
 * class sits in the fragment's package.
 */
package com.melrinia.rncbbeta.main.kindmode.history_tab.view;

import com.melrinia.rncbbeta.main.kindmode.history_tab.IHistoryTabContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryTabFragment_MembersInjector implements MembersInjector<HistoryTabFragment> {
  private final Provider<IHistoryTabContract.Presenter> mPresenterProvider;

  public HistoryTabFragment_MembersInjector(Provider<IHistoryTabContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryTabFragment> create(
      Provider<IHistoryTabContract.Presenter> mPresenterProvider) {
    return new HistoryTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryTabFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HistoryTabFragment instance,
      IHistoryTabContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
