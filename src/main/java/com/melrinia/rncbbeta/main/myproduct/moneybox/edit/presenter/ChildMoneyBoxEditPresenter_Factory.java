/*
 * Builds ChildMoneyBoxEditPresenter instances for dependency injection. The factory keeps a
 * Context provider, and each get() call makes a fresh presenter with the no-argument constructor,
 * then writes the provided Context into it through the members injector.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildMoneyBoxEditPresenter_Factory implements Factory<ChildMoneyBoxEditPresenter> {
  private final Provider<Context> contextProvider;

  public ChildMoneyBoxEditPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChildMoneyBoxEditPresenter get() {
    ChildMoneyBoxEditPresenter instance = newInstance();
    // The Context is set only after construction, so the presenter's constructor cannot rely on
    // appContext.
    ChildMoneyBoxEditPresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  public static ChildMoneyBoxEditPresenter_Factory create(Provider<Context> contextProvider) {
    return new ChildMoneyBoxEditPresenter_Factory(contextProvider);
  }

  public static ChildMoneyBoxEditPresenter newInstance() {
    return new ChildMoneyBoxEditPresenter();
  }
}
