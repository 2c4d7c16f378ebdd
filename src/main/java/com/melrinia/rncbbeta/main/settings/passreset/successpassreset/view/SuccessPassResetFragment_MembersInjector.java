/*
 * Assigns the fragment's presenter field for Dagger. injectMembers fetches one presenter from the
 * provider and hands it to injectMPresenter, which writes the field directly. For that reason the
 * field must stay visible to this package and cannot be private.
 */
package com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view;

import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.ISuccessPassResetContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessPassResetFragment_MembersInjector implements MembersInjector<SuccessPassResetFragment> {
  private final Provider<ISuccessPassResetContract.Presenter> mPresenterProvider;

  public SuccessPassResetFragment_MembersInjector(
      Provider<ISuccessPassResetContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuccessPassResetFragment> create(
      Provider<ISuccessPassResetContract.Presenter> mPresenterProvider) {
    return new SuccessPassResetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuccessPassResetFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SuccessPassResetFragment instance,
      ISuccessPassResetContract.Presenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
