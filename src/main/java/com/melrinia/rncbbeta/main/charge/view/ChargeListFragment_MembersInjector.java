/*
 * Dagger members injector for ChargeListFragment. It holds a provider of the charge list presenter
 * and, on injectMembers, stores one presenter from it in the fragment's presenter field.
 * getPresenter then uses that presenter instead of constructing one. The static create and
 * injectMPresenter are what generated components call.
 */
package com.melrinia.rncbbeta.main.charge.view;

import com.melrinia.rncbbeta.main.charge.IChargeListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"javadoc", "rawtypes"})
public final class ChargeListFragment_MembersInjector implements MembersInjector<ChargeListFragment> {
  private final Provider<IChargeListContract.Presenter> mPresenterProvider;

  public ChargeListFragment_MembersInjector(Provider<IChargeListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeListFragment> create(Provider<IChargeListContract.Presenter> mPresenterProvider) {
      return new ChargeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeListFragment instance) {
    // get() is called once per injection, so sharing across fragments follows the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChargeListFragment instance, IChargeListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
