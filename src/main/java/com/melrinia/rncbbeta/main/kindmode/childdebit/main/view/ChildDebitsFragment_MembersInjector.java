/*
 * Sets the fragment's presenter field from a provider: injectMembers asks the provider for a
 * presenter on each call and injectMPresenter writes it straight to the field, which therefore
 * must not be private.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.main.view;

import com.melrinia.rncbbeta.main.kindmode.childdebit.main.IChildDebitsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildDebitsFragment_MembersInjector implements MembersInjector<ChildDebitsFragment> {
  private final Provider<IChildDebitsContract.Presenter> mPresenterProvider;

  public ChildDebitsFragment_MembersInjector(
      Provider<IChildDebitsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildDebitsFragment> create(
      Provider<IChildDebitsContract.Presenter> mPresenterProvider) {
    return new ChildDebitsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildDebitsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChildDebitsFragment instance, IChildDebitsContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
