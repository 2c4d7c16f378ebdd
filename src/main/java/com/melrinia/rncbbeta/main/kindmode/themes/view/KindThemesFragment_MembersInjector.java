/*
 * Injects the fragment's presenter field from a Provider: injectMembers asks the provider for a
 * presenter on every call, and injectMPresenter writes the package-private field directly, so the
 * field cannot be private.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.view;

import com.melrinia.rncbbeta.main.kindmode.themes.IKindThemesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KindThemesFragment_MembersInjector implements MembersInjector<KindThemesFragment> {
  private final Provider<IKindThemesContract.Presenter> mPresenterProvider;

  public KindThemesFragment_MembersInjector(
      Provider<IKindThemesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KindThemesFragment> create(
      Provider<IKindThemesContract.Presenter> mPresenterProvider) {
    return new KindThemesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KindThemesFragment instance) {
    // Whether the same presenter comes back each time depends on the provider's scope, not on this
    // class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      KindThemesFragment instance, IKindThemesContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
