/*
 * Fills KindModeActivity's presenter field: each injectMembers call takes one presenter from the
 * provider and assigns it through injectMPresenter, which writes the package-visible field
 * directly.
 */
package com.melrinia.rncbbeta.main.kindmode.main.view;

import com.melrinia.rncbbeta.main.kindmode.main.IKindModeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindModeActivity_MembersInjector implements MembersInjector<KindModeActivity> {
  private final Provider<IKindModeContract.Presenter> mPresenterProvider;

  public KindModeActivity_MembersInjector(
      Provider<IKindModeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindModeActivity> create(
      Provider<IKindModeContract.Presenter> mPresenterProvider) {
    return new KindModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindModeActivity instance) {
    // The provider is queried on every injection, so its scope decides whether activities share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(KindModeActivity instance,
      IKindModeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
