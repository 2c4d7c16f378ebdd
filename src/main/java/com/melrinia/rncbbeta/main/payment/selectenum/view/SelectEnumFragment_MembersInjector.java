/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call asks the provider
 * again, so whether the fragment gets a shared or a new presenter depends on that provider.
 * injectMPresenter does the assignment on its own, for callers that already hold a presenter.
 */
package com.melrinia.rncbbeta.main.payment.selectenum.view;

import com.melrinia.rncbbeta.main.payment.selectenum.ISelectEnumContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectEnumFragment_MembersInjector
    implements MembersInjector<SelectEnumFragment> {
  private final Provider<ISelectEnumContract.Presenter> mPresenterProvider;

  public SelectEnumFragment_MembersInjector(
      Provider<ISelectEnumContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectEnumFragment> create(
      Provider<ISelectEnumContract.Presenter> mPresenterProvider) {
    return new SelectEnumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectEnumFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SelectEnumFragment instance, ISelectEnumContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
