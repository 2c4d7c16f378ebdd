/*
 * Sets the presenter field of an ExchangeFragment from a provider. Each injectMembers call takes a
 * new value from the provider and writes it straight into the fragment's field.
 */
package com.melrinia.rncbbeta.main.exchange.view;

import com.melrinia.rncbbeta.main.exchange.IExchangeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeFragment_MembersInjector implements MembersInjector<ExchangeFragment> {
  private final Provider<IExchangeContract.Presenter> mPresenterProvider;

  public ExchangeFragment_MembersInjector(Provider<IExchangeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeFragment> create(
      Provider<IExchangeContract.Presenter> presenterProvider) {
    return new ExchangeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExchangeFragment instance) {
    // The provider is asked again on every injection, so whether the presenter is shared depends
    // on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExchangeFragment instance,
      IExchangeContract.Presenter presenter) {
    // This assigns the field directly, so the fragment's presenter field must stay non-private and
    // visible within this package.
    instance.presenter = presenter;
  }
}
