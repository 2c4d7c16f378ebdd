/*
 * Sets CardDepositDialog's presenter field from a Provider. Each time injectMembers runs, it asks
 * the provider for a presenter and passes it to the static injectMPresenter, which writes the
 * field directly. The field must therefore stay non-private and in this package.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit.view;

import com.melrinia.rncbbeta.main.myproduct.card.deposit.ICardDepositContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDepositDialog_MembersInjector implements MembersInjector<CardDepositDialog> {
  private final Provider<ICardDepositContract.Presenter> mPresenterProvider;

  public CardDepositDialog_MembersInjector(
      Provider<ICardDepositContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardDepositDialog> create(
      Provider<ICardDepositContract.Presenter> presenterProvider) {
    return new CardDepositDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardDepositDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardDepositDialog instance,
      ICardDepositContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
