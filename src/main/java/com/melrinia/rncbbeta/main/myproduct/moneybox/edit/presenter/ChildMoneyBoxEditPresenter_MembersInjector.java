/*
 * Fills the appContext field of an existing ChildMoneyBoxEditPresenter from a Context provider.
 * injectMembers fetches one Context per call and passes it to the static injectMContext, which the
 * factory also calls directly after constructing a presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildMoneyBoxEditPresenter_MembersInjector implements MembersInjector<ChildMoneyBoxEditPresenter> {
  private final Provider<Context> contextProvider;

  public ChildMoneyBoxEditPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ChildMoneyBoxEditPresenter instance) {
    injectMContext(instance, contextProvider.get());
  }

  public static MembersInjector<ChildMoneyBoxEditPresenter> create(
      Provider<Context> contextProvider) {
    return new ChildMoneyBoxEditPresenter_MembersInjector(contextProvider);
  }

  public static void injectMContext(ChildMoneyBoxEditPresenter instance, Context appContext) {
    // A direct field write, so appContext must stay reachable from this package.
    instance.appContext = appContext;
  }
}
