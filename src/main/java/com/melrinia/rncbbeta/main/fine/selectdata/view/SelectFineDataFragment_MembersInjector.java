/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which writes the package-visible field
 * directly.
 */
package com.melrinia.rncbbeta.main.fine.selectdata.view;

import com.melrinia.rncbbeta.main.fine.selectdata.ISelectFineDataContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFineDataFragment_MembersInjector implements MembersInjector<SelectFineDataFragment> {
  private final Provider<ISelectFineDataContract.Presenter> mPresenterProvider;

  public SelectFineDataFragment_MembersInjector(
      Provider<ISelectFineDataContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFineDataFragment> create(
      Provider<ISelectFineDataContract.Presenter> mPresenterProvider) {
    return new SelectFineDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFineDataFragment instance) {
    // Each injection calls get again; whether that returns a shared instance depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectFineDataFragment instance,
      ISelectFineDataContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
