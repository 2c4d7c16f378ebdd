/*
 * Fills the fragment's injected presenter field: injectMembers takes a presenter from the provider
 * and assigns it through injectMPresenter, which writes the package-visible field directly. The
 * provider is asked on every injection, so each fragment instance gets whatever that provider
 * returns, whether a new or a scoped presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view;

import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.IDebitActionsInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebitActionsInfoFragment_MembersInjector implements MembersInjector<DebitActionsInfoFragment> {
  private final Provider<IDebitActionsInfoContract.Presenter> mPresenterProvider;

  public DebitActionsInfoFragment_MembersInjector(
      Provider<IDebitActionsInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebitActionsInfoFragment> create(
      Provider<IDebitActionsInfoContract.Presenter> mPresenterProvider) {
    return new DebitActionsInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DebitActionsInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DebitActionsInfoFragment instance, IDebitActionsInfoContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
