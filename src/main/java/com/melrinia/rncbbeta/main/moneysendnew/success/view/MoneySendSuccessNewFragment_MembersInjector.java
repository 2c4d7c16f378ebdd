/*
 * Puts the presenter into the fragment's field. Each injectMembers call asks the provider for a
 * presenter and assigns it through the static injectMPresenter, which writes the package-visible
 * field directly. The provider decides whether repeat calls return the same presenter.
 */
package com.melrinia.rncbbeta.main.moneysendnew.success.view;

import com.melrinia.rncbbeta.main.moneysendnew.success.IMoneySendSuccessNewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneySendSuccessNewFragment_MembersInjector implements MembersInjector<MoneySendSuccessNewFragment> {
  /**
   * A provider is held instead of a presenter, so each injection fetches its value at the time it
   * runs.
   */
  private final Provider<IMoneySendSuccessNewContract.Presenter> mPresenterProvider;

  public MoneySendSuccessNewFragment_MembersInjector(
      Provider<IMoneySendSuccessNewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoneySendSuccessNewFragment> create(
      Provider<IMoneySendSuccessNewContract.Presenter> mPresenterProvider) {
    return new MoneySendSuccessNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoneySendSuccessNewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MoneySendSuccessNewFragment instance,
      IMoneySendSuccessNewContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
