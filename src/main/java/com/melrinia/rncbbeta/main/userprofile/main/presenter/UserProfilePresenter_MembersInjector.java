/*
 * Sets the context field on an existing UserProfilePresenter. injectMembers pulls one value from
 * the provider for each call. The static injectMContext writes a given context directly, and the
 * presenter factory calls it right after construction.
 */
package com.melrinia.rncbbeta.main.userprofile.main.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector
    implements MembersInjector<UserProfilePresenter> {
  private final Provider<Context> contextProvider;

  public UserProfilePresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(Provider<Context> contextProvider) {
    return new UserProfilePresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    injectMContext(instance, contextProvider.get());
  }

  public static void injectMContext(UserProfilePresenter instance, Context context) {
    // A direct field write, so the presenter's context field must not be private.
    instance.context = context;
  }
}
