/*
 * Sets the fragment's presenter field from a provider. injectMembers takes one presenter per call
 * and hands it to injectMPresenter, which writes the package-private field directly, so this class
 * must stay in the fragment's package.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view;

import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.IPrivilegesDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivilegesDetailFragment_MembersInjector implements MembersInjector<PrivilegesDetailFragment> {
  private final Provider<IPrivilegesDetailContract.Presenter> mPresenterProvider;

  public PrivilegesDetailFragment_MembersInjector(
      Provider<IPrivilegesDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivilegesDetailFragment> create(
      Provider<IPrivilegesDetailContract.Presenter> mPresenterProvider) {
    return new PrivilegesDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivilegesDetailFragment instance) {
    // Each call asks the provider again, so whether the presenter is fresh or shared depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrivilegesDetailFragment instance,
      IPrivilegesDetailContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
