/*
 * Dagger member injector: injectMembers takes one presenter from the provider on each call and
 * stores it directly in the fragment's package-visible presenter field. If that field stays null,
 * the fragment builds its own presenter in getPresenter.
 */
package com.melrinia.rncbbeta.main.requestmoney.main.view;

import com.melrinia.rncbbeta.main.requestmoney.main.IRequestMoneyMainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the fragment's presenter field from a provider.
 */
public final class RequestMoneyMainFragment_MembersInjector implements MembersInjector<RequestMoneyMainFragment> {
  private final Provider<IRequestMoneyMainContract.Presenter> mPresenterProvider;

  public RequestMoneyMainFragment_MembersInjector(Provider<IRequestMoneyMainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestMoneyMainFragment> create(Provider<IRequestMoneyMainContract.Presenter> mPresenterProvider) {
    return new RequestMoneyMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RequestMoneyMainFragment instance) {
    // The provider is asked once per injection; whether each call gives a shared instance depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RequestMoneyMainFragment instance, IRequestMoneyMainContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
