/*
 * Dagger factory that builds a UserProfilePresenter. get creates it with the no-argument
 * constructor, then sets its context field through the members injector's static injectMContext,
 * using a fresh value from the provider. newInstance on its own returns a presenter whose context
 * field has not been set.
 */
package com.melrinia.rncbbeta.main.userprofile.main.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * Read on every get call, so each presenter built receives whatever context the provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  public UserProfilePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfilePresenter get() {
    UserProfilePresenter instance = newInstance();
    UserProfilePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  public static UserProfilePresenter_Factory create(Provider<Context> contextProvider) {
    return new UserProfilePresenter_Factory(contextProvider);
  }

  public static UserProfilePresenter newInstance() {
    return new UserProfilePresenter();
  }
}
