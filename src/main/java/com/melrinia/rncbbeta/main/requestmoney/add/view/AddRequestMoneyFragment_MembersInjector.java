/*
 * create wraps a presenter provider; injectMembers draws one presenter from it per call and passes
 * it to injectMPresenter, which can also be called directly to place a ready presenter.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.view;

import com.melrinia.rncbbeta.main.requestmoney.add.IAddRequestMoneyContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class AddRequestMoneyFragment_MembersInjector implements MembersInjector<AddRequestMoneyFragment> {
  private final Provider<IAddRequestMoneyContract.Presenter> mPresenterProvider;

  public AddRequestMoneyFragment_MembersInjector(Provider<IAddRequestMoneyContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRequestMoneyFragment> create(Provider<IAddRequestMoneyContract.Presenter> mPresenterProvider) {
    return new AddRequestMoneyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRequestMoneyFragment instance) {
    // If this never runs, the fragment's getPresenter builds its own presenter instead of using
    // the provided one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddRequestMoneyFragment instance, IAddRequestMoneyContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
