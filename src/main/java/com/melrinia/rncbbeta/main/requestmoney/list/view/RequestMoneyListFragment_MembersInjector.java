/*
 * Sets the fragment's mPresenter from a Provider: injectMembers asks the provider for a presenter
 * and hands it to injectMPresenter, which writes the field directly on the given fragment. Each
 * call to injectMembers takes a new value from the provider.
 */
package com.melrinia.rncbbeta.main.requestmoney.list.view;

import com.melrinia.rncbbeta.main.requestmoney.list.IRequestMoneyListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestMoneyListFragment_MembersInjector implements MembersInjector<RequestMoneyListFragment> {
  private final Provider<IRequestMoneyListContract.Presenter> mPresenterProvider;

  public RequestMoneyListFragment_MembersInjector(
      Provider<IRequestMoneyListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestMoneyListFragment> create(
      Provider<IRequestMoneyListContract.Presenter> mPresenterProvider) {
    return new RequestMoneyListFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(RequestMoneyListFragment instance,
      IRequestMoneyListContract.Presenter mPresenter) {
    // The assignment is made from outside the fragment class, so mPresenter cannot be private and
    // this class must stay in the same package.
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(RequestMoneyListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
