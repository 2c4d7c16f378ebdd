/*
 * A Dagger members injector that fills the fragment's @Inject presenter field. injectMembers asks
 * the Provider for an instance on each call and writes it straight into the package-visible field.
 * The fragment's getPresenter still handles the case where this never ran.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.list.view;

import com.melrinia.rncbbeta.main.myproduct.moneybox.list.IChildMoneyBoxListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildMoneyBoxListFragment_MembersInjector
    implements MembersInjector<ChildMoneyBoxListFragment> {
  private final Provider<IChildMoneyBoxListContract.Presenter> mPresenterProvider;

  public ChildMoneyBoxListFragment_MembersInjector(
      Provider<IChildMoneyBoxListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildMoneyBoxListFragment> create(
      Provider<IChildMoneyBoxListContract.Presenter> presenterProvider) {
    return new ChildMoneyBoxListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Static so the assignment can also be done without an injector instance.
   */
  public static void injectMPresenter(
      ChildMoneyBoxListFragment instance,
      IChildMoneyBoxListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ChildMoneyBoxListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
