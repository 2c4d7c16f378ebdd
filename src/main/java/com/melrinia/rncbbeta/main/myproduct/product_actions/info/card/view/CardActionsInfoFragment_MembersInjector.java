/*
 * Sets the fragment's presenter field from a provider. injectMembers asks the provider for an
 * instance on each call and hands it to injectMPresenter, which writes the package-visible field
 * directly. create just wraps the provider in a new injector.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.ICardActionsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardActionsInfoFragment_MembersInjector implements MembersInjector<CardActionsInfoFragment> {
  private final Provider<ICardActionsInfoContract.Presenter> mPresenterProvider;

  public CardActionsInfoFragment_MembersInjector(Provider<ICardActionsInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardActionsInfoFragment> create(Provider<ICardActionsInfoContract.Presenter> mPresenterProvider) {
    return new CardActionsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardActionsInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field access works because this class is in the fragment's package and the field is not
   * private.
   */
  public static void injectMPresenter(CardActionsInfoFragment instance,
      ICardActionsInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
