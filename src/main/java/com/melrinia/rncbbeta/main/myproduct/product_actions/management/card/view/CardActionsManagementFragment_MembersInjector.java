/*
 * Fills the presenter field of CardActionsManagementFragment through Dagger: injectMembers takes
 * one instance from the Provider on each call and passes it to the static injectMPresenter, which
 * writes the package-visible field directly.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.ICardActionsManagementContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardActionsManagementFragment_MembersInjector implements MembersInjector<CardActionsManagementFragment> {
  /**
   * Queried once per injectMembers call, so each injected fragment gets whatever instance this
   * provider returns.
   */
  private final Provider<ICardActionsManagementContract.Presenter> mPresenterProvider;

  public CardActionsManagementFragment_MembersInjector(
      Provider<ICardActionsManagementContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardActionsManagementFragment> create(
      Provider<ICardActionsManagementContract.Presenter> mPresenterProvider) {
    return new CardActionsManagementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardActionsManagementFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardActionsManagementFragment instance,
      ICardActionsManagementContract.Presenter presenter) {
    // Plain field write with no attach step; the view is attached later, on the fragment's first
    // getPresenter call.
    instance.presenter = presenter;
  }
}
