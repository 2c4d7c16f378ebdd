/*
 * Sets the fragment's presenter field from a provider. injectMembers gets an instance from the
 * provider on each call and passes it to the static injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.melrinia.rncbbeta.main.settings.notification.view;

import com.melrinia.rncbbeta.main.settings.notification.INotificationSettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<INotificationSettingsContract.Presenter> mPresenterProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<INotificationSettingsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<INotificationSettingsContract.Presenter> mPresenterProvider) {
    return new NotificationSettingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // The provider is asked on every call; whether it returns the same instance depends on its
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NotificationSettingsFragment instance,
      INotificationSettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
