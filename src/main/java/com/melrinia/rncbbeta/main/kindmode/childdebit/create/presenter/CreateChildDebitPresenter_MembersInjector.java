/*
 * Sets the presenter's applicationContext from a context provider. injectMembers delegates to the
 * static injectMContext, which the factory also calls after construction, so both injection paths
 * assign the same field the same way.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChildDebitPresenter_MembersInjector implements MembersInjector<CreateChildDebitPresenter> {
  private final Provider<Context> mContextProvider;

  public CreateChildDebitPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CreateChildDebitPresenter> create(
      Provider<Context> mContextProvider) {
    return new CreateChildDebitPresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CreateChildDebitPresenter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(CreateChildDebitPresenter instance, Context mContext) {
    instance.applicationContext = mContext;
  }
}
