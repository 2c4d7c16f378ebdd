/*
 * Dagger members injector that fills CardBlockFragment's package-visible presenter field from a
 * provider. Each injectMembers call asks the provider again, so whether instances are shared
 * depends on how the provider is scoped.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view;

import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.ICardBlockContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardBlockFragment_MembersInjector
    implements MembersInjector<CardBlockFragment> {
  private final Provider<ICardBlockContract.Presenter> mPresenterProvider;

  public CardBlockFragment_MembersInjector(Provider<ICardBlockContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardBlockFragment> create(Provider<ICardBlockContract.Presenter> mPresenterProvider) {
    return new CardBlockFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardBlockFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which requires presenter to stay non-private and in this package.
   */
  public static void injectMPresenter(CardBlockFragment instance,
      ICardBlockContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
