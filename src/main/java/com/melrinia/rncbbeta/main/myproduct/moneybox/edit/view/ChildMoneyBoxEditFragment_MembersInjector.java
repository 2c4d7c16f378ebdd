/*
 * Sets the presenter field of a ChildMoneyBoxEditFragment from a provider of the presenter
 * contract. injectMembers takes one presenter per call and assigns it through the static
 * injectMPresenter, which writes the field directly. The fragment's getPresenter can later replace
 * that instance if it is cleared.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view;

import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.IChildMoneyBoxEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildMoneyBoxEditFragment_MembersInjector implements MembersInjector<ChildMoneyBoxEditFragment> {
  private final Provider<IChildMoneyBoxEditContract.Presenter> presenterProvider;

  public ChildMoneyBoxEditFragment_MembersInjector(
      Provider<IChildMoneyBoxEditContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChildMoneyBoxEditFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChildMoneyBoxEditFragment> create(
      Provider<IChildMoneyBoxEditContract.Presenter> presenterProvider) {
    return new ChildMoneyBoxEditFragment_MembersInjector(presenterProvider);
  }

  public static void injectMPresenter(ChildMoneyBoxEditFragment instance,
      IChildMoneyBoxEditContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
