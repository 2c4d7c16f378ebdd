/*
 * Used by Dagger to set ChangePasswordSuccessFragment's presenter. injectMembers takes one
 * presenter from the provider per call and passes it to the static injectMPresenter, which writes
 * the package-visible field.
 */
package com.melrinia.rncbbeta.main.settings.change_password.success.view;

import com.melrinia.rncbbeta.main.settings.change_password.success.IChangePasswordSuccessContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the presenter field from the provider, replacing any earlier
 * value.
 */
public final class ChangePasswordSuccessFragment_MembersInjector implements MembersInjector<ChangePasswordSuccessFragment> {
  /**
   * Held for the injector's whole life, with get() called anew for each fragment injected.
   */
  private final Provider<IChangePasswordSuccessContract.Presenter> mPresenterProvider;

  public ChangePasswordSuccessFragment_MembersInjector(Provider<IChangePasswordSuccessContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordSuccessFragment> create(
      Provider<IChangePasswordSuccessContract.Presenter> mPresenterProvider) {
    return new ChangePasswordSuccessFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(ChangePasswordSuccessFragment instance,
      IChangePasswordSuccessContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ChangePasswordSuccessFragment instance) {
    // If getPresenter already created a presenter, this overwrites it, and the next getPresenter
    // call attaches the new one.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
