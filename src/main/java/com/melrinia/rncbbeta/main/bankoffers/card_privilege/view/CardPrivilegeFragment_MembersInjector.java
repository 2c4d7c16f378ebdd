/*
 * Dagger members injector that fills CardPrivilegeFragment's presenter field from a provider.
 * injectMembers pulls one presenter per call, and the static injectMPresenter writes the field
 * directly, which works because the field is package-visible.
 */
package com.melrinia.rncbbeta.main.bankoffers.card_privilege.view;

import com.melrinia.rncbbeta.main.bankoffers.card_privilege.ICardPrivilegeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPrivilegeFragment_MembersInjector implements MembersInjector<CardPrivilegeFragment> {
  private final Provider<ICardPrivilegeContract.Presenter> mPresenterProvider;

  public CardPrivilegeFragment_MembersInjector(
      Provider<ICardPrivilegeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardPrivilegeFragment> create(
      Provider<ICardPrivilegeContract.Presenter> mPresenterProvider) {
    return new CardPrivilegeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardPrivilegeFragment instance) {
    // Each call asks the provider anew, so whether the instance is new or shared depends on the
    // provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CardPrivilegeFragment instance,
      ICardPrivilegeContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
