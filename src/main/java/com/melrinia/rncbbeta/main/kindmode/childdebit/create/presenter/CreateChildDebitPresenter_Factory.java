/*
 * Builds presenter instances for dependency injection. get() calls the no-argument constructor and
 * then sets the context taken from the provider through the members injector's static
 * injectMContext, which assigns applicationContext. Each call to get() returns a new instance.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChildDebitPresenter_Factory implements Factory<CreateChildDebitPresenter> {
  private final Provider<Context> mContextProvider;

  public CreateChildDebitPresenter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CreateChildDebitPresenter get() {
    CreateChildDebitPresenter instance = newInstance();
    // Field injection has to follow construction, because the constructor takes no arguments and
    // leaves applicationContext unset.
    CreateChildDebitPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static CreateChildDebitPresenter_Factory create(Provider<Context> mContextProvider) {
    return new CreateChildDebitPresenter_Factory(mContextProvider);
  }

  public static CreateChildDebitPresenter newInstance() {
    return new CreateChildDebitPresenter();
  }
}
