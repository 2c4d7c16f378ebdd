/*
 * Sets the fragment's presenter field on an existing UserProfileFragment. injectMembers takes one
 * presenter from the provider on each call and hands it to the static injectMPresenter, which
 * writes the field directly. The field must therefore stay non-private. Any presenter written here
 * is replaced later only if tearDown clears it.
 */
package com.melrinia.rncbbeta.main.userprofile.main.view;

import com.melrinia.rncbbeta.main.userprofile.main.IUserProfileContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {
  private final Provider<IUserProfileContract.Presenter> presenterProvider;

  public UserProfileFragment_MembersInjector(
      Provider<IUserProfileContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<IUserProfileContract.Presenter> presenterProvider) {
    return new UserProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // A new value from the provider replaces whatever presenter the fragment held before.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(UserProfileFragment instance,
      IUserProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
