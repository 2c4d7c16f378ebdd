/*
 * Supplies a MyInvoicesFragment with its presenter. Each injectMembers call takes one instance
 * from the provider and stores it in the fragment's package-private presenter field, reachable
 * because both classes share a package.
 */
package com.melrinia.rncbbeta.main.gmp.myinvoices.view;

import com.melrinia.rncbbeta.main.gmp.myinvoices.IMyInvoicesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class MyInvoicesFragment_MembersInjector implements MembersInjector<MyInvoicesFragment> {
  private final Provider<IMyInvoicesContract.Presenter> mPresenterProvider;

  public MyInvoicesFragment_MembersInjector(Provider<IMyInvoicesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInvoicesFragment> create(Provider<IMyInvoicesContract.Presenter> mPresenterProvider) {
      return new MyInvoicesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInvoicesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Static, so the assignment can also be made with a presenter obtained elsewhere, without a
  // provider.
  public static void injectMPresenter(MyInvoicesFragment instance, IMyInvoicesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
