/*
 * Sets the presenter field of BillsFragment for Dagger. Each injectMembers call takes one
 * presenter from the held Provider and writes it through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.gmp.bills.view;

import com.melrinia.rncbbeta.main.gmp.bills.IBillsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class BillsFragment_MembersInjector implements MembersInjector<BillsFragment> {
  private final Provider<IBillsContract.Presenter> mPresenterProvider;

  public BillsFragment_MembersInjector(Provider<IBillsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillsFragment> create(Provider<IBillsContract.Presenter> mPresenterProvider) {
      return new BillsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Assigns whatever it is given, null included. BillsFragment's getPresenter then builds a
  // BillsPresenter itself.
  public static void injectMPresenter(BillsFragment instance, IBillsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
