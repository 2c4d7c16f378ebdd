/*
 * Dagger members injector for the statement filter fragment. injectMembers takes a presenter from
 * the provider and assigns it to the fragment through the static injectMPresenter.
 */
package com.melrinia.rncbbeta.main.myproduct.filter.view;

import com.melrinia.rncbbeta.main.myproduct.filter.IStatementFilterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatementFilterFragment_MembersInjector implements MembersInjector<StatementFilterFragment> {
  private final Provider<IStatementFilterContract.Presenter> mPresenterProvider;

  public StatementFilterFragment_MembersInjector(
      Provider<IStatementFilterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StatementFilterFragment> create(
      Provider<IStatementFilterContract.Presenter> mPresenterProvider) {
    return new StatementFilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StatementFilterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StatementFilterFragment instance,
      IStatementFilterContract.Presenter mPresenter) {
    // The fragment's field is named presenter, not mPresenter. It must keep that name and package
    // access for this assignment to compile.
    instance.presenter = mPresenter;
  }
}
