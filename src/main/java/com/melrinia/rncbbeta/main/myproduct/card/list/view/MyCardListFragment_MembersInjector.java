/*
 * Sets the fragment's mPresenter field for Dagger, taking a presenter from the provider on each
 * injectMembers call. The static injectMPresenter does the assignment, which works because the
 * field is package-visible.
 */
package com.melrinia.rncbbeta.main.myproduct.card.list.view;

import com.melrinia.rncbbeta.main.myproduct.card.list.IMyCardListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardListFragment_MembersInjector implements MembersInjector<MyCardListFragment> {
  /**
   * Queried once per injection, so the provider's scope decides whether fragments share a
   * presenter.
   */
  private final Provider<IMyCardListContract.Presenter> mPresenterProvider;

  public MyCardListFragment_MembersInjector(Provider<IMyCardListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCardListFragment> create(
      Provider<IMyCardListContract.Presenter> mPresenterProvider) {
    return new MyCardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCardListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyCardListFragment instance,
      IMyCardListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
