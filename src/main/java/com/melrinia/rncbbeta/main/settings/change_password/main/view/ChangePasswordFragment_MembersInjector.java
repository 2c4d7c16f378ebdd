/*
 * Lets Dagger fill ChangePasswordFragment's presenter. injectMembers fetches one presenter from
 * the provider per call and hands it to the static injectMPresenter, which writes the
 * package-visible field.
 */
package com.melrinia.rncbbeta.main.settings.change_password.main.view;

import com.melrinia.rncbbeta.main.settings.change_password.main.IChangePasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the presenter field from the provider, replacing any earlier
 * value.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<IChangePasswordContract.Presenter> mPresenterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<IChangePasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory used in place of the constructor; both only store the provider.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<IChangePasswordContract.Presenter> mPresenterProvider) {
    return new ChangePasswordFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(ChangePasswordFragment instance,
      IChangePasswordContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // If the fragment's getPresenter already built its own presenter, this call overwrites it, and
    // the next getPresenter call attaches the new one.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
