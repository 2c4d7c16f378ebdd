/*
 * Dagger members injector for ChildMoneyBoxDetailFragment. create wraps a presenter provider, and
 * each injectMembers call takes one presenter from that provider and writes it into the fragment's
 * presenter field. The static injectMPresenter does the same write for a presenter supplied by the
 * caller.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view;

import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.IChildMoneyBoxDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildMoneyBoxDetailFragment_MembersInjector implements MembersInjector<ChildMoneyBoxDetailFragment> {
  /**
   * Queried once per injectMembers call, so each injection may receive a different presenter
   * instance.
   */
  private final Provider<IChildMoneyBoxDetailContract.Presenter> presenterProvider;

  public ChildMoneyBoxDetailFragment_MembersInjector(
      Provider<IChildMoneyBoxDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChildMoneyBoxDetailFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChildMoneyBoxDetailFragment> create(
      Provider<IChildMoneyBoxDetailContract.Presenter> presenterProvider) {
    return new ChildMoneyBoxDetailFragment_MembersInjector(presenterProvider);
  }

  public static void injectMPresenter(ChildMoneyBoxDetailFragment instance,
      IChildMoneyBoxDetailContract.Presenter presenter) {
    // Set directly into the field, which getPresenter() and tearDown later replace or clear.
    instance.presenter = presenter;
  }
}
