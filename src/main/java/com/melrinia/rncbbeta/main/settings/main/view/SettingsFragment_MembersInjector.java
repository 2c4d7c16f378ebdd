/*
 * Each injectMembers call takes one presenter from the provider and writes it into the fragment,
 * so whether screens share a presenter depends on the provider's binding.
 */
package com.melrinia.rncbbeta.main.settings.main.view;

import com.melrinia.rncbbeta.main.settings.main.ISettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the presenter field from the provider, replacing any earlier
 * value.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ISettingsContract.Presenter> mPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<ISettingsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ISettingsContract.Presenter> mPresenterProvider) {
    return new SettingsFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Writes the field directly, so the fragment's presenter field must stay non-private and in this
   * package.
   */
  public static void injectMPresenter(SettingsFragment instance,
      ISettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
