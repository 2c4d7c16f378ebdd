/*
 * Fills the fragment's presenter field from a Dagger provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and hands that to injectMPresenter.
 * injectMPresenter writes the package-visible field directly, so the field must stay non-private
 * and this class must stay in the fragment's package.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.ICardBlockConfirmContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBlockConfirmFragment_MembersInjector implements MembersInjector<CardBlockConfirmFragment> {
  private final Provider<ICardBlockConfirmContract.Presenter> mPresenterProvider;

  public CardBlockConfirmFragment_MembersInjector(
      Provider<ICardBlockConfirmContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardBlockConfirmFragment> create(
      Provider<ICardBlockConfirmContract.Presenter> mPresenterProvider) {
    return new CardBlockConfirmFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardBlockConfirmFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardBlockConfirmFragment instance,
      ICardBlockConfirmContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
