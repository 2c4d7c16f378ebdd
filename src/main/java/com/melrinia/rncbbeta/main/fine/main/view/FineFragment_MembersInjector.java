/*
 * Writes a presenter into FineFragment's presenter field for Dagger. Each injectMembers call takes
 * one instance from the held Provider and assigns it through injectMPresenter.
 */
package com.melrinia.rncbbeta.main.fine.main.view;

import com.melrinia.rncbbeta.main.fine.main.IFineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class FineFragment_MembersInjector implements MembersInjector<FineFragment> {
  private final Provider<IFineContract.Presenter> mPresenterProvider;

  public FineFragment_MembersInjector(Provider<IFineContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FineFragment> create(Provider<IFineContract.Presenter> mPresenterProvider) {
      return new FineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FineFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // The field is set to whatever is given, null included. FineFragment's getPresenter builds a
  // FinePresenter if it finds null there.
  public static void injectMPresenter(FineFragment instance, IFineContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
