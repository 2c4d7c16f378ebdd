/*
 * Sets MoneySendNewFragment's presenter field from a Dagger Provider. injectMembers asks the
 * provider for a Presenter on each run and hands it to injectMPresenter, which writes the field
 * directly. create is a shorthand for the constructor.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.view;

import com.melrinia.rncbbeta.main.moneysendnew.main.IMoneySendNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneySendNewFragment_MembersInjector implements MembersInjector<MoneySendNewFragment> {
  private final Provider<IMoneySendNewContract.Presenter> mPresenterProvider;

  public MoneySendNewFragment_MembersInjector(
      Provider<IMoneySendNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoneySendNewFragment> create(
      Provider<IMoneySendNewContract.Presenter> mPresenterProvider) {
    return new MoneySendNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoneySendNewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MoneySendNewFragment instance,
      IMoneySendNewContract.Presenter mPresenter) {
    // Direct field write, so presenter cannot be private for this class to reach it.
    instance.presenter = mPresenter;
  }
}
