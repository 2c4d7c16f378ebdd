/*
 * Dagger members injector for the block-success fragment: it keeps a provider of the presenter
 * contract, and injectMembers takes one presenter from it and writes it straight into the
 * fragment's package-visible presenter field. The static injectMPresenter does that field write on
 * its own, without an injector instance.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.ICardBlockSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBlockSuccessFragment_MembersInjector implements MembersInjector<CardBlockSuccessFragment> {
  private final Provider<ICardBlockSuccessContract.Presenter> mPresenterProvider;

  public CardBlockSuccessFragment_MembersInjector(
      Provider<ICardBlockSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardBlockSuccessFragment> create(
      Provider<ICardBlockSuccessContract.Presenter> mPresenterProvider) {
    return new CardBlockSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardBlockSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardBlockSuccessFragment instance,
      ICardBlockSuccessContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
