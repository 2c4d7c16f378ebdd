/*
 * Lets Dagger fill the presenter field of SettingsSecurityFragment: create wraps a provider, and
 * injectMembers takes one presenter from it per call and hands it to injectMPresenter.
 */
package com.melrinia.rncbbeta.main.userprofile.security.view;

import com.melrinia.rncbbeta.main.userprofile.security.ISettingsSecurityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the presenter field from the provider, replacing any earlier
 * value.
 */
public final class SettingsSecurityFragment_MembersInjector implements MembersInjector<SettingsSecurityFragment> {
  private final Provider<ISettingsSecurityContract.Presenter> mPresenterProvider;

  public SettingsSecurityFragment_MembersInjector(Provider<ISettingsSecurityContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsSecurityFragment> create(
      Provider<ISettingsSecurityContract.Presenter> mPresenterProvider) {
    return new SettingsSecurityFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(SettingsSecurityFragment instance,
      ISettingsSecurityContract.Presenter mPresenter) {
    // The field is written directly, so in the fragment it has to stay non-private and in this
    // package.
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(SettingsSecurityFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
