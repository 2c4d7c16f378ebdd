/*
 * Each injectMembers call asks the provider for one presenter and writes it into the fragment; the
 * provider's binding decides whether it is a new one each time.
 */
package com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view;

import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.IPassResetContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: sets the presenter field from the provider, replacing any earlier
 * value.
 */
public final class PassResetFragment_MembersInjector implements MembersInjector<PassResetFragment> {
  private final Provider<IPassResetContract.Presenter> mPresenterProvider;

  public PassResetFragment_MembersInjector(Provider<IPassResetContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassResetFragment> create(
      Provider<IPassResetContract.Presenter> mPresenterProvider) {
    return new PassResetFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(PassResetFragment instance,
      IPassResetContract.Presenter presenter) {
    // A direct field write, so the fragment's presenter field has to stay visible within this
    // package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PassResetFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
