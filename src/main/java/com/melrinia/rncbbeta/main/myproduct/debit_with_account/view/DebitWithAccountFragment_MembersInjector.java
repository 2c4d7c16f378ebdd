/*
 * Dagger members injector for DebitWithAccountFragment. injectMembers takes one presenter from the
 * provider and stores it in the fragment's package-visible presenter field through
 * injectMPresenter. That method is static and can also be called directly with any presenter. The
 * fragment attaches itself to whatever was injected the first time getPresenter runs.
 */
package com.melrinia.rncbbeta.main.myproduct.debit_with_account.view;

import com.melrinia.rncbbeta.main.myproduct.debit_with_account.IDebitWithAccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebitWithAccountFragment_MembersInjector
    implements MembersInjector<DebitWithAccountFragment> {
  private final Provider<IDebitWithAccountContract.Presenter> mPresenterProvider;

  public DebitWithAccountFragment_MembersInjector(
      Provider<IDebitWithAccountContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebitWithAccountFragment> create(
      Provider<IDebitWithAccountContract.Presenter> mPresenterProvider) {
    return new DebitWithAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DebitWithAccountFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DebitWithAccountFragment instance, IDebitWithAccountContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
